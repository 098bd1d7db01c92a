/*
 * Pairs the item id with the new type's name; there are no setters, so the values are fixed at
 * construction.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Body of vehicleType/add.
 */
public class VehicleTypeAddBean {
    private String itemId;
    private String typeName;

    public VehicleTypeAddBean(String itemId, String typeName) {
        this.itemId = itemId;
        this.typeName = typeName;
    }
}
