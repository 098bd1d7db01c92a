/*
 * Holds the gate name and item id for adding a gate. The constructor sets both, and the getters
 * and setters read or replace them afterwards.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记出入门新增接口提交信息类
 */
public class VehicleGateAddBean {

    private String gateName;
    private String itemId;

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public VehicleGateAddBean(String gateName, String itemId) {
        this.gateName = gateName;
        this.itemId = itemId;
    }
}
