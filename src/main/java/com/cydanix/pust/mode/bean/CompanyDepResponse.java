/*
 * Holds a reply with a list of DataBean entries, each carrying userId, phone and status as
 * Strings, all reached through bare getters and setters.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Department members matched by phone number, with their status in the department.
 */
public class CompanyDepResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null when unset, and the getter returns the held list itself rather than a copy.
     */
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

        /**
         * Nothing here enforces a unique userId, so duplicate entries stay in the list in their
         * given order.
         */
        private String userId;
        private String phone;
        /**
         * status is text, so compare it with equals rather than reading it as a number or flag.
         */
        private String status;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
