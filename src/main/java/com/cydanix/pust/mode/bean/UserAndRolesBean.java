/*
 * Wraps a response envelope (message, HTTP code, timestamp and two record counts) around a list of
 * user entries, each carrying a roles string, an avatar string and a user id. All values are
 * Strings stored exactly as given, with no validation, and each one stays null until its setter
 * runs.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class UserAndRolesBean {

    private String msg;
    private String iTotalRecords;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    /**
     * The list passed to setData is kept as it is and returned by getData, so it may be null and
     * it is shared with whoever supplied it.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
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

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * UserAndRolesBean.
     */
    public class DataEntity {

        private String roles;
        private String userAvatar;
        private String userId;

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoles() {
            return roles;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserId() {
            return userId;
        }
    }
}
