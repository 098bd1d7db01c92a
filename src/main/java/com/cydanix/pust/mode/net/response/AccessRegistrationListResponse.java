/*
 * Models one page of access registrations: code, message, timestamp, the rows as DataBean objects
 * and the total record count, every value as text. Unlike the access record list, it reports total
 * instead of pages, so a caller derives the page count from total and its own page size.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Paged response of accessRegistration/list. total is the record count as text.
 */
public class AccessRegistrationListResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null when the reply omits data, so check it before looping over the rows.
     */
    private List<DataBean> data;
    /**
     * Example page count: total "45" with a page size of 20 gives (45 + 20 - 1) / 20 = 3 pages of
     * 20, 20 and 5 rows; Integer.parseInt throws on null, so check the value first.
     */
    private String total;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class DataBean {

        private String id;
        private String userName;
        /**
         * Identity code as text; no mapping to names is done here.
         */
        private String identityType;
        private String address;
        private String carCode;
        private String itemDoorName;
        /**
         * passageTime and updateTime are separate strings taken as sent; neither is parsed or
         * checked against the other.
         */
        private String passageTime;
        private String updateTime;
        private String accessSignsTag;
        /**
         * Text flag; compare it as a string, literal first, so an absent key (null) does not
         * throw.
         */
        private String isUnusualBodyTemperature;
        /**
         * The reading stays text; Double.parseDouble("36.5") gives 36.5 for arithmetic, and both
         * null and non-numeric text make it throw.
         */
        private String bodyTemperature;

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

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getItemDoorName() {
            return itemDoorName;
        }

        public void setItemDoorName(String itemDoorName) {
            this.itemDoorName = itemDoorName;
        }

        public String getPassageTime() {
            return passageTime;
        }

        public void setPassageTime(String passageTime) {
            this.passageTime = passageTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAccessSignsTag() {
            return accessSignsTag;
        }

        public void setAccessSignsTag(String accessSignsTag) {
            this.accessSignsTag = accessSignsTag;
        }

        public String getIsUnusualBodyTemperature() {
            return isUnusualBodyTemperature;
        }

        public void setIsUnusualBodyTemperature(String isUnusualBodyTemperature) {
            this.isUnusualBodyTemperature = isUnusualBodyTemperature;
        }

        public String getBodyTemperature() {
            return bodyTemperature;
        }

        public void setBodyTemperature(String bodyTemperature) {
            this.bodyTemperature = bodyTemperature;
        }
    }
}
