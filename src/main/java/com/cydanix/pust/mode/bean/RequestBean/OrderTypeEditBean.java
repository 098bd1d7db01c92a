/*
 * Holds a department id, a record id and a type name, all fixed by the constructor and not exposed
 * through accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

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
