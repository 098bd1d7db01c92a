/*
 * Stores seven text values for a unit, its building and its item, set only through the
 * constructor; the class declares no getters or setters, so none of its own methods read the
 * values back or change them.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class ItemUnitAddDataBean {
    private String buildingId;
    private String buildingName;
    private String itemId;
    private String unitCode;
    private String numFloor;
    private String unitOrientation;
    private String unitUnit;

    /**
     * Every parameter is a String, so a swapped argument still compiles without error.
     */
    public ItemUnitAddDataBean(String buildingId, String buildingName, String itemId, String unitCode, String numFloor, String unitOrientation, String unitUnit) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.itemId = itemId;
        this.unitCode = unitCode;
        this.numFloor = numFloor;
        this.unitOrientation = unitOrientation;
        this.unitUnit = unitUnit;
    }
}
