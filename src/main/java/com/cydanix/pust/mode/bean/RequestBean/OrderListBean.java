/*
 * Collects paging, time-range and status filters for listing orders. The three constructors differ
 * only in whether orderBy and workStatusList are filled, and the ones left out stay null. No
 * constructor sets dataSort, so it can only be set afterwards. Page number and size are strings,
 * so no range check happens here.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class OrderListBean {
    private String orderBy;
    private String companyId;
    private String dataSort;
    private String itemId;
    private String pageNum;
    private String pageSize;
    private String timeTipEnd;
    private String timeTipStart;
    /**
     * Integer status codes; with the six-argument constructor this list is null rather than empty.
     */
    private List<Integer> workStatusList;

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * The only setter that returns this, so it can be chained, as in new
     * OrderListBean(...).setOrderBy(x); the other setters return nothing.
     */
    public OrderListBean setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDataSort() {
        return dataSort;
    }

    public void setDataSort(String dataSort) {
        this.dataSort = dataSort;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public String getTimeTipEnd() {
        return timeTipEnd;
    }

    public void setTimeTipEnd(String timeTipEnd) {
        this.timeTipEnd = timeTipEnd;
    }

    public String getTimeTipStart() {
        return timeTipStart;
    }

    public void setTimeTipStart(String timeTipStart) {
        this.timeTipStart = timeTipStart;
    }

    public List<Integer> getWorkStatusList() {
        return workStatusList;
    }

    public void setWorkStatusList(List<Integer> workStatusList) {
        this.workStatusList = workStatusList;
    }

    /**
     * The argument order is companyId, then orderBy, then itemId; all are Strings, so swapping two
     * of them compiles and fills the wrong fields.
     */
    public OrderListBean(String companyId, String orderBy, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<Integer> workStatusList) {
        this.companyId = companyId;
        this.orderBy = orderBy;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.workStatusList = workStatusList;
    }

    /**
     * Same as the full form minus orderBy, which stays null.
     */
    public OrderListBean(String companyId, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<Integer> workStatusList) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.workStatusList = workStatusList;
    }

    /**
     * Leaves both orderBy and workStatusList null; a caller that wants a status filter must call
     * setWorkStatusList afterwards.
     */
    public OrderListBean(String companyId, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
    }
}
