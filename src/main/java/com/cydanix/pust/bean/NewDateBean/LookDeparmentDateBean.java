/*
 * Holds a department name and id plus a type id and a type name. Its constructors fill none, two,
 * three or all four of these, in that order, and unfilled fields stay null.
 */
package com.cydanix.pust.bean.NewDateBean;

public class LookDeparmentDateBean {
    private String depname;
    private String depid;
    private String typeid;
    private String typename;

    public LookDeparmentDateBean(String depname, String depid, String typeid, String typename) {
        this.depname = depname;
        this.depid = depid;
        this.typeid = typeid;
        this.typename = typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Every field starts null here.
     */
    public LookDeparmentDateBean() {
    }

    public LookDeparmentDateBean(String depname, String depid) {
        this.depname = depname;
        this.depid = depid;
    }

    /**
     * Leaves typename null, so a bean built here reports a typeid with no matching typename until
     * setTypename is called.
     */
    public LookDeparmentDateBean(String depname, String depid, String typeid) {
        this.depname = depname;
        this.depid = depid;
        this.typeid = typeid;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getDepid() {
        return depid;
    }

    public void setDepid(String depid) {
        this.depid = depid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
