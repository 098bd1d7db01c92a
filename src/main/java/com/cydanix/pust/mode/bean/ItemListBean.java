/*
 * Holds a list-of-items response: the common code, message and timestamp envelope and a list of
 * entries. Each entry is a flat record of twenty string fields describing one item: name, type,
 * region, location, areas, leader contact, dates, committee details, counts and a picture
 * reference. Every value, including counts, areas and dates, is kept as text, so any arithmetic,
 * sorting or date comparison needs parsing by the caller.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Registered items (projects) whose name matches the typed text.
 */
public class ItemListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null until set, and the getter returns the stored list itself, so callers should
     * check for null and note that changing the returned list changes this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item record; none of its members is an id field, so entries are distinguished only by
     * values such as itemName or itemRegionCode.
     */
    public static class DataBean {

        private String itemName;
        private String itemTypeId;
        private String itemRegionCode;
        /**
         * A single string for both coordinates; this class does not split it, so their order and
         * separator are whatever the supplier put in.
         */
        private String addressLongitudeAndLatitude;
        private String itemAddress;
        /**
         * Both areas are strings, so a value such as "1200.5" must be parsed before summing or
         * comparing; as plain strings "900" sorts after "1200".
         */
        private String itemAreaTotal;
        private String itemAreaBuilding;
        private String itemLeaderName;
        /**
         * Kept as text, which preserves any leading zero or plus sign that a number type would
         * drop.
         */
        private String itemLeaderPhone;
        /**
         * Dates are held as strings with no parsing or format check, so two of them compare
         * correctly as strings only if both use the same zero-padded, year-first layout.
         */
        private String itemDateEndString;
        private String ownersCommitteeTimeString;
        private String itemNeighborhoodCommittee;
        private String referralCode;
        private String businessState;
        private String ownersCommitteeName;
        /**
         * Counts are strings; a caller parsing them with Integer.parseInt gets
         * NumberFormatException for null, empty or non-digit values, so guard before converting.
         */
        private String roomSumNum;
        private String parkingSpaceSumNum;
        private String itemBuildingBum;
        private String propertyServiceLevel;
        /**
         * pic is a bare string; nothing here fetches or validates it.
         */
        private String pic;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getItemRegionCode() {
            return itemRegionCode;
        }

        public void setItemRegionCode(String itemRegionCode) {
            this.itemRegionCode = itemRegionCode;
        }

        public String getAddressLongitudeAndLatitude() {
            return addressLongitudeAndLatitude;
        }

        public void setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
            this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
        }

        public String getItemAddress() {
            return itemAddress;
        }

        public void setItemAddress(String itemAddress) {
            this.itemAddress = itemAddress;
        }

        public String getItemAreaTotal() {
            return itemAreaTotal;
        }

        public void setItemAreaTotal(String itemAreaTotal) {
            this.itemAreaTotal = itemAreaTotal;
        }

        public String getItemAreaBuilding() {
            return itemAreaBuilding;
        }

        public void setItemAreaBuilding(String itemAreaBuilding) {
            this.itemAreaBuilding = itemAreaBuilding;
        }

        public String getItemLeaderName() {
            return itemLeaderName;
        }

        public void setItemLeaderName(String itemLeaderName) {
            this.itemLeaderName = itemLeaderName;
        }

        public String getItemLeaderPhone() {
            return itemLeaderPhone;
        }

        public void setItemLeaderPhone(String itemLeaderPhone) {
            this.itemLeaderPhone = itemLeaderPhone;
        }

        public String getItemDateEndString() {
            return itemDateEndString;
        }

        public void setItemDateEndString(String itemDateEndString) {
            this.itemDateEndString = itemDateEndString;
        }

        public String getOwnersCommitteeTimeString() {
            return ownersCommitteeTimeString;
        }

        public void setOwnersCommitteeTimeString(String ownersCommitteeTimeString) {
            this.ownersCommitteeTimeString = ownersCommitteeTimeString;
        }

        public String getItemNeighborhoodCommittee() {
            return itemNeighborhoodCommittee;
        }

        public void setItemNeighborhoodCommittee(String itemNeighborhoodCommittee) {
            this.itemNeighborhoodCommittee = itemNeighborhoodCommittee;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getBusinessState() {
            return businessState;
        }

        public void setBusinessState(String businessState) {
            this.businessState = businessState;
        }

        public String getOwnersCommitteeName() {
            return ownersCommitteeName;
        }

        public void setOwnersCommitteeName(String ownersCommitteeName) {
            this.ownersCommitteeName = ownersCommitteeName;
        }

        public String getRoomSumNum() {
            return roomSumNum;
        }

        public void setRoomSumNum(String roomSumNum) {
            this.roomSumNum = roomSumNum;
        }

        public String getParkingSpaceSumNum() {
            return parkingSpaceSumNum;
        }

        public void setParkingSpaceSumNum(String parkingSpaceSumNum) {
            this.parkingSpaceSumNum = parkingSpaceSumNum;
        }

        public String getItemBuildingBum() {
            return itemBuildingBum;
        }

        public void setItemBuildingBum(String itemBuildingBum) {
            this.itemBuildingBum = itemBuildingBum;
        }

        public String getPropertyServiceLevel() {
            return propertyServiceLevel;
        }

        public void setPropertyServiceLevel(String propertyServiceLevel) {
            this.propertyServiceLevel = propertyServiceLevel;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
