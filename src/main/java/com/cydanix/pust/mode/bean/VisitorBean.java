/*
 * Wraps one visitor registration lookup: the usual status strings plus a single ownerVisitor
 * object. The nested OwnerVisitorBean pairs the host's name, room number and phone with the
 * visitor's name, phone and time. ownerVisitor is null until set, so callers must check it before
 * reading any names.
 */
package com.cydanix.pust.mode.bean;

/**
 * A visitor registration found by its QR code or phone.
 */
public class VisitorBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * The payload field is named ownerVisitor instead of data, so code written for the data-based
     * responses cannot read it under that name.
     */
    private OwnerVisitorBean ownerVisitor;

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

    public OwnerVisitorBean getOwnerVisitor() {
        return ownerVisitor;
    }

    public void setOwnerVisitor(OwnerVisitorBean ownerVisitor) {
        this.ownerVisitor = ownerVisitor;
    }

    public static class OwnerVisitorBean {

        /**
         * Every field, visitorTime included, is stored as text, so no time or phone format is
         * checked here.
         */
        private String id;
        private String ownerName;
        /**
         * ownerRoomno is a string, so a room such as "0102" keeps its leading zero.
         */
        private String ownerRoomno;
        private String ownerPhone;
        private String visitorName;
        private String visitorPhone;
        private String visitorTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerRoomno() {
            return ownerRoomno;
        }

        public void setOwnerRoomno(String ownerRoomno) {
            this.ownerRoomno = ownerRoomno;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getVisitorPhone() {
            return visitorPhone;
        }

        public void setVisitorPhone(String visitorPhone) {
            this.visitorPhone = visitorPhone;
        }

        public String getVisitorTime() {
            return visitorTime;
        }

        public void setVisitorTime(String visitorTime) {
            this.visitorTime = visitorTime;
        }
    }
}
