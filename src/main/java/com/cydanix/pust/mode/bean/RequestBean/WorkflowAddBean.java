/*
 * Request body adding a workflow type, with its kind and name, to a company item; the values are
 * stored unchecked.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class WorkflowAddBean {
    private String companyId;
    private String itemId;
    private String typeKind;
    private String typeName;

    public WorkflowAddBean(String companyId, String itemId, String typeKind, String typeName) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.typeKind = typeKind;
        this.typeName = typeName;
    }
}
