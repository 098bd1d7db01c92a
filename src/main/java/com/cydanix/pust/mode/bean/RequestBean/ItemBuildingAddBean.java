/*
 * Holds a building's details for a project as strings, built through one of two constructors: the
 * 11-argument form leaves id null, while the 12-argument form also sets id. There is no
 * constructor without arguments, so an instance can only be made by passing every listed value.
 * Setters let any field change afterwards, and nothing is parsed or checked.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemBuildingAddBean {

    /**
     * id stays null after the 11-argument constructor and can be filled later through setId.
     */
    private String id;
    private String areaJianzhu;
    private String areaShiyong;
    private String buildingCode;
    private String buildingName;
    private String buildingPermit;
    /**
     * buildingServiceLife and completionDate are free-form strings; no date or number format is
     * enforced.
     */
    private String buildingServiceLife;
    private String buildingType;
    private String completionDate;
    private String itemId;
    private String remark;
    private String itemAreaTotal;
    private String building_permit;
    /**
     * itemAreaTotal is returned as stored, unlike ItemAddBean's getter of the same name, which
     * turns "0" into "".
     */
    public String getItemAreaTotal() {
        return itemAreaTotal;
    }

    public void setItemAreaTotal(String itemAreaTotal) {
        this.itemAreaTotal = itemAreaTotal;
    }

    public String getAreaJianzhu() {
        return areaJianzhu;
    }

    public void setAreaJianzhu(String areaJianzhu) {
        this.areaJianzhu = areaJianzhu;
    }

    public String getAreaShiyong() {
        return areaShiyong;
    }

    public void setAreaShiyong(String areaShiyong) {
        this.areaShiyong = areaShiyong;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingPermit() {
        return buildingPermit;
    }

    public void setBuildingPermit(String buildingPermit) {
        this.buildingPermit = buildingPermit;
    }

    public String getBuildingServiceLife() {
        return buildingServiceLife;
    }

    public void setBuildingServiceLife(String buildingServiceLife) {
        this.buildingServiceLife = buildingServiceLife;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Every parameter is a String, so the compiler does not check the order: itemAreaTotal comes
     * last, after remark.
     */
    public ItemBuildingAddBean(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String remark, String itemAreaTotal) {
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.buildingPermit = buildingPermit;
        this.buildingServiceLife = buildingServiceLife;
        this.buildingType = buildingType;
        this.completionDate = completionDate;
        this.itemId = itemId;
        this.itemAreaTotal = itemAreaTotal;
        this.remark= remark;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Same as the other constructor except that id sits between itemId and remark. For the call
     * (a, s, code, name, permit, life, type, date, item, X, note, total), X becomes id, note
     * becomes remark and total becomes itemAreaTotal. Dropping X selects the 11-argument form with
     * the same remark and itemAreaTotal.
     */
    public ItemBuildingAddBean(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String id, String remark, String itemAreaTotal) {
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.buildingPermit = buildingPermit;
        this.buildingServiceLife = buildingServiceLife;
        this.buildingType = buildingType;
        this.completionDate = completionDate;
        this.itemId = itemId;
        this.id = id;
        this.itemAreaTotal = itemAreaTotal;
        this.remark= remark;
    }

}
