/*
 * Holds a reply with a header (httpCode, msg, timestamp) and one DataBean describing a user by id,
 * userName, userPhone and userAvatar, plus two String flags, isCompany and isDep. Accessors only
 * read or write their field, and every value stays null until set.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class UserPhoneDateBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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

    /**
     * Only one user is held per reply; there is no list here. A missing user shows up as a null
     * data field, not an empty object.
     */
    public static class DataBean {
        private String id;
        private String userName;
        private String userPhone;
        private String userAvatar;
        /**
         * isCompany and isDep are Strings, not booleans, so any test on them compares text with
         * equals. Both are null until set, and nothing here restricts their values.
         */
        private String isCompany;
        private String isDep;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getIsCompany() {
            return isCompany;
        }

        public void setIsCompany(String isCompany) {
            this.isCompany = isCompany;
        }

        public String getIsDep() {
            return isDep;
        }

        public void setIsDep(String isDep) {
            this.isDep = isDep;
        }
    }
}
