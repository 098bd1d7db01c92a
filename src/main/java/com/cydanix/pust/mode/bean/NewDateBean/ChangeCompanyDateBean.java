/*
 * Holds one company record as nine String fields with getters and setters and no other logic.
 * Because there are no initializers, every field reads as null until set.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class ChangeCompanyDateBean {
    /**
     * Separate from companyid below; the two are independent fields and nothing here keeps them
     * equal.
     */
    private String id;
    private String companyloge;
    private String openStatus;

    private String companyid;
    private String companyname;
    private String type;
    /**
     * Unlike the tag fields in AttendanceRosterListDataBean and CompanyDepZiJiDateBean, this one
     * has no default and starts as null.
     */
    private String tag;
    private String num;
    private String checkStatus;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyloge() {
        return companyloge;
    }

    public void setCompanyloge(String companyloge) {
        this.companyloge = companyloge;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }
}
