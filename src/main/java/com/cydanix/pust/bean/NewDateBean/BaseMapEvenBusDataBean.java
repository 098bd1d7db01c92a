/*
 * Holds two Integer-keyed maps, names and id, plus a tag string. The two-argument constructor
 * leaves tag null until setTag is called.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.Map;

public class BaseMapEvenBusDataBean {
    /**
     * Nothing in this class keeps the key sets of names and id matched. A key present in one map
     * may be absent from the other, and a get on that map then returns null.
     */
    private Map<Integer,String> names;
    private  Map<Integer,String> id;
    private  String tag;


    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public BaseMapEvenBusDataBean(Map<Integer, String> names, Map<Integer, String> id, String tag) {
        this.names = names;
        this.id = id;
        this.tag = tag;
    }

    public BaseMapEvenBusDataBean(Map<Integer, String> names, Map<Integer, String> id) {
        this.names = names;
        this.id = id;

    }

    public void setId(Map<Integer, String> id) {
        this.id = id;
    }

    public void setNames(Map<Integer, String> names) {
        this.names = names;
    }

    public Map<Integer, String> getId() {
        return id;
    }

    public Map<Integer, String> getNames() {
        return names;
    }
}
