/*
 * Holds a company id, department id, type and type name, set once in the constructor; the class
 * has no getters or setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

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
