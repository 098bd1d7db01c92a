/*
 * Holds an end time, start time and item id, taken in that order by the constructor, without
 * accessors.
 */
package com.cydanix.pust.bean;

public class VisitorStatisticsCompanyRequestBean {

    private String endTime;
    private String startTime;
    private String itemId;

    public VisitorStatisticsCompanyRequestBean(String endTime, String startTime, String itemId) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
    }
}
