/*
 * Holds the filter and paging values for a fee statistics query as plain strings. The constructor
 * sets them all together, and matching getters and setters can change them afterwards; no value is
 * parsed or checked.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class FinancialInFeeAppStatisticsListBean {
    private String companyId;
    private String costName;
    private String itemId;
    /**
     * pageNum and pageSize stay strings, and nothing here checks that they are numeric or
     * positive, so a value such as "0" or "abc" is stored as given.
     */
    private String pageNum;
    private String pageSize;
    private String timeTipEnd;
    private String timeTipStart;

    /**
     * Parameters are positional strings and timeTipEnd comes before timeTipStart, so swapping the
     * two compiles without error and silently reverses the range bounds.
     */
    public FinancialInFeeAppStatisticsListBean(String companyId, String costName, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart) {
        this.companyId = companyId;
        this.costName = costName;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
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
}
