/*
 * Holds an outer object with a code, a timestamp, a message and one DataBean. The DataBean carries
 * seventeen string values plus two lists of small per-type objects. DataChildBean pairs a type id
 * and name with a count string, while DataStuBean pairs the same id and name with a length string
 * and a unit string. All nested classes are static, so each can be created on its own without an
 * outer instance. Getters return what was last set, or null.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor creates an instance with
 * every field null.
 */
public class TeamMonthStatisticsBean {

    /**
     * A String, not an int; code that branches on it must parse it or compare strings, and handle
     * null.
     */
    private String httpCode;
    private String timestamp;
    /**
     * Only path to the statistics; check it for null before reading any DataBean value.
     */
    private DataBean data;
    private String msg;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so new TeamMonthStatisticsBean.DataBean() works without an outer object
     * and holds no reference to one.
     */
    public static class DataBean {

        /**
         * Every count and number here is a String, so totals or averages must be parsed by the
         * caller; an unset or non-numeric value is not caught in this class.
         */
        private String countClockUserNum;
        private String countNotClockedUserNum;
        private String countAbsenteeismUserNum;
        private String countAskForLeaveUserNum;
        private String countFieldServiceUserNum;
        private String countLeaveEarlyUserNum;
        private String countLateUserNum;
        private String numberOfMissCards;
        private String numberOfFieldWork;
        private String daysAbsentFromWork;
        private String attendanceGroupName;
        private String numberOfLate;
        private String attendanceDays;
        private String daysOff;
        private String leaveEarly;
        private String averageWorkingHours;
        /**
         * Declared last among the strings, but its accessors come first, and its setter returns
         * void while the seven countXxxUserNum setters further down return this.
         */
        private String countFreedomClockUserNum;
        /**
         * This field is a List of DataChildBean, while DataChildBean has its own String field with
         * the same name; the two hold unrelated values at different levels.
         */
        private List<DataChildBean> askUserCount;
        private List<DataStuBean> userAskDaysTotal;

        public String getCountFreedomClockUserNum() {
            return countFreedomClockUserNum;
        }

        public void setCountFreedomClockUserNum(String countFreedomClockUserNum) {
            this.countFreedomClockUserNum = countFreedomClockUserNum;
        }

        public List<DataStuBean> getUserAskDaysTotal() {
            return userAskDaysTotal;
        }

