/*
 * Carries the common code, message and timestamp envelope and a list of person entries. Besides
 * three string fields, each entry has two booleans that start false and change only through their
 * setters.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Employees of a department. select / notSelect are the local picker state.
 */
public class ItemUserBean {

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

        private String userId;
        private String name;
        private String phone;
        /**
         * select and notSelect are independent fields; nothing in this class stops both from being
         * true at once, so code that treats them as opposites must keep them consistent itself.
         */
        private boolean select;
        private boolean notSelect;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isNotSelect() {
            return notSelect;
        }

        public void setNotSelect(boolean notSelect) {
            this.notSelect = notSelect;
        }
    }
}
