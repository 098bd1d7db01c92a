/*
 * Holds the response of an item-detail request: a status envelope of msg, httpCode and timestamp
 * wrapping one DataEntity record in which every field is a String. Callers read the envelope, then
 * call getData() and the per-field getters. Nothing here parses, validates or converts values, so
 * numbers, dates, coordinates and flags arrive and leave as raw text, and any field never set
 * stays null. Two fields, the end-date string and the owners-committee time string, are also
 * reachable through a second getter/setter pair whose names differ from the field, so both pairs
 * read and write the same storage.
 */
package com.cydanix.pust.mode.bean;

/**
 *项目详情编辑bean
 *
 */

public class ItemUpdateBean {

    /**
     * Holds one record, not a list; getData() returns null until setData runs.
     */
    private DataEntity data;
    private String msg;
    /**
     * The status code is kept as a String, so checking it against a number needs a string
     * comparison such as "200".equals(getHttpCode()) or a parse first; Integer.parseInt on null or
     * non-numeric text would throw NumberFormatException.
     */
    private String httpCode;
    /**
     * No format or time zone is imposed on this String, so ordering two beans by it compares text,
     * not instants.
     */
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the reference passed in rather than a copy, so later changes made through that
     * DataEntity are visible via getData().
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * DataEntity is an inner (non-static) class, so each instance carries a reference to an
     * enclosing ItemUpdateBean; code outside must create one as outerBean.new DataEntity(), and a
     * plain new DataEntity() there does not compile.
     */
    public class DataEntity {

        /**
         * enable and the other status-like fields (checkStatus, itemIsExpired,
         * referralRewardStatus, ownersCommitteeState) are plain Strings, not booleans or enums, so
         * any value is accepted without checking, including null or an empty string.
         */
        private String enable;
        private String id;
        /**
         * The check fields and refusalReason are independent; nothing ties checkStatus to
         * refusalReason, so a reason can be present whatever the status holds.
         */
        private String checkName;
        private String itemValidPeriodEndTime;
        /**
         * Longitude and latitude share one String and this class never splits it, so the separator
         * and order are whatever the producer wrote.
         */
        private String addressLongitudeAndLatitude;
        private String checkPersonId;
        private String checkTime;
        private String checkStatus;
        private String refusalReason;
        /**
         * Referral code, phone, reward status, sender id and reward time are independent Strings;
         * recording a reward means setting each one, because no setter fills in the others.
         */
        private String referralCode;
        private String referralPhone;
        private String referralRewardStatus;
        private String referralRewardSenderId;
        private String referralRewardTime;
        private String itemTypeId;
        private String itemTypeName;
        /**
         * The audit fields createTime, createBy, updateTime and updateBy are stored as sent and
         * never stamped when other setters run, so an edited copy keeps its old updateTime until
         * setUpdateTime is called.
         */
        private String createTime;
        private String createBy;
        private String updateTime;
        private String updateBy;
        private String itemId;
        private String itemName;
        private String itemDepLegal;
        private String itemDepPhone;
        private String itemDepPerson;
        private String itemDepAddress;
        private String itemAddress;
        /**
         * Area and count fields are held as text like the rest; a caller adding, say, "120.5" and
         * "30" must parse both first, and Integer.parseInt would throw on the decimal one.
         */
        private String itemAreaTotal;
        private String itemAreaBuilding;
        private String itemAreaGreen;
        private String itemAreaRoad;
        private String parkingSpaceSumNum;
        private String roomSumNum;
        private String itemRegionCode;
        private String itemRegionName;
        private String itemLeaderName;
        private String itemLeaderPhone;
        private String itemDateSign;
        private String itemDateStart;
        private String itemDateChange;
        /**
         * itemDateEnd and itemDateEndString are separate fields with separate setters; writing one
         * never updates the other, so a caller changing the end date has to set both to keep them
         * consistent.
         */
        private String itemDateEnd;
        private String itemBuildingBum;
        private String ownersCommitteeState;
        private String ownersCommitteeName;
        /**
         * ownersCommitteeTime and ownersCommitteeTimeString are likewise stored independently.
         */
        private String ownersCommitteeTime;
        private String itemPropertyTelephone;
        private String itemNeighborhoodCommittee;
        private String belongCompanyId;
        private String belongCompanyCode;
        private String belongCompanyName;
        private String propertyServiceLevel;
        private String remark;
        /**
         * itemIsExpired is stored as given and is not derived from itemDateEnd or
         * itemValidPeriodEndTime, because nothing here compares dates.
         */
        private String itemIsExpired;
        private String submitTime;
        private String submitUserId;
        private String itemDepName;
        private String itemDateEndString;
        private String ownersCommitteeTimeString;
        private String pic;


        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * getItemDateEndString and getItemDateEndStr read the same field, so the two names always
         * agree.
         */
        public String getItemDateEndString() {
            return itemDateEndString;
        }

