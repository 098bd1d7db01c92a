/*
 * Collects paging, company and item ids, a time window, a cost name and optional building, unit,
 * room and pay-state filters for a rate list query. By default it sorts ascending on room_code.
 * The constructor fills the seven core fields, and the other filters start null. Setters for the
 * core and sorting fields return this for chaining, while those for building, unit, room id, room
 * code and pay state return void, so they must be separate statements.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 * 费率
 */
public class RateListBody {
    /**
     * Page number and size are kept as strings and stored as given, with no parsing or range check
     * here.
     */
    private String pageNum;
    private String pageSize;
    private String companyId;
    private String itemId;
    private String timeTipEnd;
    private String timeTipStart;
    private String costName;
    /**
     * With these defaults, a body built only through the constructor sorts ascending on room_code.
     * Calling setAsc(false) while leaving orderBy alone gives descending room_code.
     */
    private Boolean asc = true;
    private String orderBy = "room_code";
    private String itemBuildingId;
    private String payState;

    public String getItemUnitId() {
        return itemUnitId;
    }

    public void setItemUnitId(String itemUnitId) {
        this.itemUnitId = itemUnitId;
    }

    /**
     * Placing this field below its getter and setter has no effect in Java. Like roomId and
     * roomCode, it starts null.
     */
    private String itemUnitId;
    private String roomId;
    private  String roomCode;

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Parameters are ordered alphabetically by name, not by field order: companyId, costName,
     * itemId, pageNum, pageSize, timeTipEnd, timeTipStart. This means the end time comes before
     * the start time.
     */
    public RateListBody(String companyId, String costName, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart) {
        this.companyId = companyId;
        this.costName = costName;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getItemBuildingId() {
        return itemBuildingId;
    }

    public void setItemBuildingId(String itemBuildingId) {
        this.itemBuildingId = itemBuildingId;
    }

    public  String getCompanyId() {
        return companyId;
    }

    public    RateListBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public  String getCostName() {
        return costName;
    }

    public   RateListBody setCostName(String costName) {
        this.costName = costName;
        return this;
    }

    public  String getItemId() {
        return itemId;
    }

    public    RateListBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public  String getPageNum() {
        return pageNum;
    }

    public    RateListBody setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public  String getPageSize() {
        return pageSize;
    }

    public   RateListBody setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public  String getTimeTipEnd() {
        return timeTipEnd;
    }

    public    RateListBody setTimeTipEnd(String timeTipEnd) {
        this.timeTipEnd = timeTipEnd;
        return this;
    }

    public  String getTimeTipStart() {
        return timeTipStart;
    }

    public    RateListBody setTimeTipStart(String timeTipStart) {
        this.timeTipStart = timeTipStart;
        return this;
    }

    public  String getOrderBy() {
        return orderBy;
    }

    public    RateListBody setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public  Boolean getAsc() {
        return asc;
    }

    public    RateListBody setAsc(Boolean asc) {
        this.asc = asc;
        return this;
    }
}
