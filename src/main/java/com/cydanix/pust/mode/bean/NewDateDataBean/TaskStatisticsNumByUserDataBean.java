/*
 * Holds one user's task counts by state inside the usual envelope of code, message and timestamp.
 * One DataBean carries four independent count strings, and nothing here relates them to each
 * other.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

/**
 * Meter reading task counts of one user by state.
 */
public class TaskStatisticsNumByUserDataBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until set, so getData().getCompleteNum() throws NullPointerException when the payload
     * is missing.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four counts are separate text values with no total field, so a total must be built
         * by parsing each: "5", "1", "2" and "0" give 8. A null field makes Integer.parseInt
         * throw, so give it a default first.
         */
        private String completeNum;
        private String lateMeterReadingNum;
        private String unfinishedNum;
        private String overdueNum;

        public String getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(String completeNum) {
            this.completeNum = completeNum;
        }

        public String getLateMeterReadingNum() {
            return lateMeterReadingNum;
        }

        public void setLateMeterReadingNum(String lateMeterReadingNum) {
            this.lateMeterReadingNum = lateMeterReadingNum;
        }

        public String getUnfinishedNum() {
            return unfinishedNum;
        }

        public void setUnfinishedNum(String unfinishedNum) {
            this.unfinishedNum = unfinishedNum;
        }

        public String getOverdueNum() {
            return overdueNum;
        }

        public void setOverdueNum(String overdueNum) {
            this.overdueNum = overdueNum;
        }
    }
}
