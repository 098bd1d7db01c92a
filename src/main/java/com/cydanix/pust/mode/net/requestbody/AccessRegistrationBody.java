/*
 * Carries the same twelve keys as the access-record query body, but holds every value as a String.
 * Its setters return the instance, so a request can be built in one chained expression. Values are
 * stored as given, with no parsing or checks, and a field never set stays null.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 *           "accessSignsTag":1,
 *           	"companyId":2,
 *     	"endTime":3,
 *     	"identityType":4,
 *     	"isRealIntoOrOut":5,
 *     	"isUnusualBodyTemperature":6,
 *          "itemDoorId":7,
 *       	"itemId":8,
 *          "pageNum":9,
 *     	"pageSize":10,
 *          "userPhone":11,
 *     	"startTime":12
 **/
public class AccessRegistrationBody {
    /**
     * Ids and flags are text here, so a numeric id must be passed in string form: companyId 2
     * becomes setCompanyId("2"). No conversion to or from numbers happens in this class.
     */
    private String accessSignsTag;
    private String companyId;
    private String endTime;
    private String identityType;
    private String isRealIntoOrOut;
    private String isUnusualBodyTemperature;
    private String itemDoorId;
    private String itemId;
    private String pageNum;
    private String pageSize;
    private String startTime;
    private String userPhone;

    /**
     * The getters return the stored reference unchanged, null included, so callers must handle
     * fields that were never set.
     */
    public String getAccessSignsTag() {
        return accessSignsTag;
    }

    /**
     * Each setter stores its argument and returns this. For example, new
     * AccessRegistrationBody().setCompanyId("2").setPageNum("1").setPageSize("10") yields one
     * instance with those three fields set and the other nine still null.
     */
    public AccessRegistrationBody setAccessSignsTag(String accessSignsTag) {
        this.accessSignsTag = accessSignsTag;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public AccessRegistrationBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public AccessRegistrationBody setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getIdentityType() {
        return identityType;
    }

    public AccessRegistrationBody setIdentityType(String identityType) {
        this.identityType = identityType;
        return this;
    }

    public String getIsRealIntoOrOut() {
        return isRealIntoOrOut;
    }

    public AccessRegistrationBody setIsRealIntoOrOut(String isRealIntoOrOut) {
        this.isRealIntoOrOut = isRealIntoOrOut;
        return this;
    }

    public String getIsUnusualBodyTemperature() {
        return isUnusualBodyTemperature;
    }

    public AccessRegistrationBody setIsUnusualBodyTemperature(String isUnusualBodyTemperature) {
        this.isUnusualBodyTemperature = isUnusualBodyTemperature;
        return this;
    }

    public String getItemDoorId() {
        return itemDoorId;
    }

    public AccessRegistrationBody setItemDoorId(String itemDoorId) {
        this.itemDoorId = itemDoorId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public AccessRegistrationBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public AccessRegistrationBody setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public AccessRegistrationBody setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AccessRegistrationBody setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Calling a setter again on the same instance overwrites the earlier value, so the last call
     * in a chain wins: setStartTime("a").setStartTime("b") leaves "b".
     */
    public AccessRegistrationBody setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
