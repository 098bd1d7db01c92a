/*
 * Holds one data object with two lists of date strings, one named unusual and one named normal
 * clock. It sits beside the string fields httpCode, msg and timestamp. The class does no parsing
 * or checking of the dates or their format.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AttendanceStatisticsTeamYiChangDataBean {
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
         * Each element is a raw date string. Nothing here stops the same date from appearing in
         * both lists or requires either list to be non-null.
         */
        private List<String> unusualDateList;
        private List<String> normalClockDateList;

        public List<String> getUnusualDateList() {
            return unusualDateList;
        }

        public void setUnusualDateList(List<String> unusualDateList) {
            this.unusualDateList = unusualDateList;
        }

        public List<String> getNormalClockDateList() {
            return normalClockDateList;
        }

        public void setNormalClockDateList(List<String> normalClockDateList) {
            this.normalClockDateList = normalClockDateList;
        }
    }
}
