/*
 * Holds the values carried by a push message as plain strings: jump type and sign, an id, company,
 * item and department ids, a time, a name and a company name. No parsing or Parcelable support is
 * included.
 */
package com.cydanix.pust.mode.bean;

public class PushBean {
    /**
     * jumpType and jumpSign have no default and stay null until set, while every other field
     * starts as an empty string.
     */
    private String jumpType;
    private String id = "";
    private String jumpSign;
    private String companyId = "";
    private String itemId = "";
    private String time = "";
    private String name = "";
    private String companyDepId = "";
    private String companyName = "";

    public String getCompanyName() {
        return companyName;
    }

    public PushBean setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getName() {
        return name;
    }

    public PushBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getCompanyDepId() {
        return companyDepId;
    }

    public PushBean setCompanyDepId(String companyDepId) {
        this.companyDepId = companyDepId;
        return this;
    }

    public PushBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public PushBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getTime() {
        return time;
    }

    public PushBean setTime(String time) {
        this.time = time;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getJumpType() {
        return jumpType;
    }

    /**
     * setJumpType, setId and setJumpSign return nothing, unlike the other setters, so they cannot
     * sit inside a chain.
     */
    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJumpSign() {
        return jumpSign;
    }

    public void setJumpSign(String jumpSign) {
        this.jumpSign = jumpSign;
    }

    @Override
    public String toString() {
        // The output is labelled PushDataBean and prints only jumpType, id, jumpSign, companyId
        // and itemId; time, name, companyDepId and companyName do not appear.
        return "PushDataBean{" +
                "jumpType='" + jumpType + '\'' +
                ", id='" + id + '\'' +
                ", jumpSign='" + jumpSign + '\'' +
                ", companyId='" + companyId + '\'' +
                ", itemId='" + itemId + '\'' +
                '}';
    }
}
