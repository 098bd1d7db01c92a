/*
 * Pairs a company id with an item id, both fixed at construction because no accessors are
 * declared.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 审批流程列表传参量
 */
public class WorkflowListBean {

    private String companyId;
    private String itemId;

    public WorkflowListBean(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }
}
