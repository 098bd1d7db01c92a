/*
 * Holds a monthly attendance detail for one user as plain value objects. An outer envelope carries
 * httpCode, msg and timestamp beside a nested DataBean, and DataBean carries the counts and times
 * plus a list of AskTimeTotal entries. Every value, counts and times included, is stored as a
 * String, so readers must parse it before comparing or adding. Nothing is computed or checked
 * here. Each getter returns exactly what the matching setter stored, and a field that is never set
 * stays null.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

public class AttendanceStatisticsUserStaDetailByMonthDataBean {

    /**
     * Null until setData is called, since nothing in this class creates it. Callers chaining
     * getData().getX() must check it first.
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
     * Static nested, so a DataBean can be created on its own without an enclosing envelope
     * instance.
     */
    public static class DataBean {

        private String attendanceDays;
        private String numberOfLate;
        private String earlyTime;
        private String lateTime;
        private String daysAbsentFromWork;
        private String userName;
        private String fieldWork;
        private String daysOff;
        private String attendanceGroupName;
        /**
         * Starts as an empty string, while the other fields here start as null. getLeaveEarly
         * therefore returns "" until it is set, although setLeaveEarly(null) can still make it
         * null.
         */
        private String leaveEarly="";
        private String numberOfMissingCards;
        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * getAskTimeTotal. A null list stays null and does not become an empty list.
         */
        private List<AskTimeTotal> askTimeTotal;

        public void setAskTimeTotal(List<AskTimeTotal> askTimeTotal) {
            this.askTimeTotal = askTimeTotal;
        }

        public List<AskTimeTotal> getAskTimeTotal() {
            return askTimeTotal;
        }

        public void setEarlyTime(String earlyTime) {
            this.earlyTime = earlyTime;
        }

        public void setLateTime(String lateTime) {
            this.lateTime = lateTime;
        }

        /**
         * One entry of the askTimeTotal list. The total is a String kept beside its own unit, so
         * two entries should only be combined after checking that their units match.
         */
        public static class AskTimeTotal {

            private String total;
            private String typeName;
            private String unit;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        public String getEarlyTime() {
            return earlyTime;
        }

        public String getLateTime() {
            return lateTime;
        }

        public String getFieldWork() {
            return fieldWork;
        }

        public void setFieldWork(String fieldWork) {
            this.fieldWork = fieldWork;
        }

        public String getDaysAbsentFromWork() {
            return daysAbsentFromWork;
        }

        public void setDaysAbsentFromWork(String daysAbsentFromWork) {
            this.daysAbsentFromWork = daysAbsentFromWork;
        }

        public String getAttendanceGroupName() {
            return attendanceGroupName;
        }

        public void setAttendanceGroupName(String attendanceGroupName) {
            this.attendanceGroupName = attendanceGroupName;
        }

        public String getNumberOfLate() {
            return numberOfLate;
        }

        public void setNumberOfLate(String numberOfLate) {
            this.numberOfLate = numberOfLate;
        }

        public String getAttendanceDays() {
            return attendanceDays;
        }

        public void setAttendanceDays(String attendanceDays) {
            this.attendanceDays = attendanceDays;
        }

        public String getDaysOff() {
            return daysOff;
        }

        public void setDaysOff(String daysOff) {
            this.daysOff = daysOff;
        }

        public String getNumberOfMissingCards() {
            return numberOfMissingCards;
        }

        public void setNumberOfMissingCards(String numberOfMissingCards) {
            this.numberOfMissingCards = numberOfMissingCards;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLeaveEarly() {
            return leaveEarly;
        }

        public void setLeaveEarly(String leaveEarly) {
            this.leaveEarly = leaveEarly;
        }
    }


}
