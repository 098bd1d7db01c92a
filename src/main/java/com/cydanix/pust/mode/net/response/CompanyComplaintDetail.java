/*
 * Holds the full record of one complaint, wrapped in the status trio httpCode, msg and timestamp.
 * All eight detail fields live in the nested DataBean as plain strings behind getters and setters.
 * None is validated or converted, so each may be null until set.
 */
package com.cydanix.pust.mode.net.response;

/**
 * One complaint record. complainImages holds one URL or a comma-separated list.
 */
public class CompanyComplaintDetail {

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
     * Unlike the list row in CompanyComplaintResponse, this record carries complainImages and
     * updateTime but has no id.
     */
    public static class DataBean {

        private String itemName;
        private String userName;
        /**
         * userPhone is a string, so leading zeros or a plus sign stay unchanged.
         */
        private String userPhone;
        private String userType;
        private String roomCode;
        private String content;
        /**
         * Held raw, and splitting is left to the caller: "a.jpg,b.jpg".split(",") gives two
         * entries, while "a.jpg" gives one.
         */
        private String complainImages;
        /**
         * updateTime is text in whatever format the response used, and nothing here parses it.
         */
        private String updateTime;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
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

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComplainImages() {
            return complainImages;
        }

        public void setComplainImages(String complainImages) {
            this.complainImages = complainImages;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
