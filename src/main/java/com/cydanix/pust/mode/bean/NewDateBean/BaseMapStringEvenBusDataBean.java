/*
 * Groups three string-to-string maps, depmap, itemmap and usernamp, with a tag string. The single
 * constructor supplies all four at once, and the setters can replace any of them later.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.Map;

public class BaseMapStringEvenBusDataBean {

    /**
     * Stores each argument as given: the maps are not copied, so edits made to them after
     * construction are visible here, and null arguments stay null.
     */
    public BaseMapStringEvenBusDataBean(Map<String, String> depmap, Map<String, String> itemmap, Map<String, String> usernamp, String tag) {
        this.depmap = depmap;
        this.itemmap = itemmap;
        this.usernamp = usernamp;
        this.tag = tag;
    }

    private Map<String,String> depmap;
    private Map<String,String> itemmap;
    private Map<String,String> usernamp;

    private String tag;

    public Map<String, String> getDepmap() {
        return depmap;
    }

    public void setDepmap(Map<String, String> depmap) {
        this.depmap = depmap;
    }

    public Map<String, String> getItemmap() {
        return itemmap;
    }

    public void setItemmap(Map<String, String> itemmap) {
        this.itemmap = itemmap;
    }

    public Map<String, String> getUsernamp() {
        return usernamp;
    }

    public void setUsernamp(Map<String, String> usernamp) {
        this.usernamp = usernamp;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
