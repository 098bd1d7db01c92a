/*
 * Holds paging values and a work status, plus either a station type or a time and department id.
 * Three constructors choose which optional values are filled. Time and depId have no accessors, so
 * only the five-argument constructor sets them.
 */
package com.cydanix.pust.bean;

/*
        请求值：pageNum 当前页   pageSize 显示多少页
        */
public class WorkOrderRequestBean {

    private String pageNum;
    private String pageSize;
    private String stationType;
    private String workStatus;
    private String time;
    private String depId;

    /**
     * Takes stationType before workStatus.
     */
    public WorkOrderRequestBean(String pageNum, String pageSize, String stationType, String workStatus) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.stationType = stationType;
        this.workStatus = workStatus;
    }

    /**
     * Leaves stationType null until setStationType is called.
     */
    public WorkOrderRequestBean(String pageNum, String pageSize, String workStatus) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.workStatus = workStatus;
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

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    /**
     * Takes time and department id first, before the page values. For example, (t, d, "1", "10",
     * s) sets pageNum to 1 and pageSize to 10.
     */
    public WorkOrderRequestBean(String time, String depId, String pageNum, String pageSize, String workStatus) {
        this.time = time;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.workStatus = workStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
