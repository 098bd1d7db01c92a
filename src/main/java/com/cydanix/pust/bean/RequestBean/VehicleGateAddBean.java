/*
 * Names a new gate and ties it to an itemId, with getters and setters for both. Neither value is
 * checked, so an empty or null gate name passes through.
 */
package com.cydanix.pust.bean.RequestBean;

public class VehicleGateAddBean {

    /**
     * gateName :
     * itemId :
     */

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
