/*
 * Holds a page of version entries inside a response envelope with a message, an HTTP code, a
 * timestamp and paging counters. Each entry is an inner DataEntity giving a title, a code, a
 * client type, an address, a renew time and an operator name and time, all as Strings stored
 * without parsing. Setters keep whatever they receive, so unset fields read back as null.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class VersionBean {

    private String msg;
    private String current;
    private String total;
    /**
     * The accessors use the spelling ITotalRecords, so JavaBeans introspection names this property
     * ITotalRecords rather than iTotalRecords, since two leading capitals are left unchanged.
     */
    private String iTotalRecords;
    private String pages;
    private String size;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    /**
     * Stays null until setData is called. getData then returns the same list object that was
     * passed in, not a copy.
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
     * This is a non-static inner class, so each entry needs an enclosing VersionBean instance to
     * be created.
     */
    public class DataEntity {

        private String renewTime;
        private String clientType;
        private String versionTitle;
        private String operatorTime;
        private String id;
        private String operatorName;
        /**
         * Stored as given. Nothing here checks that it is a well-formed address.
         */
        private String versionAddress;
        /**
         * versionCode is text, so comparing two versions with it is a string comparison unless the
         * caller parses it. For example, "10".compareTo("9") is negative, so "10" sorts before
         * "9".
         */
        private String versionCode;

        public void setRenewTime(String renewTime) {
            this.renewTime = renewTime;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setVersionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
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

        public void setVersionAddress(String versionAddress) {
            this.versionAddress = versionAddress;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getRenewTime() {
            return renewTime;
        }

        public String getClientType() {
            return clientType;
        }

        public String getVersionTitle() {
            return versionTitle;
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

        public String getVersionAddress() {
            return versionAddress;
        }

        public String getVersionCode() {
            return versionCode;
        }
    }
}
