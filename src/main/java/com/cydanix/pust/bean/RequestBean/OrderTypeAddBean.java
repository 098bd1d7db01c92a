/*
 * Holds a company id, department id, type and type name for adding an order type. All four are
 * Strings fixed at construction.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderTypeAddBean {

    private String companyId;
    private String depId;
    private String type;
    private String typeName;

    public OrderTypeAddBean(String companyId, String depId, String type, String typeName) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
        this.typeName = typeName;
    }
}
