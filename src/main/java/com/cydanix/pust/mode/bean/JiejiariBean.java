/*
 * Holds a response made of the shared envelope fields and a list of entries, each naming a holiday
 * with a start time and an end time as strings.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Public holidays with their dates.
 */
public class JiejiariBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * null until set; the getter returns the stored list, not a copy.
     */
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

    public static class DataBean {

        private String holidayName;
        /**
         * Start and end are separate unparsed strings; nothing here ensures the end is not before
         * the start, and whether the end is inclusive is not fixed by this class.
         */
        private String holidayStartTime;
        private String holidayEndTime;

        public String getHolidayName() {
            return holidayName;
        }

        public void setHolidayName(String holidayName) {
            this.holidayName = holidayName;
        }

        public String getHolidayStartTime() {
            return holidayStartTime;
        }

        public void setHolidayStartTime(String holidayStartTime) {
            this.holidayStartTime = holidayStartTime;
        }

        public String getHolidayEndTime() {
            return holidayEndTime;
        }

        public void setHolidayEndTime(String holidayEndTime) {
            this.holidayEndTime = holidayEndTime;
        }
    }
}
