/*
 * Wraps a single DataBean with status code, message and timestamp Strings; that DataBean holds
 * only equipmentUsage.
 */
package com.cydanix.pust.mode.bean;

/**
 * Result of a meter replacement: the usage of the old meter.
 */
public class EquipmentReplaceResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData runs, so callers check it before calling getEquipmentUsage().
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

    public static class DataBean {

        /**
         * equipmentUsage is a String that starts null, so any arithmetic with it needs a null
         * check and parsing first.
         */
        private String equipmentUsage;

        public String getEquipmentUsage() {
            return equipmentUsage;
        }

        public void setEquipmentUsage(String equipmentUsage) {
            this.equipmentUsage = equipmentUsage;
        }
    }
}
