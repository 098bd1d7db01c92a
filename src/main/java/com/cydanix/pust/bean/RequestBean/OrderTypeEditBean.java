/*
 * Holds a department id, the order type id and its new type name, all as Strings fixed at
 * construction.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderTypeEditBean {

    private String depId;
    private String id;
    private String typeName;


    public OrderTypeEditBean(String depId, String id, String typeName) {
        this.depId = depId;
        this.id = id;
        this.typeName = typeName;
    }
}
