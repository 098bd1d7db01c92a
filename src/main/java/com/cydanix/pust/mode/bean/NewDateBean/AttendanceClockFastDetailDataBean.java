/*
 * Models one response envelope, holding a message, a status code and a timestamp as strings,
 * around a DataBean that carries fast clock-in settings and state plus lists of WiFi and address
 * entries. DataBean, WifiListEntity and AddressListEntity are non-static inner classes, so each
 * instance is tied to an enclosing one: a DataBean needs an outer bean instance, and each list
 * entry needs a DataBean. Every scalar value is a String with no parsing or checks. Callers
 * convert flags, times, ranges and coordinates themselves and treat any field that was never set
 * as null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

/**
 * Does not implement Serializable, unlike AddUserBean, so writing it with ObjectOutputStream
 * throws NotSerializableException.
 */
public class AttendanceClockFastDetailDataBean {

    private String msg;
    private DataBean data;
    /**
     * A String, so a status check compares text, for example "200".equals(getHttpCode()), rather
     * than an int.
     */
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the given instance; null is accepted, and getData then returns null, so callers check
     * it before reading nested fields.
     */
    public void setData(DataBean data) {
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

    public DataBean getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Non-static, so code outside this class creates it as outer.new DataBean(), and each instance
     * holds a hidden reference to its enclosing bean.
     */
    public class DataBean {

        /**
         * The single attendanceWifi and attendanceAddress fields sit beside wifiList and
         * addressList; no code here fills one from the other or checks that they agree.
         */
        private String attendanceWifiCode;
        private String workTimeState;
        /**
         * A String, not a boolean, so any on or off test means comparing text; this class fixes no
         * set of allowed values.
         */
        private String isOpenFastClock;
        /**
         * timeAfterWork and timeBeforeWork are plain strings; no format is enforced and no order
         * between them is checked.
         */
        private String timeAfterWork;
        private String timeBeforeWork;
        private String clockInTime;
        private String recordId;
        private String clockInTag;
        private String rosterLabel;
        private String attendanceWifiName;
        private String attendanceAddressName;
        /**
         * Longitude and latitude share one String, so splitting and parsing them is left to the
         * caller; this class defines no separator.
         */
        private String attendanceAddressLongitudeAndLatitude;
        /**
         * Also text, so numeric use needs parsing, for example Double.parseDouble, which throws
         * NumberFormatException on non-numeric input.
         */
        private String attendanceAddressRange;
        private String fastClockId;
        /**
         * Both lists stay null until set, and their setters keep the passed list itself rather
         * than a copy.
         */
        private List<WifiListEntity> wifiList;
        private List<AddressListEntity> addressList;

        public void setAttendanceWifiCode(String attendanceWifiCode) {
            this.attendanceWifiCode = attendanceWifiCode;
        }

        public void setWorkTimeState(String workTimeState) {
            this.workTimeState = workTimeState;
        }

        public void setIsOpenFastClock(String isOpenFastClock) {
            this.isOpenFastClock = isOpenFastClock;
        }


        public void setAttendanceWifiName(String attendanceWifiName) {
            this.attendanceWifiName = attendanceWifiName;
        }


        /**
         * Keeps the reference given, so adding to the caller's list afterwards changes what
         * getWifiList returns.
         */
        public void setWifiList(List<WifiListEntity> wifiList) {
            this.wifiList = wifiList;
        }


        public void setTimeAfterWork(String timeAfterWork) {
            this.timeAfterWork = timeAfterWork;
        }

        public void setTimeBeforeWork(String timeBeforeWork) {
            this.timeBeforeWork = timeBeforeWork;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public void setAttendanceAddressRange(String attendanceAddressRange) {
            this.attendanceAddressRange = attendanceAddressRange;
        }


        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setAttendanceAddressName(String attendanceAddressName) {
            this.attendanceAddressName = attendanceAddressName;
        }

        public void setAddressList(List<AddressListEntity> addressList) {
            this.addressList = addressList;
        }

        public void setClockInTag(String clockInTag) {
            this.clockInTag = clockInTag;
        }

        public void setRosterLabel(String rosterLabel) {
            this.rosterLabel = rosterLabel;
        }

        public void setAttendanceAddressLongitudeAndLatitude(String attendanceAddressLongitudeAndLatitude) {
            this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
        }

        public void setFastClockId(String fastClockId) {
            this.fastClockId = fastClockId;
        }

        public String getAttendanceWifiCode() {
            return attendanceWifiCode;
        }

        public String getWorkTimeState() {
            return workTimeState;
        }

        public String getIsOpenFastClock() {
            return isOpenFastClock;
        }

        public String getAttendanceWifiName() {
            return attendanceWifiName;
        }

        /**
         * Returns the stored list directly, so a caller that loops over it must handle null when
         * the field was never set.
         */
        public List<WifiListEntity> getWifiList() {
            return wifiList;
        }

        public String getTimeAfterWork() {
            return timeAfterWork;
        }

        public String getTimeBeforeWork() {
            return timeBeforeWork;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public String getAttendanceAddressRange() {
            return attendanceAddressRange;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getAttendanceAddressName() {
            return attendanceAddressName;
        }

        /**
         * Same as getWifiList: the live list or null, with no empty-list fallback.
         */
        public List<AddressListEntity> getAddressList() {
            return addressList;
        }

        public String getClockInTag() {
            return clockInTag;
        }

        public String getRosterLabel() {
            return rosterLabel;
        }

        public String getAttendanceAddressLongitudeAndLatitude() {
            return attendanceAddressLongitudeAndLatitude;
        }

        public String getFastClockId() {
            return fastClockId;
        }

        /**
         * Inner class of DataBean, so creating one takes a DataBean instance, as in data.new
         * WifiListEntity().
         */
        public class WifiListEntity {

            /**
             * companyName through id repeat the bookkeeping fields that AddressListEntity also
             * has; only wifiCode and wifiName are specific to WiFi entries.
             */
            private String companyName;
            private String groupId;
            private String remark;
            private String updateTime;
            private String itemId;
            private String companyId;
            private String createBy;
            private String itemName;
            private String wifiCode;
            private String createTime;
            private String updateBy;
            private String wifiName;
            /**
             * Kept as text like the flags in DataBean, so callers compare strings to read it.
             */
            private String enable;
            private String id;

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setWifiCode(String wifiCode) {
                this.wifiCode = wifiCode;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setWifiName(String wifiName) {
                this.wifiName = wifiName;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getItemId() {
                return itemId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getItemName() {
                return itemName;
            }

            public String getWifiCode() {
                return wifiCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getWifiName() {
                return wifiName;
            }

            public String getEnable() {
                return enable;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Same shape as WifiListEntity, except that the WiFi pair is replaced by addressName,
         * addressLongitudeAndLatitude and attendanceRange; it too needs an enclosing DataBean
         * instance to be created.
         */
        public class AddressListEntity {

            private String companyName;
            private String groupId;
            private String remark;
            private String updateTime;
            private String itemId;
            private String companyId;
            private String createBy;
            /**
             * A range per address, stored as text and never compared with the top-level
             * attendanceAddressRange.
             */
            private String attendanceRange;
            private String itemName;
            private String createTime;
            private String updateBy;
            private String addressName;
            private String enable;
            /**
             * Holds both coordinates in one String, the same way as
             * attendanceAddressLongitudeAndLatitude in DataBean.
             */
            private String addressLongitudeAndLatitude;
            private String id;

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setAttendanceRange(String attendanceRange) {
                this.attendanceRange = attendanceRange;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setAddressName(String addressName) {
                this.addressName = addressName;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public void setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
                this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getItemId() {
                return itemId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getAttendanceRange() {
                return attendanceRange;
            }

            public String getItemName() {
                return itemName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getAddressName() {
                return addressName;
            }

            /**
             * Returns the raw text as received; null means it was never set.
             */
            public String getEnable() {
                return enable;
            }

            public String getAddressLongitudeAndLatitude() {
                return addressLongitudeAndLatitude;
            }

            public String getId() {
                return id;
            }
        }
    }
}
