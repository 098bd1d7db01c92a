/*
 * Request body editing the workflow type with this id, setting its kind and name.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class WorkflowEditBean {
    private String id;
    private String typeKind;
    private String typeName;

    public WorkflowEditBean(String id, String typeKind, String typeName) {
        this.id = id;
        this.typeKind = typeKind;
        this.typeName = typeName;
    }
}
