/*
 * Lists the users returned for one department and attendance status. The envelope's data is a list
 * of DataBean rows, each with an identity, display fields and a list of leave time strings. Values
 * are stored as given, with no parsing or validation.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Users of a department with one attendance status, with their leave times.
 */
public class UsersClockDetailByDepDataBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null when never set. The same list object is returned each time, not a copy.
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

        private String userId;
        /**
         * The avatar is plain text; nothing here checks or loads it.
         */
        private String userAvatar;
        private String name;
        private String groupName;
        /**
         * Each leave time is a raw string with no format enforced. The list may be null or empty,
         * so check for both before showing times.
         */
        private List<String> askForLeaveTimeList;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<String> getAskForLeaveTimeList() {
            return askForLeaveTimeList;
        }

        public void setAskForLeaveTimeList(List<String> askForLeaveTimeList) {
            this.askForLeaveTimeList = askForLeaveTimeList;
        }
    }
}
