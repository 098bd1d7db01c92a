/*
 * Holds a building's areas, code, name, permit, service life, type, completion date, item id,
 * pre-sale licence, remark and an optional id, all as strings with getters and setters. There are
 * two constructors. The eleven-argument one leaves id null, and the twelve-argument one also sets
 * id. Both take only strings, so Java chooses between them purely by the number of arguments.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemBuildingAddBean {
    private String areaJianzhu;
    private String areaShiyong;
    private String buildingCode;
    private String buildingName;
    private String buildingPermit;
    private String buildingServiceLife;
    private String buildingType;
    private String completionDate;
    private String itemId;
    private String preSaleLicense;
    private String remark;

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

    public String getPreSaleLicense() {
        return preSaleLicense;
    }

    public void setPreSaleLicense(String preSaleLicense) {
        this.preSaleLicense = preSaleLicense;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves id null. The areas are taken as strings, for example "120.5", so no unit or number
     * format is enforced here.
     */
    public ItemBuildingAddBean(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String preSaleLicense, String remark) {
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.buildingPermit = buildingPermit;
        this.buildingServiceLife = buildingServiceLife;
        this.buildingType = buildingType;
        this.completionDate = completionDate;
        this.itemId = itemId;
        this.preSaleLicense = preSaleLicense;
        this.remark = remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Null after the eleven-argument constructor; only the twelve-argument constructor or setId
     * gives it a value.
     */
    private String id;

    /**
     * id is inserted tenth, after itemId and before preSaleLicense, not at the end. If a call
     * written for the eleven-argument form simply had an id appended, it would store the pre-sale
     * licence in id, the remark in preSaleLicense and the id in remark, and it would still
     * compile.
     */
    public ItemBuildingAddBean(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String id, String preSaleLicense, String remark) {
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
        this.preSaleLicense = preSaleLicense;
        this.remark = remark;
    }
}
