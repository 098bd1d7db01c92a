/*
 * Requests one page of records for a company. pageNum and pageSize are strings, so the constructor
 * does no range check and any text passes through.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Page of a company's join requests (userApplyJionRecord/list).
 */
public class UserApplyJionRecordListBean {
    private String companyId;
    private String pageNum;
    private String pageSize;

    public UserApplyJionRecordListBean(String companyId, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
