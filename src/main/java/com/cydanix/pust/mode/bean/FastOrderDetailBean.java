/*
 * Wraps one ticket DataBean with status code, message and timestamp Strings. The ticket keeps its
 * type both as ticketType and as ticketTypeName, along with workPosition, workContent, the
 * reporter's name, phone and image, and updateTime, all as Strings.
 */
package com.cydanix.pust.mode.bean;

/**
 * Detail of one quick repair ticket. ticketType "0" personal, "1" public.
 */
public class FastOrderDetailBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData runs, so a bean whose setData was never called returns null from
     * getData().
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
         * ticketType is text, so "0" and "1" are matched with equals; any other value, or null,
         * matches neither.
         */
        private String ticketType;
        /**
         * ticketTypeName is stored separately and is not derived from ticketType; setting one
         * leaves the other as it was.
         */
        private String ticketTypeName;
        private String workPosition;
        private String workContent;
        private String reporterName;
        private String reporterPhone;
        /**
         * reporterImage is a plain String; nothing here checks or loads it.
         */
        private String reporterImage;
        /**
         * updateTime stays text, so ordering tickets by it compares strings unless the caller
         * parses it.
         */
        private String updateTime;

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getWorkPosition() {
            return workPosition;
        }

        public void setWorkPosition(String workPosition) {
            this.workPosition = workPosition;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getReporterPhone() {
            return reporterPhone;
        }

        public void setReporterPhone(String reporterPhone) {
            this.reporterPhone = reporterPhone;
        }

        public String getReporterImage() {
            return reporterImage;
        }

        public void setReporterImage(String reporterImage) {
            this.reporterImage = reporterImage;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
