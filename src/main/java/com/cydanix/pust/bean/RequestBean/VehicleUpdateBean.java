/*
 * Sets the exit gate, by id and by name, on the vehicle record with the given id. All three values
 * are set only through the constructor, which sits above the fields.
 */
package com.cydanix.pust.bean.RequestBean;

public class VehicleUpdateBean {
    public VehicleUpdateBean(String id, String vehicleOutGateId, String vehicleOutGateName) {
        this.id = id;
        this.vehicleOutGateId = vehicleOutGateId;
        this.vehicleOutGateName = vehicleOutGateName;
    }

    /**
     * id :
     * vehicleOutGateId :
     * vehicleOutGateName :
     */

    private String id;
    private String vehicleOutGateId;//出场车辆门
    private String vehicleOutGateName;//出场车辆门
}
