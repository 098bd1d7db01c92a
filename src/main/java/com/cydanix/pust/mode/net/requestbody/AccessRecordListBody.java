/*
 * Holds the filters and paging for an access record list request as plain get/set fields; every
 * text field starts null, so a caller sets only the filters it needs before the body is sent.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 * Body of accessRecord/list. pageNum and pageSize are sent as text.
 */
public class AccessRecordListBody {

    private String accessType;
    private String companyId;
    private String itemId;
    private String phone;
    /**
     * startTime and endTime are plain strings; no format or ordering between them is checked here.
     */
    private String startTime;
    private String endTime;
    /**
     * Page values go in as text, e.g. setPageNum("1") with setPageSize("20"); an int must be
     * turned into a string first.
     */
    private String pageNum;
    private String pageSize;
    /**
     * As a primitive, requesterType reads 0 when never set, unlike the text fields, which read
     * null.
     */
    private int requesterType;
    /**
     * Text, like the visitingStatus that AccessDetailResponse returns for a single visit.
     */
    private String visitingStatus;

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public int getRequesterType() {
        return requesterType;
    }

    public void setRequesterType(int requesterType) {
        this.requesterType = requesterType;
    }

    public String getVisitingStatus() {
        return visitingStatus;
    }

    public void setVisitingStatus(String visitingStatus) {
        this.visitingStatus = visitingStatus;
    }
}
