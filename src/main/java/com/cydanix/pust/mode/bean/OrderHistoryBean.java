/*
 * Holds one page of repair ticket history. The envelope's data is a list of DataBean rows, and a
 * pages value sits at the top level beside it rather than inside each row. Rows only store text
 * fields and one Boolean; nothing is computed or validated.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Paged repair ticket history. reportedByMe marks tickets reported for someone else.
 */
public class OrderHistoryBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    /**
     * The page count is text at envelope level, so comparing it with a page index needs parsing:
     * Integer.parseInt("3") gives 3, while null throws NumberFormatException.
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
        /**
         * workStatus is raw text with no mapping here, so callers compare strings.
         */
        private String workStatus;
        private String ticketTypeName;
        private String reporterImage;
        /**
         * Both times are unparsed strings, so ordering rows by time needs parsing first. A plain
         * text sort works only if the format sorts lexically.
         */
        private String reporterTime;
        private String processResultTime;
        /**
         * A Boolean wrapper: a null value unboxed in a bare if throws NullPointerException, so
         * test it with Boolean.TRUE.equals.
         */
        private Boolean reportedByMe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getReporterImage() {
            return reporterImage;
        }

        public void setReporterImage(String reporterImage) {
            this.reporterImage = reporterImage;
        }

        public String getReporterTime() {
            return reporterTime;
        }

        public void setReporterTime(String reporterTime) {
            this.reporterTime = reporterTime;
        }

        public String getProcessResultTime() {
            return processResultTime;
        }

        public void setProcessResultTime(String processResultTime) {
            this.processResultTime = processResultTime;
        }

        public Boolean getReportedByMe() {
            return reportedByMe;
        }

        public void setReportedByMe(Boolean reportedByMe) {
            this.reportedByMe = reportedByMe;
        }
    }
}
