/*
 * Models the reply for phone-contact information. It uses the same envelope of code, message and
 * timestamp as the facility reply, but its DataBean carries publicityPhoneContentList, a list of
 * PublicPhoneBean contacts. Every field is a String or a list with no default, so missing values
 * are null. Callers need to check getData and the contact list before reading entries. The class
 * itself is not Parcelable; only the PublicPhoneBean elements are.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * 通讯回显
 */
public class PublicInfoPhoneResponse {

    private DataBean data;
    /**
     * Held as text, so a status check needs string equals rather than a numeric comparison.
     */
    private String httpCode;
    private String msg;
    private String timestamp;

    public DataBean getData() {
        return data;
    }

    /**
     * Plain void setter; only the nested DataBean's setters chain.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested, so it needs no enclosing response to exist. Its fields mirror the facility
     * reply's DataBean, apart from the contact list.
     */
    public static class DataBean {

        private String companyId;
        private String companyName;
        private String createBy;
        private String createTime;
        private String enable;
        private String id;
        private String itemId;
        private String itemName;
        /**
         * Any string is accepted here; no value is validated or mapped in this class.
         */
        private String publicityType;
        private String remark;
        private String title;
        private String updateBy;
        private String updateTime;
        /**
         * Stays null when the reply has no contacts, rather than becoming an empty list.
         */
        private List<PublicPhoneBean> publicityPhoneContentList;

        public String getCompanyId() {
            return companyId;
        }

        public DataBean setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public String getCompanyName() {
            return companyName;
        }

        public DataBean setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public String getCreateBy() {
            return createBy;
        }

        public DataBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getEnable() {
            return enable;
        }

        public DataBean setEnable(String enable) {
            this.enable = enable;
            return this;
        }

        public String getId() {
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getItemId() {
            return itemId;
        }

        public DataBean setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getItemName() {
            return itemName;
        }

        public DataBean setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public String getPublicityType() {
            return publicityType;
        }

        public DataBean setPublicityType(String publicityType) {
            this.publicityType = publicityType;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public DataBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public DataBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * Hands back the stored list or null. The list is not copied, so changes made through it
         * affect this bean.
         */
        public List<PublicPhoneBean> getPublicityPhoneContentList() {
            return publicityPhoneContentList;
        }

        /**
         * Stores the given list by reference and returns this for chaining.
         */
        public DataBean setPublicityPhoneContentList(List<PublicPhoneBean> publicityPhoneContentList) {
            this.publicityPhoneContentList = publicityPhoneContentList;
            return this;
        }
    }
}
