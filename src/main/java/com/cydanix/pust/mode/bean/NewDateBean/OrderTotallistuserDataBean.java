/*
 * Holds a paged list response made of four strings and a list of nested rows; each getter and
 * setter reads or assigns one field directly, with no checks, conversion or defaults. A new
 * instance comes from the implicit no-argument constructor and has every field null, including the
 * list. Each row carries its own list of flow entries whose element type is nested inside
 * OrderDetailBean, so this class and that one have to stay in step.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class OrderTotallistuserDataBean {
    private String httpCode;
    private String msg;
    private String pages;
    private String timestamp;
    /**
     * Null until setData runs, so callers that iterate it must check for null as well as for an
     * empty list.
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

    /**
     * pages is a String, not a number, so a caller comparing it with a page index has to parse it
     * and decide what to do when it is null or not numeric.
     */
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

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * are seen by both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of data; every scalar field is a String, and none is validated or derived from
     * another.
     */
    public static class DataBean {
        /**
         * The element type comes from OrderDetailBean.DataBean, so renaming or reshaping that
         * nested class changes what this list can hold.
         */
        private List<OrderDetailBean.DataBean.TicketFlowListBean> ticketFlowList;
        private String processLength;

        private String id;
        private String itemName;
        private String ownerCode;
        private String ticketTypeName;
        private String reporterId;
        /**
         * The time fields here are plain strings with no parsing, so sorting or formatting them is
         * left to whoever reads them.
         */
        private String reporterTime;
        private String reporterImage;
        private String reporterMv;
        private String workStatus;
        private String updateTime;
        private String processResultTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getReporterId() {
            return reporterId;
        }

        public void setReporterId(String reporterId) {
            this.reporterId = reporterId;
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

        public String getReporterMv() {
            return reporterMv;
        }

        public void setReporterMv(String reporterMv) {
            this.reporterMv = reporterMv;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getProcessResultTime() {
            return processResultTime;
        }

        public void setProcessResultTime(String processResultTime) {
            this.processResultTime = processResultTime;
        }
    
        /**
         * Returns the stored list as is, or null if it was never set.
         */
        public List<OrderDetailBean.DataBean.TicketFlowListBean> getTicketFlowList() {
            return ticketFlowList;
        }

        public void setTicketFlowList(List<OrderDetailBean.DataBean.TicketFlowListBean> ticketFlowList) {
            this.ticketFlowList = ticketFlowList;
        }

        public String getProcessLength() {
            return processLength;
        }

        public void setProcessLength(String processLength) {
            this.processLength = processLength;
        }
    }
}
