/*
 * Holds an id plus optional name, tag and type strings. Three constructors fill one, three or all
 * four of these values and leave the rest null. Each value has a getter and setter.
 */
package com.cydanix.pust.bean;

public class Event_DelBean {
    private String delid;
    private String del_name;
    private String Tag;
    private String type;

    public Event_DelBean(String delid){
        this.delid = delid;
    }

    public Event_DelBean(String delid,String del_name,String Tag){
        this.delid = delid;
        this.del_name = del_name;
        this.Tag = Tag;
    }

    public Event_DelBean(String delid,String del_name,String Tag,String type){
        this.delid = delid;
        this.del_name = del_name;
        this.Tag = Tag;
        this.type = type;
    }

    public String getDelid() {
        return delid;
    }

    public void setDelid(String delid) {
        this.delid = delid;
    }

    public String getDel_name() {
        return del_name;
    }

    public void setDel_name(String del_name) {
        this.del_name = del_name;
    }

    public String getTag() {
        return Tag;
    }

    /**
     * Assigns the field Tag directly; the parameter is the lower-case tag, so no this prefix is
     * needed to tell them apart.
     */
    public void setTag(String tag) {
        Tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
