/*
 * Holds one page of records inside the usual response envelope: a message, an HTTP code, a
 * timestamp, the paging counters current, total, pages and size, and two record counts. Each
 * record's fields name an audit state, operation details, staff details and department and company
 * ids. The outer bean only stores and returns values, and each record in data is an inner
 * DataEntity bound to an outer instance. Every field, including ids, states and times, is a String
 * that is set and read without conversion or checks, so null means never set and any parsing falls
 * to the reader.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class UserRecordListBean {

    private String msg;
    private String current;
    /**
     * The accessors are spelled setITotalRecords and getITotalRecords, so JavaBeans introspection
     * reports this property as ITotalRecords, because two leading capitals are kept as they are.
     */
    private String iTotalRecords;
    private String total;
    private String pages;
    private String size;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    /**
     * Null until setData runs, and afterwards it is the very list the caller passed in, so changes
     * made through either reference affect the other.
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
     * This is a non-static inner class, so every record holds a hidden reference to a
     * UserRecordListBean and can only be constructed through one, for example outer.new
     * DataEntity().
     */
    public class DataEntity {

        /**
         * Held as a single String. Nothing here splits or joins it, so any list structure inside
         * it must be handled by the reader.
         */
        private String resignDepNames;
        private String auditRecordId;
        private String operateDetail;
        /**
         * operateTime, createTime and updateTime are raw text with no format enforced, so ordering
         * records by time needs parsing outside this class.
         */
        private String operateTime;
        private String remark;
        private String updateTime;
        private String userId;
        /**
         * auditState is free text rather than an enum, so any value is accepted, comparisons must
         * be string comparisons, and null means unset.
         */
        private String auditState;
        private String personnelOperate;
        private String itemId;
        private String companyId;
        private String createBy;
        private String createTime;
        private String updateBy;
        /**
         * enable is stored as text, so a caller that treats it as a flag must decide how to read
         * each possible string, including null.
         */
        private String enable;
        private String staffName;
        private String depId;
        /**
         * Stored exactly as given, with no format or length check.
         */
        private String staffPhone;
        private String auditCreateId;
        /**
         * id, auditRecordId and auditCreateId are independent Strings, and nothing here keeps them
         * consistent with each other.
         */
        private String id;


        public String getResignDepNames() {
            return resignDepNames;
        }

        public void setResignDepNames(String resignDepNames) {
            this.resignDepNames = resignDepNames;
        }

        public void setAuditRecordId(String auditRecordId) {
            this.auditRecordId = auditRecordId;
        }

        public void setOperateDetail(String operateDetail) {
            this.operateDetail = operateDetail;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public void setPersonnelOperate(String personnelOperate) {
            this.personnelOperate = personnelOperate;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }

        public void setAuditCreateId(String auditCreateId) {
            this.auditCreateId = auditCreateId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuditRecordId() {
            return auditRecordId;
        }

        public String getOperateDetail() {
            return operateDetail;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getAuditState() {
            return auditState;
        }

        public String getPersonnelOperate() {
            return personnelOperate;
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

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getDepId() {
            return depId;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public String getAuditCreateId() {
            return auditCreateId;
        }

        public String getId() {
            return id;
        }
    }
}
