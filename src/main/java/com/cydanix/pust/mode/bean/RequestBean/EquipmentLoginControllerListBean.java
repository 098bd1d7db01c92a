/*
 * Holds a company id, department id and type string, set only through the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class EquipmentLoginControllerListBean {
    private String companyId;
    private String depId;
    private String type;

    public EquipmentLoginControllerListBean(String companyId, String depId, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
    }
}
