/*
 * Holds an item id and an optional building type; the one-argument constructor leaves the type
 * null.
 */
package com.cydanix.pust.bean.RequestBean;

public class BuildingListByItemId {
    private String itemId;
    private String buildingType;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * getType and setType read and write the buildingType field, so the accessor names don't match
     * the field name.
     */
    public String getType() {
        return buildingType;
    }

    public void setType(String type) {
        this.buildingType = type;
    }

    public BuildingListByItemId(String itemId, String buildingType) {
        this.itemId = itemId;
        this.buildingType = buildingType;
    }
    public BuildingListByItemId(String itemId) {
        this.itemId = itemId;
    }
}
