/*
 * Request body for one page of a company item's user applications. It filters by query type,
 * status, type and a time range, and every value is passed as text.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class UserApplicationListBean {
    private String companyId;
    private String itemId;
    private String pageNum;
    private String pageSize;
    private String queryType;
    private String status;
    private String endTime;
    private String startTime;
    private String type;

    /**
     * endTime comes before startTime among nine String parameters, so the compiler won't catch a
     * swap.
     */
    public UserApplicationListBean(String companyId, String itemId, String pageNum, String pageSize, String queryType, String status, String endTime, String startTime, String type) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.status = status;
        this.endTime = endTime;
        this.startTime = startTime;
        this.type = type;
    }
}
