/*
 * Holds the filters for a paged order list: company and item ids, page number and size, a time
 * window, a sort value and a list of integer work statuses. Three constructors fill different
 * subsets, and any field a constructor skips stays null until its setter is called. Getters and
 * setters cover every field, so callers may fill the rest after construction.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class OrderListBean {

    private String companyId;
    private String itemId;
    private String pageNum;
    private String pageSize;
    private String timeTipEnd;
    private String timeTipStart;
    /**
     * Set only by the eight-argument constructor or by setDataSort; the two shorter constructors
     * leave it null.
     */
    private String dataSort;
    /**
     * Statuses as Integers; the list reference is stored without copying, and it is null when the
     * six-argument constructor is used.
     */
    private List<Integer> workStatusList;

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
     * Takes dataSort as its second argument. This puts itemId third here but second in the other
     * two constructors, so moving a call between overloads means shifting every later argument.
     */
    public OrderListBean(String companyId, String dataSort, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<Integer> workStatusList) {
        this.companyId = companyId;
        this.dataSort = dataSort;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.workStatusList = workStatusList;
    }


    /**
     * Fills everything except dataSort, which stays null.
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
     * Fills only the six String filters. For example, new OrderListBean("c", "i", "1", "10", "e",
     * "s") leaves both dataSort and workStatusList null.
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
