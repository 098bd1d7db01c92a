/*
 * Models one page of attendance report exports. It has the response envelope fields (httpCode,
 * msg, timestamp), the rows in data and the page count in pages. Each DataBean row describes one
 * export, already formatted as text: its type, submit time, date range and chosen employees. The
 * accessors only store and return, so nothing is parsed or validated here, and absent fields read
 * as null.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Paged attendance report exports.
 */
public class ReportBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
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
        // Stores the list reference as passed, so later changes to that list show through getData.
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
        /**
         * The *Text fields hold display strings rather than codes or timestamps, so sorting or
         * filtering by them compares text, not dates.
         */
        private String exportTypeText;
        private String submitTimeText;
        private String exportDateRange;
        private String selectedEmployeeText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExportTypeText() {
            return exportTypeText;
        }

        public void setExportTypeText(String exportTypeText) {
            this.exportTypeText = exportTypeText;
        }

        public String getSubmitTimeText() {
            return submitTimeText;
        }

        public void setSubmitTimeText(String submitTimeText) {
            this.submitTimeText = submitTimeText;
        }

        public String getExportDateRange() {
            return exportDateRange;
        }

        public void setExportDateRange(String exportDateRange) {
            this.exportDateRange = exportDateRange;
        }

        public String getSelectedEmployeeText() {
            return selectedEmployeeText;
        }

        public void setSelectedEmployeeText(String selectedEmployeeText) {
            this.selectedEmployeeText = selectedEmployeeText;
        }
    }
}
