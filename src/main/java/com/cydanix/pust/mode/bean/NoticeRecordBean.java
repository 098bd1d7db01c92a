/*
 * Holds one page of notice-record results as plain strings. It has paging counters (current,
 * total, pages, size and the two iTotal counts), a response envelope of msg, httpCode and
 * timestamp, and a list of DataEntity rows. Nothing is computed or validated: each setter stores
 * its argument and each getter returns the stored value, which is null until set. DataEntity is a
 * non-static inner class, so every row belongs to an enclosing NoticeRecordBean. The data list is
 * the only link from the page to its rows.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class NoticeRecordBean {
    /**
     * Every counter here is a String, not a number. Comparing "9" and "10" as strings orders "10"
     * first, so convert with Integer.parseInt before comparing or summing; a null or non-numeric
     * value makes parseInt throw NumberFormatException.
     */
    private String current;
    /**
     * The accessors for this field are getITotalRecords and setITotalRecords. java.beans
     * introspection keeps two leading capitals, so it derives the property name ITotalRecords,
     * while the field itself is iTotalRecords. Field-based and accessor-based mappers therefore
     * see different keys; the same holds for iTotalDisplayRecords.
     */
    private String iTotalRecords;
    private String total;
    private String pages;
    private String size;
    private String msg;
    private String iTotalDisplayRecords;
    /**
     * httpCode is kept as the String it was set to, and nothing here compares it to any value, so
     * callers decide how to read it.
     */
    private String httpCode;
    private String timestamp;
    /**
     * Null until setData is called, and an empty list means a page with no rows, so callers should
     * check for null before iterating.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getData.
     */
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

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public String getTotal() {
        return total;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean's rows.
     */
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
     * One record row. Each instance keeps a hidden reference to an enclosing NoticeRecordBean and
     * can only be created through one, as in page.new DataEntity().
     */
    public class DataEntity {
        /**
         * All 21 row fields are Strings, including ids and times, so sorting by a time such as
         * readTime follows character order unless the values are parsed first.
         */
        private String userName;
        private String updateBy;
        private String updateTime;
        private String userRooms;
        private String createTime;
        private String client;
        private String messageRecordId;
        private String id;
        private String messageId;
        private String operatingSystem;
        private String itemId;
        private String companyId;
        private String userId;
        private String userDeps;
        /**
         * enable is a String as well, so any check must compare text with equals rather than test
         * a boolean, and the caller must handle a null value.
         */
        private String enable;
        private String userPhone;
        private String createBy;
        private String readTime;
        /**
         * readTimeLength is stored apart from readTime, and nothing here derives one from the
         * other, so each must be set on its own.
         */
        private String readTimeLength;
        private String remark;
        private String ipAddress;

        /**
         * These setters and getters only store and return; none of them trims, validates or
         * converts its value.
         */
        public void setReadTimeLength(String readTimeLength) {
            this.readTimeLength = readTimeLength;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setOperatingSystem(String operatingSystem) {
            this.operatingSystem = operatingSystem;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserRooms(String userRooms) {
            this.userRooms = userRooms;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setMessageRecordId(String messageRecordId) {
            this.messageRecordId = messageRecordId;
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

        public void setClient(String client) {
            this.client = client;
        }

        public void setUserDeps(String userDeps) {
            this.userDeps = userDeps;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReadTimeLength() {
            return readTimeLength;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getOperatingSystem() {
            return operatingSystem;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRooms() {
            return userRooms;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getMessageRecordId() {
            return messageRecordId;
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

        public String getClient() {
            return client;
        }

        public String getUserDeps() {
            return userDeps;
        }

        public String getId() {
            return id;
        }
    }
}
