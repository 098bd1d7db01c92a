/*
 * Holds a reply whose data is a nested DataBean holding a single String, hasDuplicate, alongside
 * the usual three String fields.
 */
package com.cydanix.pust.mode.bean;

/**
 * Name check result; hasDuplicate "0" means the name is free.
 */
public class CheckNameBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null when unset, and getData().getHasDuplicate() then throws NullPointerException.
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
         * hasDuplicate is a String, not a boolean. The form "0".equals(value) compares it and
         * stays null-safe.
         */
        private String hasDuplicate;

        public String getHasDuplicate() {
            return hasDuplicate;
        }

        public void setHasDuplicate(String hasDuplicate) {
            this.hasDuplicate = hasDuplicate;
        }
    }
}
