/*
 * Holds a registration record id with an out-gate id and name. All three are assigned only by the
 * constructor, since no setters exist.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记出门修改信息类
 */
public class VehicleUpdateBean {

    private String id;
    private String vehicleOutGateId;
    private String vehicleOutGateName;

    public VehicleUpdateBean(String id, String vehicleOutGateId, String vehicleOutGateName) {
        this.id = id;
        this.vehicleOutGateId = vehicleOutGateId;
        this.vehicleOutGateName = vehicleOutGateName;
    }

}
