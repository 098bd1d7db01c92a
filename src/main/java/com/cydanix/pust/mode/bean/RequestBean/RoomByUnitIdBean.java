/*
 * Request body for one page of rooms under the building given by buildingId, with the page number
 * and size as strings.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class RoomByUnitIdBean {
    private String pageNum;
    private String pageSize;
    private String buildingId;

    public RoomByUnitIdBean(String pageNum, String pageSize, String buildingId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.buildingId = buildingId;
    }
}