        public void setItemDateEndString(String itemDateEndString) {
            this.itemDateEndString = itemDateEndString;
        }

        /**
         * This alias getter follows JavaBeans naming, so name-based mapping sees a separate
         * property called itemDateEndStr that is backed by itemDateEndString.
         */
        public String getItemDateEndStr() {
            return itemDateEndString;
        }

        /**
         * This alias setter writes the same field as setItemDateEndString, so whichever runs last
         * wins: setItemDateEndString("a") followed by setItemDateEndStr("b") leaves both getters
         * returning "b".
         */
        public void setItemDateEndStr(String itemDateEndString) {
            this.itemDateEndString = itemDateEndString;
        }

        /**
         * The owners-committee time string is exposed only under the Str names and there is no
         * getOwnersCommitteeTimeString, so under bean naming the property is
         * ownersCommitteeTimeStr, not the field name.
         */
        public String getOwnersCommitteeTimeStr() {
            return ownersCommitteeTimeString;
        }

        public void setOwnersCommitteeTimeStr(String ownersCommitteeTimeString) {
            this.ownersCommitteeTimeString = ownersCommitteeTimeString;
        }

        /**
         * Returns the raw ownersCommitteeTime, which is distinct from the Str accessors above.
         */
        public String getOwnersCommitteeTime() {
            return ownersCommitteeTime;
        }

        public void setOwnersCommitteeTime(String ownersCommitteeTime) {
            this.ownersCommitteeTime = ownersCommitteeTime;
        }

        public String getPropertyServiceLevel() {
            return propertyServiceLevel;
        }

