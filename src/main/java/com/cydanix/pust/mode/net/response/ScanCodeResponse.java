/*
 * Holds a server reply to a scanned code: an envelope of httpCode, msg and timestamp wrapping one
 * DataBean of the person's details. Every value, including times and the status, is kept as a
 * String. Each field stays null until its setter is called, so readers must null-check data and
 * each field before use.
 */
package com.cydanix.pust.mode.net.response;

/**
 * The person behind a scanned access code.
 */
public class ScanCodeResponse {

    /**
     * The status code is text, so compare it as a String rather than as a number.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called. getData returns the same object that was set, so changes made
     * through it are seen by this response.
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

    /**
     * Static nested, so it can be built without a ScanCodeResponse instance.
     */
    public static class DataBean {

        private String userName;
        private String userPhone;
        private String address;
        private String itemName;
        private String roomId;
        private String carCode;
        /**
         * Held as text with no unit given here; parse it before doing any arithmetic.
         */
        private String lengthOfStay;
        private String applicationTime;
        private String invitationTime;
        /**
         * Kept as a plain String; this class maps no status values to meanings.
         */
        private String auditStatus;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getLengthOfStay() {
            return lengthOfStay;
        }

        public void setLengthOfStay(String lengthOfStay) {
            this.lengthOfStay = lengthOfStay;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
