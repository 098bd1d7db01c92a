/*
 * Holds a list of entries, each with a user name, an attendance name, a late count and a time, all
 * as strings. It sits beside the string fields httpCode, msg and timestamp. There is no logic, so
 * any ordering or ranking of the list is whatever order it was filled in.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AttendanceStatisticsLeaderboardWanDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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

    public static class DataBean {
        private String userName;
        private String attendanceName;
        /**
         * A String, so sorting entries by this value as text would put "10" before "9"; parse it
         * to an integer before comparing.
         */
        private String lateCount;
        private String time;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAttendanceName() {
            return attendanceName;
        }

        public void setAttendanceName(String attendanceName) {
            this.attendanceName = attendanceName;
        }

        public String getLateCount() {
            return lateCount;
        }

        public void setLateCount(String lateCount) {
            this.lateCount = lateCount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
