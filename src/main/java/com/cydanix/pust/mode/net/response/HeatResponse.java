/*
 * Holds a temperature-check setting inside data, with httpCode, msg and timestamp beside it. The
 * three values in DataBean are strings, so any on/off test or range check on a measured
 * temperature is done by the caller after parsing.
 */
package com.cydanix.pust.mode.net.response;

/**
 * Body temperature check setting: isOpenDete "1"/"0" and the low and high limits as text.
 */
public class HeatResponse {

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
         * Compare with "1".equals(...) rather than ==, since == on strings tests identity, not
         * content.
         */
        private String isOpenDete;
        /**
         * microtherm and highTemperature are text. Double.parseDouble throws NumberFormatException
         * on non-numeric input and NullPointerException on null, so guard both before comparing a
         * reading.
         */
        private String microtherm;
        private String highTemperature;

        public String getIsOpenDete() {
            return isOpenDete;
        }

        public void setIsOpenDete(String isOpenDete) {
            this.isOpenDete = isOpenDete;
        }

        public String getMicrotherm() {
            return microtherm;
        }

        public void setMicrotherm(String microtherm) {
            this.microtherm = microtherm;
        }

        public String getHighTemperature() {
            return highTemperature;
        }

        public void setHighTemperature(String highTemperature) {
            this.highTemperature = highTemperature;
        }
    }
}
