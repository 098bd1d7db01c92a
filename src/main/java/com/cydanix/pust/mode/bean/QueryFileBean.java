/*
 * Holds the reply for a generated report: the httpCode, msg and timestamp envelope around a
 * DataBean with a title, the file URL and a share page URL.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

/**
 * A generated attendance report file, passed on to the file screen.
 */
public class QueryFileBean {

    private String httpCode;
    private String msg;
    private String timestamp;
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

    /**
     * Only this inner class is Serializable, not the envelope. So it is data, not the whole reply,
     * that can go into an Intent or Bundle extra to reach another screen.
     */
    public static class DataBean implements Serializable {

        private String title;
        /**
         * Both URLs are kept as text exactly as received, and nothing checks their form.
         */
        private String excelUrl;
        private String sharePageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExcelUrl() {
            return excelUrl;
        }

        public void setExcelUrl(String excelUrl) {
            this.excelUrl = excelUrl;
        }

        public String getSharePageUrl() {
            return sharePageUrl;
        }

        public void setSharePageUrl(String sharePageUrl) {
            this.sharePageUrl = sharePageUrl;
        }
    }
}