        /**
         * Stores the given list reference without copying it and returns this, so it can be
         * chained with the count setters that also return this.
         */
        public DataBean setUserAskDaysTotal(List<DataStuBean> userAskDaysTotal) {
            this.userAskDaysTotal = userAskDaysTotal;
            return this;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * until setAskUserCount is called.
         */
        public List<DataChildBean> getAskUserCount() {
            return askUserCount;
        }

        public DataBean setAskUserCount(List<DataChildBean> askUserCount) {
            this.askUserCount = askUserCount;
            return this;
        }

        public String getCountClockUserNum() {
            return countClockUserNum;
        }

        /**
         * This setter and the six after it return this, allowing chains such as
         * data.setCountClockUserNum(a).setCountLateUserNum(b).
         */
        public DataBean setCountClockUserNum(String countClockUserNum) {
            this.countClockUserNum = countClockUserNum;
            return this;
        }

        public String getCountNotClockedUserNum() {
            return countNotClockedUserNum;
        }

        public DataBean setCountNotClockedUserNum(String countNotClockedUserNum) {
            this.countNotClockedUserNum = countNotClockedUserNum;
            return this;
        }

        public String getCountAbsenteeismUserNum() {
            return countAbsenteeismUserNum;
        }

        public DataBean setCountAbsenteeismUserNum(String countAbsenteeismUserNum) {
            this.countAbsenteeismUserNum = countAbsenteeismUserNum;
            return this;
        }

        public String getCountAskForLeaveUserNum() {
            return countAskForLeaveUserNum;
        }

        public DataBean setCountAskForLeaveUserNum(String countAskForLeaveUserNum) {
            this.countAskForLeaveUserNum = countAskForLeaveUserNum;
            return this;
        }

        public String getCountFieldServiceUserNum() {
            return countFieldServiceUserNum;
        }

        public DataBean setCountFieldServiceUserNum(String countFieldServiceUserNum) {
            this.countFieldServiceUserNum = countFieldServiceUserNum;
            return this;
        }

        public String getCountLeaveEarlyUserNum() {
            return countLeaveEarlyUserNum;
        }

        public DataBean setCountLeaveEarlyUserNum(String countLeaveEarlyUserNum) {
            this.countLeaveEarlyUserNum = countLeaveEarlyUserNum;
            return this;
        }

        public String getCountLateUserNum() {
            return countLateUserNum;
        }

        public DataBean setCountLateUserNum(String countLateUserNum) {
            this.countLateUserNum = countLateUserNum;
            return this;
        }

        public String getNumberOfMissCards() {
            return numberOfMissCards;
        }

        /**
         * From here down to setAverageWorkingHours every setter returns void, so a chain must end
         * before any of them is called.
         */
        public void setNumberOfMissCards(String numberOfMissCards) {
            this.numberOfMissCards = numberOfMissCards;
        }

        public String getNumberOfFieldWork() {
            return numberOfFieldWork;
        }

        public void setNumberOfFieldWork(String numberOfFieldWork) {
            this.numberOfFieldWork = numberOfFieldWork;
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

        /**
         * leaveEarly is a separate value from countLeaveEarlyUserNum; the class keeps both and
         * never derives one from the other.
         */
        public String getLeaveEarly() {
            return leaveEarly;
        }

        public void setLeaveEarly(String leaveEarly) {
            this.leaveEarly = leaveEarly;
        }

        public String getAverageWorkingHours() {
            return averageWorkingHours;
        }

        public void setAverageWorkingHours(String averageWorkingHours) {
            this.averageWorkingHours = averageWorkingHours;
        }


        /**
         * Static, so entries for the askUserCount list can be built directly with new
         * TeamMonthStatisticsBean.DataBean.DataChildBean(); all three setters return this.
         */
        public static class DataChildBean {

            private String askTypeId;
            private String askTypeName;
            /**
             * Held as a String like the other values, so a caller summing it across the list must
             * parse each entry.
             */
            private String askUserCount;

            public String getAskTypeId() {
                return askTypeId;
            }

            public DataChildBean setAskTypeId(String askTypeId) {
                this.askTypeId = askTypeId;
                return this;
            }

            public String getAskTypeName() {
                return askTypeName;
            }

            public DataChildBean setAskTypeName(String askTypeName) {
                this.askTypeName = askTypeName;
                return this;
            }

            public String getAskUserCount() {
                return askUserCount;
            }

            public DataChildBean setAskUserCount(String askUserCount) {
                this.askUserCount = askUserCount;
                return this;
            }
        }

        /**
         * Shares askTypeId and askTypeName with DataChildBean but is a separate class, so an
         * object of one cannot go into the other's list, and nothing here links entries across the
         * two lists by id.
         */
        public static class DataStuBean {

            private String askTypeId;
            private String askTypeName;
            /**
             * totalLength and unit are kept apart, so code that needs both has to read the two
             * fields and combine them itself.
             */
            private String totalLength;
            private String unit;

            public String getAskTypeId() {
                return askTypeId;
            }

            public DataStuBean setAskTypeId(String askTypeId) {
                this.askTypeId = askTypeId;
                return this;
            }

            public String getAskTypeName() {
                return askTypeName;
            }

            public DataStuBean setAskTypeName(String askTypeName) {
                this.askTypeName = askTypeName;
                return this;
            }

            public String getTotalLength() {
                return totalLength;
            }

            public DataStuBean setTotalLength(String totalLength) {
                this.totalLength = totalLength;
                return this;
            }

            public String getUnit() {
                return unit;
            }

            public DataStuBean setUnit(String unit) {
                this.unit = unit;
                return this;
            }
        }
    }
}
