/*
 * Holds a paged list of rosters plus the string fields httpCode, msg, pages and timestamp. Each
 * entry in the nested DataBean has the roster's id, name, week and two pairs of work and off-work
 * times, all as strings. It also has a tag that starts as "0". Apart from that one initializer
 * there is no logic, and setters store their arguments as given.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AttendanceRosterListDataBean {
    private String httpCode;
    private String msg;
    /**
     * A String, not an int, so checks for further pages need an explicit parse, and a null here
     * must be handled before parsing.
     */
    private String pages;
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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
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
     * Carries fewer fields than the DataBean in AttendanceRosterDetailDataBean, with no type id,
     * punch times or use number, plus an extra tag.
     */
    public static class DataBean {
        private String id;
        private String attendanceRosterName;
        private String attendanceRosterWeek;
        private String firstWorkTime;
        private String firstTimeOffWork;
        private String secondWorkingTime;
        private String secondTimeOffWork;
        /**
         * Starts as "0" on every new instance, so getTag never returns null unless setTag(null) is
         * called explicitly.
         */
        private String tag = "0";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttendanceRosterName() {
            return attendanceRosterName;
        }

        public void setAttendanceRosterName(String attendanceRosterName) {
            this.attendanceRosterName = attendanceRosterName;
        }

        public String getAttendanceRosterWeek() {
            return attendanceRosterWeek;
        }

        public void setAttendanceRosterWeek(String attendanceRosterWeek) {
            this.attendanceRosterWeek = attendanceRosterWeek;
        }

        public String getFirstWorkTime() {
            return firstWorkTime;
        }

        public void setFirstWorkTime(String firstWorkTime) {
            this.firstWorkTime = firstWorkTime;
        }

        public String getFirstTimeOffWork() {
            return firstTimeOffWork;
        }

        public void setFirstTimeOffWork(String firstTimeOffWork) {
            this.firstTimeOffWork = firstTimeOffWork;
        }

        public String getSecondWorkingTime() {
            return secondWorkingTime;
        }

        public void setSecondWorkingTime(String secondWorkingTime) {
            this.secondWorkingTime = secondWorkingTime;
        }

        public String getSecondTimeOffWork() {
            return secondTimeOffWork;
        }

        public void setSecondTimeOffWork(String secondTimeOffWork) {
            this.secondTimeOffWork = secondTimeOffWork;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Replaces the default "0" with whatever is passed, including null, because no check
         * guards the value.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
