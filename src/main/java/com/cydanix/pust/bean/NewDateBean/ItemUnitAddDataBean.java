/*
 * Bundles buildingId, buildingName, itemId, unitCode, numFloor and unitOrientation as strings, all
 * set once by the only constructor. No getters or setters are declared.
 */
package com.cydanix.pust.bean.NewDateBean;

public class ItemUnitAddDataBean {

    private String buildingId;
    private String buildingName;
    private String itemId;
    private String unitCode;
    private String numFloor;
    private String unitOrientation;

    public ItemUnitAddDataBean(String buildingId, String buildingName, String itemId, String unitCode, String numFloor, String unitOrientation) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.itemId = itemId;
        this.unitCode = unitCode;
        this.numFloor = numFloor;
        this.unitOrientation = unitOrientation;
    }
}
