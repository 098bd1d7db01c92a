/*
 * Wraps one DataBean holding title, pdfUrl and barcodeUrl with status code, message and timestamp
 * Strings. Only the inner DataBean implements Serializable, so that object, not the outer wrapper,
 * is the one that can be written to an object stream.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

/**
 * Exported PDF of an application, passed on to the PDF screen.
 */
public class ExportDetailBean {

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
     * All three fields are Strings, which are themselves Serializable, so the object serializes
     * without extra handling.
     */
    public static class DataBean implements Serializable {

        private String title;
        /**
         * pdfUrl and barcodeUrl are stored as given; no format check is made here.
         */
        private String pdfUrl;
        private String barcodeUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getBarcodeUrl() {
            return barcodeUrl;
        }

        public void setBarcodeUrl(String barcodeUrl) {
            this.barcodeUrl = barcodeUrl;
        }
    }
}
