/*
 * Models one page of access records: the code, message and timestamp of the reply, the page count,
 * and a list of DataBean rows, all as text. The caller reads getData() for the rows and getPages()
 * to know whether more pages remain.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Paged response of accessRecord/list. pages is the page count as text.
 */
public class AccessRecordListResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null, not an empty list, when the reply has no data key, so guard before iterating or
     * calling size().
     */
    private List<DataBean> data;
    /**
     * Parse it before comparing with the page asked for: with pages "3", a request for pageNum "3"
     * fetched the last page and no further request is needed.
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
         * Record id as text; the getters of this row return null for any key missing from the
         * reply.
         */
        private String id;
        private String type;
        private String status;
        /**
         * Text flag, compared as a string; "1".equals(getIsInvalid()) stays safe when it is null.
         */
        private String isInvalid;
        private String userName;
        private String userPhone;
        private String carCode;
        private String address;
        private String itemDoorName;
        /**
         * One time string per row, kept as the server sent it and not parsed here.
         */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsInvalid() {
            return isInvalid;
        }

        public void setIsInvalid(String isInvalid) {
            this.isInvalid = isInvalid;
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

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getItemDoorName() {
            return itemDoorName;
        }

        public void setItemDoorName(String itemDoorName) {
            this.itemDoorName = itemDoorName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
