/*
 * Pairs a gate's id with its name; the constructor is the only place either is assigned.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记出入口修改信息类
 */
public class VehicleGateUpdateBean {

    private String gateName;
    private String id;

    public VehicleGateUpdateBean(String gateName, String id) {
        this.gateName = gateName;
        this.id = id;
    }

}
