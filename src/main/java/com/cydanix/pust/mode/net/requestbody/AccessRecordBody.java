/*
 * Holds the filter and paging values of an access-record query as a mutable bean whose field names
 * match the keys listed in the comment below. Callers fill it through void setters, one call at a
 * time, and read it back through the getters. No method checks or converts a value.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 *          "accessSignsTag":1,
 *           	"companyId":2,
 *     	"endTime":3,
 *     	"identityType":4,
 *     	"isRealIntoOrOut":5,
 *     	"isUnusualBodyTemperature":6,
 *        "itemDoorId":7,
 *          	"itemId":8,
 *          "pageNum":9,
 *     	"pageSize":10,
 *       "userPhone":11,
 *     	"startTime":12
 **/
public class AccessRecordBody {
    /**
     * Flags and ids are primitives, so a field never set reads as 0, not as absent. A caller
     * cannot tell an explicit 0 from an unset one.
     */
    private int accessSignsTag;
    private long companyId;
    private String endTime;
    private int identityType;
    private int isRealIntoOrOut;
    private int isUnusualBodyTemperature;
    private long itemDoorId;
    private long itemId;
    /**
     * Paging and time values are text, so a page size of ten is set as setPageSize("10"). An unset
     * one reads as null, unlike the numeric fields above.
     */
    private String pageNum;
    private String pageSize;
    private String startTime;
    private String userPhone;

    public int getAccessSignsTag() {
        return accessSignsTag;
    }

    /**
     * The setters return void, so each value needs its own statement rather than a chain as in
     * AccessRegistrationBody.
     */
    public void setAccessSignsTag(int accessSignsTag) {
        this.accessSignsTag = accessSignsTag;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIsRealIntoOrOut() {
        return isRealIntoOrOut;
    }

    public void setIsRealIntoOrOut(int isRealIntoOrOut) {
        this.isRealIntoOrOut = isRealIntoOrOut;
    }

    public int getIsUnusualBodyTemperature() {
        return isUnusualBodyTemperature;
    }

    public void setIsUnusualBodyTemperature(int isUnusualBodyTemperature) {
        this.isUnusualBodyTemperature = isUnusualBodyTemperature;
    }

    public long getItemDoorId() {
        return itemDoorId;
    }

    public void setItemDoorId(long itemDoorId) {
        this.itemDoorId = itemDoorId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
