/*
 * Carries a response envelope whose data part is a single object rather than a list, and that
 * object holds one value, maximumOverTimeHours, as text.
 */
package com.cydanix.pust.mode.bean;

public class UserOverTimeBean {

    private String msg;
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
     * This is an inner, non-static class, so creating one requires a UserOverTimeBean instance.
     */
    public class DataEntity {

        /**
         * Kept as a String, so a caller that needs an hour count must parse it and deal with null
         * or non-numeric text itself.
         */
        private String maximumOverTimeHours;

        public void setMaximumOverTimeHours(String maximumOverTimeHours) {
            this.maximumOverTimeHours = maximumOverTimeHours;
        }

        public String getMaximumOverTimeHours() {
            return maximumOverTimeHours;
        }
    }
}
