/*
 * Holds paging values with an optional entrance id, time and visitor type. Each constructor fills
 * a larger subset of these and leaves the others null.
 */
package com.cydanix.pust.bean;

public class OwnerVisitorListRequsetBean {
    private String pageNum;
    private String pageSize;
    private String entranceId;
    private String time;
    private String visitorType;
    public OwnerVisitorListRequsetBean(String pageNum, String pageSize) {

        this.pageNum = pageNum;
        this.pageSize = pageSize;

    }
    /**
     * Takes the entrance id before the page values, unlike the two-argument form.
     */
    public OwnerVisitorListRequsetBean(String entranceId, String pageNum, String pageSize,String time) {

        this.entranceId = entranceId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.time = time;
    }

    public OwnerVisitorListRequsetBean(String entranceId, String pageNum, String pageSize,String time,String visitorType) {

        this.entranceId = entranceId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.time = time;
        this.visitorType = visitorType;
    }
}
