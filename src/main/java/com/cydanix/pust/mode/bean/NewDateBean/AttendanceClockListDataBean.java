/*
 * Holds one attendance clock-in response: an envelope of data, httpCode, msg and timestamp that
 * wraps a DataBean for one user and attendance group. That DataBean carries an address list, a
 * Wi-Fi list and a list of RecordListBean clock records. Every value is stored exactly as set,
 * with no parsing or validation, so flags such as isRest and isFreePunch and all times stay
 * strings that callers must interpret. Fields that are never set stay null, except the int mode
 * field in RecordListBean, which starts at 0. The classes share no state beyond the references
 * their setters store.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.WifiMode;

import java.util.List;

public class AttendanceClockListDataBean {

    /**
     * Null until setData is called, and getData returns exactly this reference, so callers should
     * check it before reading nested fields.
     */
    private DataBean data;
    /**
     * Kept as a String rather than a number, so comparing it with a status code needs a string
     * comparison or an explicit parse.
     */
    private String httpCode;
    private String msg;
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
     * Static nested type, so it can be built without an outer instance; it carries the per-user
     * attendance settings and the records.
     */
    public static class DataBean {

        private String attendanceGroupId;//考勤组id
        private String attendanceGroupName;
        /**
         * Stored as text and never converted here; Integer.parseInt on a null or non-numeric value
         * throws NumberFormatException.
         */
        private String clockingTimes;
        private String isFreePunch;//是否自由打卡
        private String userId;
        private String userName;

        /**
         * A String flag rather than a boolean, so its accepted values are whatever the caller
         * compares against; it is null when never set.
         */
        private String  isRest;         //是否休息

        public String getIsFreePunch() {
            return isFreePunch;
        }

        public void setIsFreePunch(String isFreePunch) {
            this.isFreePunch = isFreePunch;
        }
        /**
         * The three lists are held by reference: each setter stores the passed list itself, so
         * later changes to that list show through the getters, and each list stays null if never
         * set.
         */
        private List<AddressMode> addressList;  //地址集合
        private List<RecordListBean> recordList; //打卡记录
        private List<WifiMode> wifiList;

        public String getClockingTimes() {
            return clockingTimes;
        }

        public void setClockingTimes(String clockingTimes) {
            this.clockingTimes = clockingTimes;
        }

        public String getAttendanceGroupId() {
            return attendanceGroupId;
        }

        public void setAttendanceGroupId(String attendanceGroupId) {
            this.attendanceGroupId = attendanceGroupId;
        }

        public String getAttendanceGroupName() {
            return attendanceGroupName;
        }

        public void setAttendanceGroupName(String attendanceGroupName) {
            this.attendanceGroupName = attendanceGroupName;
        }

        public String getIsRest() {
            return isRest;
        }

        public void setIsRest(String isRest) {
            this.isRest = isRest;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
        public List<AddressMode> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressMode> addressList) {
            this.addressList = addressList;
        }
        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }
        public List<WifiMode> getWifiList() {
            return wifiList;
        }

        public void setWifiList(List<WifiMode> wifiList) {
            this.wifiList = wifiList;
        }

        /**
         * One clock record, combining the place (address name, coordinates and range), the Wi-Fi
         * or device used, and the times and status tags for that punch.
         */
        public static class RecordListBean{
            /**
             * Longitude and latitude share one String, so splitting it into two numbers is left to
             * the caller and depends on the separator in the data.
             */
            private String attendanceAddressLongitudeAndLatitude;
            private String attendanceAddressName;
            /**
             * Text rather than a number, so any distance comparison needs a parse first.
             */
            private String attendanceAddressRange;
            private String clockModeTag;
            private String realityClockInTime;//实际打卡时间

            private String recordId;
            private String clockInTag;//打卡类型
            /**
             * clockInTime and realityClockInTime are separate strings; nothing here compares them
             * or checks their format.
             */
            private String clockInTime;
            private String workflowTypeName;//审批类型
            private String rosterLabel;//时段标签
            private String workTimeStatus;//评议状态
            private String isUpdateStatus;//打卡更新状态
            private String attendanceWifiCode;  //wifi code
            private String attendanceWifiName;  //wifi名称;
            private String attEquipmentName;
            /**
             * The only primitive field here: unlike the String fields it cannot be null, and it
             * reads 0 until setWifiOrAddressOrWaiQing stores another value.
             */
            private int mWifiOrAddressOrWaiQing;

            public String getAttEquipmentName() {
                return attEquipmentName;
            }

            public void setAttEquipmentName(String attEquipmentName) {
                this.attEquipmentName = attEquipmentName;
            }

            /**
             * The getter and setter drop the field's m prefix, so code using them names the value
             * wifiOrAddressOrWaiQing.
             */
            public int getWifiOrAddressOrWaiQing() {
                return mWifiOrAddressOrWaiQing;
            }

            /**
             * Returns this instead of void so calls can be chained; for example,
             * record.setWifiOrAddressOrWaiQing(1).getWifiOrAddressOrWaiQing() yields 1.
             */
            public RecordListBean setWifiOrAddressOrWaiQing(int wifiOrAddressOrWaiQing) {
                mWifiOrAddressOrWaiQing = wifiOrAddressOrWaiQing;
                return this;
            }

            public String getAttendanceAddressLongitudeAndLatitude() {
                return attendanceAddressLongitudeAndLatitude;
            }

            public void setAttendanceAddressLongitudeAndLatitude(String attendanceAddressLongitudeAndLatitude) {
                this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
            }

            public String getAttendanceAddressName() {
                return attendanceAddressName;
            }

            public void setAttendanceAddressName(String attendanceAddressName) {
                this.attendanceAddressName = attendanceAddressName;
            }

            public String getAttendanceAddressRange() {
                return attendanceAddressRange;
            }

            public void setAttendanceAddressRange(String attendanceAddressRange) {
                this.attendanceAddressRange = attendanceAddressRange;
            }

            public String getAttendanceWifiCode() {
                return attendanceWifiCode;
            }

            public void setAttendanceWifiCode(String attendanceWifiCode) {
                this.attendanceWifiCode = attendanceWifiCode;
            }

            public String getAttendanceWifiName() {
                return attendanceWifiName;
            }

            public void setAttendanceWifiName(String attendanceWifiName) {
                this.attendanceWifiName = attendanceWifiName;
            }

            public String getClockInTag() {
                return clockInTag;
            }

            public void setClockInTag(String clockInTag) {
                this.clockInTag = clockInTag;
            }

            public String getClockInTime() {
                return clockInTime;
            }

            public void setClockInTime(String clockInTime) {
                this.clockInTime = clockInTime;
            }

            public String getClockModeTag() {
                return clockModeTag;
            }

            public void setClockModeTag(String clockModeTag) {
                this.clockModeTag = clockModeTag;
            }

            public String getIsUpdateStatus() {
                return isUpdateStatus;
            }

            public void setIsUpdateStatus(String isUpdateStatus) {
                this.isUpdateStatus = isUpdateStatus;
            }

            public String getRealityClockInTime() {
                return realityClockInTime;
            }

            public void setRealityClockInTime(String realityClockInTime) {
                this.realityClockInTime = realityClockInTime;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRosterLabel() {
                return rosterLabel;
            }

            public void setRosterLabel(String rosterLabel) {
                this.rosterLabel = rosterLabel;
            }

            public String getWorkTimeStatus() {
                return workTimeStatus;
            }

            public void setWorkTimeStatus(String workTimeStatus) {
                this.workTimeStatus = workTimeStatus;
            }

            public String getWorkflowTypeName() {
                return workflowTypeName;
            }

            public void setWorkflowTypeName(String workflowTypeName) {
                this.workflowTypeName = workflowTypeName;
            }
        }
    }
}
