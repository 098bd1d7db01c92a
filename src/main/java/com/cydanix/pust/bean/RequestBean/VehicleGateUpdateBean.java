/*
 * Pairs a gate's id with its new name, both set only through the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class VehicleGateUpdateBean {

    /**
     * gateName :
     * id :
     */

    private String gateName;
    private String id;


    public VehicleGateUpdateBean(String gateName, String id) {
        this.gateName = gateName;
        this.id = id;
    }
}
