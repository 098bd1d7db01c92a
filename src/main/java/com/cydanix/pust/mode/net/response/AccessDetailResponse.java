/*
 * Models the reply to a detail request as an envelope of code, message and timestamp around one
 * DataBean of visit fields. Every value is a String, so each code, flag and time reaches the
 * caller as text and must be parsed or compared with equals. When a Gson reader fills it, fields
 * are matched to JSON keys by name, and any key the reply lacks stays null.
 */
package com.cydanix.pust.mode.net.response;

/**
 * Response of the access invite / visit detail calls. All codes and flags are text ("0", "1"...).
 */
public class AccessDetailResponse {

    /**
     * Compare it as a string, with the literal first, so a missing code (null) does not throw.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null when the reply has no data object, so getData() must be checked before its fields are
     * read.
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
     * Static, so it can be created without an outer AccessDetailResponse instance; it holds one
     * visit or invitation record.
     */
    public static class DataBean {

        private String visitorName;
        private String visitorPhone;
        /**
         * Identity code as text, while InvitationLinkBody sends the same name as an int; convert
         * before comparing, e.g. Integer.parseInt(getVisitorIdentity()), which throws on null.
         */
        private String visitorIdentity;
        private String address;
        private String roomId;
        private String itemName;
        private String carCode;
        /**
         * Same text-versus-int split as visitorIdentity, against InvitationLinkBody.lengthOfStay.
         */
        private String lengthOfStay;
        /**
         * applicationTime, invitationTime, visitTime and auditTime are kept exactly as the server
         * sent them; no date parsing happens here.
         */
        private String applicationTime;
        private String invitationTime;
        private String visitTime;
        /**
         * The same text value that AccessDetailBody.setAuditStatus carries as a string when a
         * visit is accepted or rejected.
         */
        private String auditStatus;
        private String auditPeopleName;
        private String auditTime;
        /**
         * A text flag such as "0" or "1"; "1".equals(getIsInvalid()) avoids a NullPointerException
         * when the key is absent.
         */
        private String isInvalid;
        private String invalidLink;
        private String invalidTime;
        /**
         * Text, as is the visitingStatus filter that AccessRecordListBody sends.
         */
        private String visitingStatus;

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

        public String getVisitorIdentity() {
            return visitorIdentity;
        }

        public void setVisitorIdentity(String visitorIdentity) {
            this.visitorIdentity = visitorIdentity;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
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

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditPeopleName() {
            return auditPeopleName;
        }

        public void setAuditPeopleName(String auditPeopleName) {
            this.auditPeopleName = auditPeopleName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getIsInvalid() {
            return isInvalid;
        }

        public void setIsInvalid(String isInvalid) {
            this.isInvalid = isInvalid;
        }

        public String getInvalidLink() {
            return invalidLink;
        }

        public void setInvalidLink(String invalidLink) {
            this.invalidLink = invalidLink;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        /**
         * Returns null when the key was missing, like every getter in this class.
         */
        public String getVisitingStatus() {
            return visitingStatus;
        }

        public void setVisitingStatus(String visitingStatus) {
            this.visitingStatus = visitingStatus;
        }
    }
}
