/*
 * Carries a per-status head count: a response envelope of httpCode, msg and timestamp around a
 * single DataBean holding nine counters, each a String. DataBean is a static nested class, so it
 * can be built on its own and attached with setData. The accessors only store and return values.
 */
package com.cydanix.pust.mode.bean;

public class NumByStatusBean {

    /**
     * A single object, not a list. It stays null until setData is called, so getData() needs a
     * null check before any counter is read.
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
     * Static, unlike the row classes in the neighbouring beans, so new NumByStatusBean.DataBean()
     * works without an enclosing instance.
     */
    public static class DataBean {

        private String countAllClockedUserNum;  //应打需打卡的人数
        private String countUnClockUserNum;  //无需打卡的人数
        private String countNotClockedUserNum;  //未打卡的人数
        private String countClockSuccessUserNum;  //已打卡的人数
        /**
         * These counters are Strings like the ones above. To add countLateUserNum "3" and
         * countLeaveEarlyUserNum "2", parse each one first to get 5; plain string concatenation
         * would give "32".
         */
        private String countAbsenteeismUserNum;
        private String countAskForLeaveUserNum;
        private String countFieldServiceUserNum;
        private String countLateUserNum;
        private String countLeaveEarlyUserNum;

        public String getCountAllClockedUserNum() {
            return countAllClockedUserNum;
        }

        /**
         * Returns this, so it can be chained, as in new
         * DataBean().setCountAllClockedUserNum("10").setCountUnClockUserNum("2").
         */
        public DataBean setCountAllClockedUserNum(String countAllClockedUserNum) {
            this.countAllClockedUserNum = countAllClockedUserNum;
            return this;
        }

        public String getCountUnClockUserNum() {
            return countUnClockUserNum;
        }

        public DataBean setCountUnClockUserNum(String countUnClockUserNum) {
            this.countUnClockUserNum = countUnClockUserNum;
            return this;
        }

        public String getCountNotClockedUserNum() {
            return countNotClockedUserNum;
        }

        /**
         * From here on the setters return void, so a chain begun with the two setters above cannot
         * continue through this one or any later setter.
         */
        public void setCountNotClockedUserNum(String countNotClockedUserNum) {
            this.countNotClockedUserNum = countNotClockedUserNum;
        }

        public String getCountClockSuccessUserNum() {
            return countClockSuccessUserNum;
        }

        public void setCountClockSuccessUserNum(String countClockSuccessUserNum) {
            this.countClockSuccessUserNum = countClockSuccessUserNum;
        }

        public String getCountAbsenteeismUserNum() {
            return countAbsenteeismUserNum;
        }

        public void setCountAbsenteeismUserNum(String countAbsenteeismUserNum) {
            this.countAbsenteeismUserNum = countAbsenteeismUserNum;
        }

        public String getCountAskForLeaveUserNum() {
            return countAskForLeaveUserNum;
        }

        public void setCountAskForLeaveUserNum(String countAskForLeaveUserNum) {
            this.countAskForLeaveUserNum = countAskForLeaveUserNum;
        }

        public String getCountFieldServiceUserNum() {
            return countFieldServiceUserNum;
        }

        public void setCountFieldServiceUserNum(String countFieldServiceUserNum) {
            this.countFieldServiceUserNum = countFieldServiceUserNum;
        }

        /**
         * The leave-early and late accessors appear in the reverse order of their fields, which
         * has no effect on behavior.
         */
        public String getCountLeaveEarlyUserNum() {
            return countLeaveEarlyUserNum;
        }

        public void setCountLeaveEarlyUserNum(String countLeaveEarlyUserNum) {
            this.countLeaveEarlyUserNum = countLeaveEarlyUserNum;
        }

        public String getCountLateUserNum() {
            return countLateUserNum;
        }

        public void setCountLateUserNum(String countLateUserNum) {
            this.countLateUserNum = countLateUserNum;
        }
    }
}
