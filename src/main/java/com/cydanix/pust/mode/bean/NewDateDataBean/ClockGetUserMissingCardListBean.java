/*
 * Holds a paged reply of httpCode, msg, timestamp, a pages count and a list of DataBean rows. Each
 * row has an id, a clock-in time, a clockInTag and a tag. Every value is a String stored as given,
 * and the list is held by reference, so tag changes made through getData are seen by every holder
 * of this bean.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Paged missed clock-ins of the user. tag "1" marks the row picked on the screen.
 */
public class ClockGetUserMissingCardListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    /**
     * The page count is text. For example, Integer.parseInt("2") gives 2, while null or non-digits
     * make parseInt throw NumberFormatException.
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

        private String id;
        private String clockInTime;
        /**
         * A separate field from tag. Setting one does not change the other.
         */
        private String clockInTag;
        /**
         * Each row keeps its own tag, so marking one row does not reset the others. Keeping only a
         * single marked row is up to the code that calls setTag.
         */
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public String getClockInTag() {
            return clockInTag;
        }

        public void setClockInTag(String clockInTag) {
            this.clockInTag = clockInTag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
