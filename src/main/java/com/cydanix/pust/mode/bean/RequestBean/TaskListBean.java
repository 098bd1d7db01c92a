/*
 * Holds the company and department ids along with the paging values for a task list request.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TaskListBean {
    private String companyDepId;
    private String companyId;
    /**
     * The page number and page size are Strings, and nothing here checks that they are numeric or
     * positive. A value such as "0" or "abc" is stored unchanged.
     */
    private String pageNum;
    private String pageSize;

    public String getCompanyDepId() {
        return companyDepId;
    }

    public void setCompanyDepId(String companyDepId) {
        this.companyDepId = companyDepId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The constructor sets all four fields. Any of them can later be replaced through the setters.
     */
    public TaskListBean(String companyDepId, String companyId, String pageNum, String pageSize) {
        this.companyDepId = companyDepId;
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
