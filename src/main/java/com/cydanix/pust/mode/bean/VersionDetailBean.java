/*
 * Carries a single version record, not a page of them, inside a response envelope of message, HTTP
 * code and timestamp. Besides the title, code, client type, address and renew time, the record
 * holds a content text and the fields createBy, createTime, updateBy, updateTime, enable and
 * remark. Values are Strings stored and returned exactly as given, so null means the setter was
 * never called.
 */
package com.cydanix.pust.mode.bean;

public class VersionDetailBean {

    private String msg;
    /**
     * A single object that stays null until setData runs, so a chained call like
     * getData().getVersionCode() throws a NullPointerException if it was never set.
     */
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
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

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * This is a non-static inner class, so a record can only be constructed through an enclosing
     * VersionDetailBean.
     */
    public class DataEntity {

        private String createBy;
        private String updateTime;
        /**
         * Kept as text, so ordering by it is lexical unless parsed. For example, "2" compares
         * greater than "12" as strings.
         */
        private String versionCode;
        private String remark;
        private String createTime;
        private String updateBy;
        /**
         * enable is a String, not a boolean, so a flag check must compare text, and null means
         * unset.
         */
        private String enable;
        private String id;
        private String renewTime;
        private String clientType;
        private String versionTitle;
        /**
         * versionContent is kept unchanged, with no trimming, length limit or escaping applied
         * here.
         */
        private String versionContent;
        private String versionAddress;

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public void setVersionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setRenewTime(String renewTime) {
            this.renewTime = renewTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVersionAddress(String versionAddress) {
            this.versionAddress = versionAddress;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public String getVersionTitle() {
            return versionTitle;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getRenewTime() {
            return renewTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getClientType() {
            return clientType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getId() {
            return id;
        }

        public String getVersionAddress() {
            return versionAddress;
        }
    }
}
