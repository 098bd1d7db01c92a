/*
 * Holds four text values, depname, depid, typeid and typename, filled by one of four constructors
 * or by setters; any field a constructor does not take stays null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class LookDeparmentDateBean {
    private String depname;
    private String depid;
    private String typeid;
    private String typename;

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Argument order is depname, depid, typeid, typename, and the shorter forms keep the same
     * leading order. The two-argument form leaves typeid and typename null, the three-argument
     * form leaves typename null, and the empty form leaves all four null.
     */
    public LookDeparmentDateBean(String depname, String depid, String typeid, String typename) {
        this.depname = depname;
        this.depid = depid;
        this.typeid = typeid;
        this.typename = typename;
    }

    public LookDeparmentDateBean() {
    }

    public LookDeparmentDateBean(String depname, String depid) {
        this.depname = depname;
        this.depid = depid;
    }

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
