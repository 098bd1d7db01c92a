/*
 * Request body for one page of a company's missing-card records; the sort order, page number and
 * page size are all passed as strings.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class GetUserMissingCardListBean {
    private String companyId;
    private String orderBy;
    private String pageNum;
    private String pageSize;

    public GetUserMissingCardListBean(String companyId, String orderBy, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
