/*
 * Carries a company id with page number and page size as strings, so callers pass the numbers
 * already formatted as text.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Page of a company's patrol points (setposition/list).
 */
public class SetPositionListBean {
    private String companyId;
    private String pageNum;
    private String pageSize;

    public SetPositionListBean(String companyId, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
