/*
 * Holds a response envelope and a list of spaces, each described by three strings: a code, a space
 * type and a property value.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Parking spaces of a zone.
 */
public class ListParkingSpaceBean {

    private String httpCode;
    private String msg;
    private String timestamp;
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

    /**
     * A space has no id field; code is its only identifier-like member, and spaceType and property
     * are free strings with no allowed values defined in this class.
     */
    public static class DataBean {

        private String code;
        private String spaceType;
        private String property;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(String spaceType) {
            this.spaceType = spaceType;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }
}
