/*
 * Holds a company id and a department id, fixed at construction with no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OrderTypeBean {

    private String companyId;
    private String depId;

    public OrderTypeBean(String companyId, String depId) {
        this.companyId = companyId;
        this.depId = depId;
    }
}
