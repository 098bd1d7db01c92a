/*
 * Pairs an existing type's id with its replacement name, both set once by the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Body of vehicleType/update.
 */
public class VehicleTypeUpBean {
    private String id;
    private String typeName;

    public VehicleTypeUpBean(String id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }
}
