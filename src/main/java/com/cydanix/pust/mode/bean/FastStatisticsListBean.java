/*
 * Holds one page of ticket rows plus a page count: status code, message, timestamp and pages are
 * Strings, and data is a list of DataBean rows. Each row has an id, the ticket type as both
 * ticketType and ticketTypeName, and the reporter's name, time and image.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Paged quick repair tickets of one reporter.
 */
public class FastStatisticsListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData runs; getData returns the stored list itself, so appending rows from a
     * later page to it changes this object.
     */
    private List<DataBean> data;
    /**
     * pages is text, so comparing it with a page counter means parsing it first; with a null or
     * non-numeric value, Integer.parseInt throws NumberFormatException.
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

    /**
     * Unlike FastOrderDetailBean.DataBean, this row has id and reporterTime, and it lacks that
     * bean's work fields, reporter phone and updateTime.
     */
    public static class DataBean {

        private String id;
        /**
         * ticketType and ticketTypeName are kept apart, so the name is not recomputed when the
         * code changes.
         */
        private String ticketType;
        private String ticketTypeName;
        private String reporterName;
        private String reporterTime;
        private String reporterImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getReporterTime() {
            return reporterTime;
        }

        public void setReporterTime(String reporterTime) {
            this.reporterTime = reporterTime;
        }

        public String getReporterImage() {
            return reporterImage;
        }

        public void setReporterImage(String reporterImage) {
            this.reporterImage = reporterImage;
        }
    }
}
