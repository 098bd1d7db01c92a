/*
 * Holds the paging values and unit id for a room list request, all passed as text through the
 * constructor.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 * Body of item/getItemRoomPageListByUnitId: one page of the rooms of a unit.
 */
public class HouseListBody {

    private String pageNum;
    private String pageSize;
    private String unitId;

    /**
     * All three parameters are strings, so swapping pageNum, pageSize and unitId still compiles;
     * keep this order.
     */
    public HouseListBody(String pageNum, String pageSize, String unitId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.unitId = unitId;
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

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
