/*
 * Models a response envelope whose data describes one day of attendance for a user: rest and group
 * flags, two start and end time pairs, and a list of clock-in records. DataBean and RecordListBean
 * are static nested classes, so either can be created with new without an outer instance, unlike
 * the inner classes in AttendanceClockFastDetailDataBean. Every value is a String with no parsing.
 * In RecordListBean only workflowTypeName and realityClockInTime start as empty strings; every
 * other field starts null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AttendanceClockGetUserRecordByDayListDataBean {

    /**
     * Null until setData is called, so getData().getRecordList() throws NullPointerException on a
     * bean that was never given data.
     */
    private DataBean data;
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
     * Static nested, so new AttendanceClockGetUserRecordByDayListDataBean.DataBean() works
     * directly, with no enclosing instance.
     */
    public static class DataBean {

        /**
         * isAllDayRest and isJoinAttendanceGroup hold flags as text, so callers compare strings to
         * read them.
         */
        private String isAllDayRest;
        private String isJoinAttendanceGroup;
        /**
         * firstWorkTime with firstTimeOffWork and secondWorkingTime with secondTimeOffWork form
         * two start and end pairs; nothing here orders, parses or validates them.
         */
        private String firstTimeOffWork;
        private String firstWorkTime;
        private String secondTimeOffWork;
        private String secondWorkingTime;
        private List<RecordListBean> recordList;

        public void setIsAllDayRest(String isAllDayRest) {
            this.isAllDayRest = isAllDayRest;
        }

        public String getIsAllDayRest() {
            return isAllDayRest;
        }

        public void setIsJoinAttendanceGroup(String isJoinAttendanceGroup) {
            this.isJoinAttendanceGroup = isJoinAttendanceGroup;
        }

        public String getIsJoinAttendanceGroup() {
            return isJoinAttendanceGroup;
        }

        public String getFirstTimeOffWork() {
            return firstTimeOffWork;
        }

        public void setFirstTimeOffWork(String firstTimeOffWork) {
            this.firstTimeOffWork = firstTimeOffWork;
        }

        public String getFirstWorkTime() {
            return firstWorkTime;
        }

        public void setFirstWorkTime(String firstWorkTime) {
            this.firstWorkTime = firstWorkTime;
        }

        public String getSecondTimeOffWork() {
            return secondTimeOffWork;
        }

        public void setSecondTimeOffWork(String secondTimeOffWork) {
            this.secondTimeOffWork = secondTimeOffWork;
        }

        public String getSecondWorkingTime() {
            return secondWorkingTime;
        }

        public void setSecondWorkingTime(String secondWorkingTime) {
            this.secondWorkingTime = secondWorkingTime;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /**
         * Stores the list reference as given, null included, with no copy.
         */
        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * Setters mix two styles: recordId, isUpdateStatus, remark, photo, workflowTypeName and
         * isUpdate return this, while the rest return void. So r.setRemark("x").setPhoto("p")
         * compiles, but a chain must end at a void setter such as setClockInTag.
         */
        public static class RecordListBean {
            private String recordId;
            private String addressLongitudeAndLatitude;
            private String clockInAddress;
            private String clockInTag;
            private String clockInWifi;
            private String clockModeTag;
            private String rosterLabel;
            private String wifiCode;
            private String workTimeStatus;
            /**
             * isUpdate and isUpdateStatus are two separate fields; setting one leaves the other
             * unchanged.
             */
            private String isUpdate;
            private String remark;
            private String photo;
            private String isUpdateStatus;
            private String attEquipmentName;
            /**
             * Starts as "" so a new record returns an empty string rather than null, but
             * setWorkflowTypeName(null) replaces that, and the getter then returns null.
             */
            private String workflowTypeName = "";

            public String getAttEquipmentName() {
                return attEquipmentName;
            }

            public void setAttEquipmentName(String attEquipmentName) {
                this.attEquipmentName = attEquipmentName;
            }

            public String getRecordId() {
                return recordId;
            }

            public RecordListBean setRecordId(String recordId) {
                this.recordId = recordId;
                return this;
            }

            public String getIsUpdateStatus() {
                return isUpdateStatus;
            }

            public RecordListBean setIsUpdateStatus(String isUpdateStatus) {
                this.isUpdateStatus = isUpdateStatus;
                return this;
            }

            public String getRemark() {
                return remark;
            }

            public RecordListBean setRemark(String remark) {
                this.remark = remark;
                return this;
            }

            public String getPhoto() {
                return photo;
            }

            public RecordListBean setPhoto(String photo) {
                this.photo = photo;
                return this;
            }

            public String getWorkflowTypeName() {
                return workflowTypeName;
            }

            public RecordListBean setWorkflowTypeName(String workflowTypeName) {
                this.workflowTypeName = workflowTypeName;
                return this;
            }

            public String getIsUpdate() {
                return isUpdate;
            }

            public RecordListBean setIsUpdate(String isUpdate) {
                this.isUpdate = isUpdate;
                return this;
            }

            /**
             * Has the same empty-string default as workflowTypeName; it is declared among the
             * methods, but field initialisers still run during construction, so its position
             * changes nothing.
             */
            private String realityClockInTime = "";

            public String getAddressLongitudeAndLatitude() {
                return addressLongitudeAndLatitude;
            }

            public void setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
                this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
            }

            public String getClockInAddress() {
                return clockInAddress;
            }

            public void setClockInAddress(String clockInAddress) {
                this.clockInAddress = clockInAddress;
            }

            public String getClockInTag() {
                return clockInTag;
            }

            public void setClockInTag(String clockInTag) {
                this.clockInTag = clockInTag;
            }

            public String getClockInWifi() {
                return clockInWifi;
            }

            public void setClockInWifi(String clockInWifi) {
                this.clockInWifi = clockInWifi;
            }

            public String getClockModeTag() {
                return clockModeTag;
            }

            public void setClockModeTag(String clockModeTag) {
                this.clockModeTag = clockModeTag;
            }

            public String getRealityClockInTime() {
                return realityClockInTime;
            }

            public void setRealityClockInTime(String realityClockInTime) {
                this.realityClockInTime = realityClockInTime;
            }

            public String getRosterLabel() {
                return rosterLabel;
            }

            public void setRosterLabel(String rosterLabel) {
                this.rosterLabel = rosterLabel;
            }

            public String getWifiCode() {
                return wifiCode;
            }

            public void setWifiCode(String wifiCode) {
                this.wifiCode = wifiCode;
            }

            public String getWorkTimeStatus() {
                return workTimeStatus;
            }

            /**
             * Stored as text with no check against any set of values.
             */
            public void setWorkTimeStatus(String workTimeStatus) {
                this.workTimeStatus = workTimeStatus;
            }
        }
    }
}
