/*
 * Carries the filters and paging for a task list: company and department ids plus page number and
 * page size. The page values are strings, so nothing here stops zero, negative or non-numeric
 * input; for example, pageNum "0" with pageSize "-5" is stored exactly as given.
 */
package com.cydanix.pust.bean.RequestBean;

public class TaskListBean {

    /**
     * companyDepId :
     * companyId :
     * pageNum :
     * pageSize :
     */

    private String companyDepId;
    private String companyId;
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
     * The arguments start with the department id and then the company id. Both are strings, so a
     * call that swaps them still compiles.
     */
    public TaskListBean(String companyDepId, String companyId, String pageNum, String pageSize) {
        this.companyDepId = companyDepId;
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
