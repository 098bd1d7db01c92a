/*
 * Holds just a company id and a department id, both Strings set in the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderTypeBean {

    private String companyId;
    private String depId;


    public OrderTypeBean(String companyId, String depId) {
        this.companyId = companyId;
        this.depId = depId;
    }
}
