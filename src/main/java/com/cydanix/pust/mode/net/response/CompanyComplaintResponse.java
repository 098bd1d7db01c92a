/*
 * Holds one page of complaint rows. data is a list of short records and pages is a page count kept
 * as text, both beside the usual httpCode, msg and timestamp. Each row carries an id next to the
 * summary fields.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Paged list of complaint records.
 */
public class CompanyComplaintResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    /**
     * pages is text, so comparing it with a page number needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digit input.
     */
    private String pages;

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

    /**
     * Stores the given list reference, and nothing here replaces a null list with an empty one.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public static class DataBean {

        /**
         * id is the one field this row has that CompanyComplaintDetail.DataBean does not.
         */
        private String id;
        private String itemName;
        private String roomCode;
        private String userName;
        private String userPhone;
        /**
         * userType is raw text, and no member of this class interprets its values.
         */
        private String userType;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
