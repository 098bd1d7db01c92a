/*
 * Defines the data holder for an access-info reply. The reply has a status code, a message and a
 * timestamp, plus one nested DataBean record with 34 String fields. Neither class has a
 * constructor or any logic, so every field is null until a setter assigns it. The outer setters
 * return void, while all DataBean setters except setCarCode return the bean itself so calls can be
 * chained. Values are held exactly as given and are never parsed or checked, so any caller that
 * needs a number, a time or a flag must convert the text itself.
 */
package com.cydanix.pust.mode.net.response;

/**
 * Plain holder with no validation, so callers must null-check data before reading the nested
 * record.
 */
public class AccessInfoResponse {
    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it are seen by every holder of this response.
     */
    private DataBean data;
    /**
     * Held as text rather than an int, so comparing it with a numeric status needs
     * Integer.parseInt or a String comparison.
     */
    private String httpCode;
    private String msg;
    /**
     * Kept as an unparsed String; no time format is enforced here.
     */
    private String timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Declared static, so a DataBean can be created and filled on its own without an
     * AccessInfoResponse instance.
     */
    public static class DataBean {
        /**
         * Every one of the 34 fields is a String, including the time, temperature and is-prefixed
         * ones, so this class does no type conversion.
         */
        private String accessSignsTag;
        private String address;
        private String applicationTime;
        private String auditPeopleId;
        private String auditPeopleName;
        private String auditTime;
        /**
         * Stored as text, so a reading such as "36.5" must be parsed by the caller before any
         * threshold check.
         */
        private String bodyTemperature;
        private String carCode;
        private String companyId;
        private String companyName;
        private String createBy;
        private String createTime;
        private String enable;
        private String id;
        private String identityType;
        private String invitationTime;
        /**
         * Though the name starts with "is", this is a String and not a boolean; its getter is
         * getIsRealIntoOrOut, not isRealIntoOrOut.
         */
        private String isRealIntoOrOut;
        /**
         * Also a String despite the "is" prefix, so a caller must compare its text rather than
         * test it as a boolean.
         */
        private String isUnusualBodyTemperature;
        private String itemDoorId;
        private String itemDoorName;
        private String itemId;
        private String itemName;
        /**
         * Held as raw text with no unit or range check applied here.
         */
        private String lengthOfStay;
        private String operatorId;
        private String passageTag;
        private String passageTagAccessId;
        private String passageTime;
        private String remark;
        private String roomId;
        private String updateBy;
        private String updateTime;
        private String userName;
        private String userPhone;
        private String visitorIdentity;

        /**
         * setCarCode, just below, is the only setter in DataBean that returns void, so it cannot
         * sit inside a chain of the fluent setters.
         */
        public String getCarCode() {
            return carCode;
        }

        /**
         * Returns void, unlike its siblings, so code such as bean.setCarCode(x).setId(y) does not
         * compile.
         */
        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getAccessSignsTag() {
            return accessSignsTag;
        }

        /**
         * Returns this so several fields can be set in one expression. Under the java.beans
         * Introspector rules a write method must return void, so tools that rely on that rule will
         * not list these properties as writable; field-based access is not affected.
         */
        public DataBean setAccessSignsTag(String accessSignsTag) {
            this.accessSignsTag = accessSignsTag;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public DataBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public DataBean setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
            return this;
        }

        public String getAuditPeopleId() {
            return auditPeopleId;
        }

        public DataBean setAuditPeopleId(String auditPeopleId) {
            this.auditPeopleId = auditPeopleId;
            return this;
        }

        public String getAuditPeopleName() {
            return auditPeopleName;
        }

        public DataBean setAuditPeopleName(String auditPeopleName) {
            this.auditPeopleName = auditPeopleName;
            return this;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public DataBean setAuditTime(String auditTime) {
            this.auditTime = auditTime;
            return this;
        }

        public String getBodyTemperature() {
            return bodyTemperature;
        }

        public DataBean setBodyTemperature(String bodyTemperature) {
            this.bodyTemperature = bodyTemperature;
            return this;
        }

        public String getCompanyId() {
            return companyId;
        }

        public DataBean setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public String getCompanyName() {
            return companyName;
        }

        public DataBean setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public String getCreateBy() {
            return createBy;
        }

        public DataBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getEnable() {
            return enable;
        }

        public DataBean setEnable(String enable) {
            this.enable = enable;
            return this;
        }

        /**
         * The record key is text too, so compare it with equals, not ==.
         */
        public String getId() {
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getIdentityType() {
            return identityType;
        }

        public DataBean setIdentityType(String identityType) {
            this.identityType = identityType;
            return this;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public DataBean setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
            return this;
        }

        public String getIsRealIntoOrOut() {
            return isRealIntoOrOut;
        }

        /**
         * Chained like the other fluent setters; it stores the given String unchanged, including
         * null.
         */
        public DataBean setIsRealIntoOrOut(String isRealIntoOrOut) {
            this.isRealIntoOrOut = isRealIntoOrOut;
            return this;
        }

        public String getIsUnusualBodyTemperature() {
            return isUnusualBodyTemperature;
        }

        public DataBean setIsUnusualBodyTemperature(String isUnusualBodyTemperature) {
            this.isUnusualBodyTemperature = isUnusualBodyTemperature;
            return this;
        }

        public String getItemDoorId() {
            return itemDoorId;
        }

        public DataBean setItemDoorId(String itemDoorId) {
            this.itemDoorId = itemDoorId;
            return this;
        }

        public String getItemDoorName() {
            return itemDoorName;
        }

        public DataBean setItemDoorName(String itemDoorName) {
            this.itemDoorName = itemDoorName;
            return this;
        }

        public String getItemId() {
            return itemId;
        }

        public DataBean setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getItemName() {
            return itemName;
        }

        public DataBean setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public String getLengthOfStay() {
            return lengthOfStay;
        }

        public DataBean setLengthOfStay(String lengthOfStay) {
            this.lengthOfStay = lengthOfStay;
            return this;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public DataBean setOperatorId(String operatorId) {
            this.operatorId = operatorId;
            return this;
        }

        public String getPassageTag() {
            return passageTag;
        }

        public DataBean setPassageTag(String passageTag) {
            this.passageTag = passageTag;
            return this;
        }

        public String getPassageTagAccessId() {
            return passageTagAccessId;
        }

        public DataBean setPassageTagAccessId(String passageTagAccessId) {
            this.passageTagAccessId = passageTagAccessId;
            return this;
        }

        /**
         * Returned as stored; no date parsing or normalising takes place.
         */
        public String getPassageTime() {
            return passageTime;
        }

        public DataBean setPassageTime(String passageTime) {
            this.passageTime = passageTime;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getRoomId() {
            return roomId;
        }

        public DataBean setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public DataBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public DataBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getUserName() {
            return userName;
        }

        public DataBean setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * Returned unchanged; no formatting or masking is applied here.
         */
        public String getUserPhone() {
            return userPhone;
        }

        public DataBean setUserPhone(String userPhone) {
            this.userPhone = userPhone;
            return this;
        }

        public String getVisitorIdentity() {
            return visitorIdentity;
        }

        /**
         * Last of the fluent setters; like the others it does no checks and overwrites any earlier
         * value.
         */
        public DataBean setVisitorIdentity(String visitorIdentity) {
            this.visitorIdentity = visitorIdentity;
            return this;
        }
    }
}
