/*
 * Holds a company id, an item id, and start and end times as strings for a statistics request. The
 * constructor takes them in that order, with start before end, and every setter returns this for
 * chaining.
 */
package com.cydanix.pust.mode.net.requestbody;

public class StatisticsBody {
    private String companyId;
    private String itemId;
    private String startTime;
    private String endTime;

    /**
     * Times are stored exactly as given; nothing here checks their format or that the start
     * precedes the end.
     */
    public StatisticsBody(String companyId, String itemId, String startTime, String endTime) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public   String getCompanyId() {
        return companyId;
    }

    public   StatisticsBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public   String getEndTime() {
        return endTime;
    }

    public   StatisticsBody setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public   String getItemId() {
        return itemId;
    }

    public  StatisticsBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public   String getStartTime() {
        return startTime;
    }

    public   StatisticsBody setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
