/*
 * Stores a page count, status code, message and timestamp, all as strings, with a list of entries.
 * Each entry pairs an id and type with descriptive names, a user-name string, a time tip and a
 * list of time strings. Every accessor reads or writes one field directly, with no checks.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class TaskArrayTotalListDataBean {
    /**
     * pages is text, not a number. Turning it into a page limit needs Integer.parseInt, which
     * throws NumberFormatException on null or non-digits, so callers should guard the call.
     */
    private String pages;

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

    public static class DataBean {
        private String arrayId;
        private String arrayType;

        private String desName;
        private String depName;
        /**
         * userNames is stored as one String, while timeZones below is a List, and the class does
         * no splitting of it.
         */
        private String userNames;
        private String timeTip;
        /**
         * The getter returns this very list, so changes made to it show through the bean. It is
         * null until set.
         */
        private List<String> timeZones;

        public String getDesName() {
            return desName;
        }

        public void setDesName(String desName) {
            this.desName = desName;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getTimeTip() {
            return timeTip;
        }

        public void setTimeTip(String timeTip) {
            this.timeTip = timeTip;
        }

        public List<String> getTimeZones() {
            return timeZones;
        }

        public void setTimeZones(List<String> timeZones) {
            this.timeZones = timeZones;
        }
    
        public String getArrayId() {
            return arrayId;
        }

        public void setArrayId(String arrayId) {
            this.arrayId = arrayId;
        }

        public String getArrayType() {
            return arrayType;
        }

        public void setArrayType(String arrayType) {
            this.arrayType = arrayType;
        }
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
