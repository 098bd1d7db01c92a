/*
 * Holds a paged list reply as plain fields: four String header values (httpCode, msg, pages,
 * timestamp) and a list of DataBean rows. Each row has an id, a status and one nested DetailBean
 * with attendanceTime and reason. Every value is a String and stays null until its setter is
 * called. The getters and setters only read or write the field, with no checks, conversion or
 * copying.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class UserApplicationListDataBean {
    private String httpCode;
    private String msg;
    /**
     * The page count is kept as text, so a caller that needs a number must parse it. For example,
     * Integer.parseInt("3") gives 3, while a null or non-digit value makes parseInt throw
     * NumberFormatException.
     */
    private String pages;
    private String timestamp;
    /**
     * Stored by reference: setData keeps the caller's list and getData returns that same list, so
     * a change made through either one shows up in this bean.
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

    public static class DataBean {
        private String id;
        private String status;
        /**
         * Can be null even when the row itself is present, so check it before calling
         * getAttendanceTime or getReason.
         */
        private DetailBean detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private String attendanceTime;
            private String reason;

            public String getAttendanceTime() {
                return attendanceTime;
            }

            public void setAttendanceTime(String attendanceTime) {
                this.attendanceTime = attendanceTime;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