        public void setPropertyServiceLevel(String propertyServiceLevel) {
            this.propertyServiceLevel = propertyServiceLevel;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        /**
         * The setters below return void and only assign, so they cannot be chained; null is
         * accepted and reads back as null from the matching getter.
         */
        public void setItemRegionCode(String itemRegionCode) {
            this.itemRegionCode = itemRegionCode;
        }

        public void setItemLeaderName(String itemLeaderName) {
            this.itemLeaderName = itemLeaderName;
        }

        public void setItemDateEnd(String itemDateEnd) {
            this.itemDateEnd = itemDateEnd;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemDepLegal(String itemDepLegal) {
            this.itemDepLegal = itemDepLegal;
        }

        public void setBelongCompanyId(String belongCompanyId) {
            this.belongCompanyId = belongCompanyId;
        }

        public void setItemAreaRoad(String itemAreaRoad) {
            this.itemAreaRoad = itemAreaRoad;
        }

        public void setItemAddress(String itemAddress) {
            this.itemAddress = itemAddress;
        }

        public void setItemDepPhone(String itemDepPhone) {
            this.itemDepPhone = itemDepPhone;
        }

        public void setItemDateChange(String itemDateChange) {
            this.itemDateChange = itemDateChange;
        }

        public void setReferralRewardTime(String referralRewardTime) {
            this.referralRewardTime = referralRewardTime;
        }

        public void setCheckPersonId(String checkPersonId) {
            this.checkPersonId = checkPersonId;
        }

        public void setItemDateStart(String itemDateStart) {
            this.itemDateStart = itemDateStart;
        }

        public void setSubmitUserId(String submitUserId) {
            this.submitUserId = submitUserId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemDepPerson(String itemDepPerson) {
            this.itemDepPerson = itemDepPerson;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setReferralPhone(String referralPhone) {
            this.referralPhone = referralPhone;
        }

        public void setRoomSumNum(String roomSumNum) {
            this.roomSumNum = roomSumNum;
        }

        public void setItemValidPeriodEndTime(String itemValidPeriodEndTime) {
            this.itemValidPeriodEndTime = itemValidPeriodEndTime;
        }

        public void setRefusalReason(String refusalReason) {
            this.refusalReason = refusalReason;
        }

        public void setReferralRewardStatus(String referralRewardStatus) {
            this.referralRewardStatus = referralRewardStatus;
        }

        public void setItemPropertyTelephone(String itemPropertyTelephone) {
            this.itemPropertyTelephone = itemPropertyTelephone;
        }

        public void setItemNeighborhoodCommittee(String itemNeighborhoodCommittee) {
            this.itemNeighborhoodCommittee = itemNeighborhoodCommittee;
        }

        public void setBelongCompanyName(String belongCompanyName) {
            this.belongCompanyName = belongCompanyName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setOwnersCommitteeState(String ownersCommitteeState) {
            this.ownersCommitteeState = ownersCommitteeState;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setReferralRewardSenderId(String referralRewardSenderId) {
            this.referralRewardSenderId = referralRewardSenderId;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setItemBuildingBum(String itemBuildingBum) {
            this.itemBuildingBum = itemBuildingBum;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public void setItemLeaderPhone(String itemLeaderPhone) {
            this.itemLeaderPhone = itemLeaderPhone;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public void setItemIsExpired(String itemIsExpired) {
            this.itemIsExpired = itemIsExpired;
        }

        public void setBelongCompanyCode(String belongCompanyCode) {
            this.belongCompanyCode = belongCompanyCode;
        }

        public void setItemDepName(String itemDepName) {
            this.itemDepName = itemDepName;
        }

        public void setItemRegionName(String itemRegionName) {
            this.itemRegionName = itemRegionName;
        }

        public void setOwnersCommitteeName(String ownersCommitteeName) {
            this.ownersCommitteeName = ownersCommitteeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setItemAreaBuilding(String itemAreaBuilding) {
            this.itemAreaBuilding = itemAreaBuilding;
        }

        public void setItemDateSign(String itemDateSign) {
            this.itemDateSign = itemDateSign;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setParkingSpaceSumNum(String parkingSpaceSumNum) {
            this.parkingSpaceSumNum = parkingSpaceSumNum;
        }

        public void setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
            this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setItemAreaTotal(String itemAreaTotal) {
            this.itemAreaTotal = itemAreaTotal;
        }

        public void setItemAreaGreen(String itemAreaGreen) {
            this.itemAreaGreen = itemAreaGreen;
        }

        public void setItemDepAddress(String itemDepAddress) {
            this.itemDepAddress = itemDepAddress;
        }

        /**
         * Getters return the stored reference unchanged with no defaulting, so an unset field
         * yields null rather than an empty string.
         */
        public String getItemRegionCode() {
            return itemRegionCode;
        }

        public String getItemLeaderName() {
            return itemLeaderName;
        }

        public String getItemDateEnd() {
            return itemDateEnd;
        }

        public String getCheckName() {
            return checkName;
        }

        public String getItemName() {
            return itemName;
        }

        public String getEnable() {
            return enable;
        }

        public String getId() {
            return id;
        }

        public String getItemDepLegal() {
            return itemDepLegal;
        }

        public String getBelongCompanyId() {
            return belongCompanyId;
        }

        public String getItemAreaRoad() {
            return itemAreaRoad;
        }

        public String getItemAddress() {
            return itemAddress;
        }

        public String getItemDepPhone() {
            return itemDepPhone;
        }

        public String getItemDateChange() {
            return itemDateChange;
        }

        public String getReferralRewardTime() {
            return referralRewardTime;
        }

        public String getCheckPersonId() {
            return checkPersonId;
        }

        public String getItemDateStart() {
            return itemDateStart;
        }

        public String getSubmitUserId() {
            return submitUserId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemDepPerson() {
            return itemDepPerson;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getReferralPhone() {
            return referralPhone;
        }

        public String getRoomSumNum() {
            return roomSumNum;
        }

        public String getItemValidPeriodEndTime() {
            return itemValidPeriodEndTime;
        }

        public String getRefusalReason() {
            return refusalReason;
        }

        public String getReferralRewardStatus() {
            return referralRewardStatus;
        }

        public String getItemPropertyTelephone() {
            return itemPropertyTelephone;
        }

        public String getItemNeighborhoodCommittee() {
            return itemNeighborhoodCommittee;
        }

        public String getBelongCompanyName() {
            return belongCompanyName;
        }

        public String getRemark() {
            return remark;
        }

        public String getOwnersCommitteeState() {
            return ownersCommitteeState;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getReferralRewardSenderId() {
            return referralRewardSenderId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getItemBuildingBum() {
            return itemBuildingBum;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getItemLeaderPhone() {
            return itemLeaderPhone;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public String getItemIsExpired() {
            return itemIsExpired;
        }

        public String getBelongCompanyCode() {
            return belongCompanyCode;
        }

        public String getItemDepName() {
            return itemDepName;
        }

        public String getItemRegionName() {
            return itemRegionName;
        }

        public String getOwnersCommitteeName() {
            return ownersCommitteeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getItemAreaBuilding() {
            return itemAreaBuilding;
        }

        public String getItemDateSign() {
            return itemDateSign;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getParkingSpaceSumNum() {
            return parkingSpaceSumNum;
        }

        public String getAddressLongitudeAndLatitude() {
            return addressLongitudeAndLatitude;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getItemAreaTotal() {
            return itemAreaTotal;
        }

        public String getItemAreaGreen() {
            return itemAreaGreen;
        }

        public String getItemDepAddress() {
            return itemDepAddress;
        }

    }
}
