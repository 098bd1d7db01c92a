/*
 * Holds a single setting, locationStatus, inside data, next to httpCode, msg and timestamp.
 * Callers reach it through getData().getLocationStatus(), which throws NullPointerException if
 * data is absent.
 */
package com.cydanix.pust.mode.net.response;

/**
 * Location setting of the company; locationStatus "1" means location is switched on.
 */
public class GpsResponse {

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

    public static class DataBean {

        /**
         * locationStatus is a String, so test it with equals, as in "1".equals(status), which
         * returns false for null instead of throwing.
         */
        private String locationStatus;

        public String getLocationStatus() {
            return locationStatus;
        }

        public void setLocationStatus(String locationStatus) {
            this.locationStatus = locationStatus;
        }
    }
}
