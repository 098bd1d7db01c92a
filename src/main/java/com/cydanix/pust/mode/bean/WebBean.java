/*
 * Holds a page of agreement entries inside a response envelope with a message, an HTTP code, a
 * timestamp and paging counters. Each entry is an inner DataEntity with an agreement type and
 * content, a client type, an id and an operator name and time. Every value is a String stored and
 * returned unchanged, so nulls and unparsed text pass straight through to callers.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class WebBean {

    private String msg;
    private String current;
    private String total;
    /**
     * With accessors named getITotalRecords and setITotalRecords, JavaBeans introspection sees a
     * property called ITotalRecords.
     */
    private String iTotalRecords;
    private String pages;
    private String size;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    /**
     * Null until setData is called, and afterwards it shares the caller's list object, so edits on
     * either side are seen by both.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getCurrent() {
        return current;
    }

    public String getTotal() {
        return total;
    }

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public String getPages() {
        return pages;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getSize() {
        return size;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * This is a non-static inner class, so each entry needs an enclosing WebBean to be created.
     */
    public class DataEntity {

        /**
         * agreementType is free text, so any value is accepted and callers must compare strings to
         * tell the types apart.
         */
        private String agreementType;
        private String clientType;
        private String operatorTime;
        private String id;
        private String operatorName;
        /**
         * Stored with no trimming or escaping, so whatever characters it contains reach the reader
         * unchanged.
         */
        private String agreementContent;

        public void setAgreementType(String agreementType) {
            this.agreementType = agreementType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setOperatorTime(String operatorTime) {
            this.operatorTime = operatorTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setAgreementContent(String agreementContent) {
            this.agreementContent = agreementContent;
        }

        public String getAgreementType() {
            return agreementType;
        }

        public String getClientType() {
            return clientType;
        }

        public String getOperatorTime() {
            return operatorTime;
        }

        public String getId() {
            return id;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getAgreementContent() {
            return agreementContent;
        }
    }
}
