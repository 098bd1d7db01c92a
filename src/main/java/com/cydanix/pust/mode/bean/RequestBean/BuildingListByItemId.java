/*
 * Holds an item id and an optional building type, both as plain strings that nothing here checks;
 * the one-argument constructor leaves the type null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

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
     * The type accessor pair reads and writes the buildingType field; no accessor is named
     * buildingType.
     */
    public String getType() {
        return buildingType;
    }

    public void setType(String buildingType) {
        this.buildingType = buildingType;
    }

    public BuildingListByItemId(String itemId, String buildingType) {
        this.itemId = itemId;
        this.buildingType = buildingType;
    }

    public BuildingListByItemId(String itemId) {
        this.itemId = itemId;
    }
}
