/*
 * Holds one page of pending-item records together with the response envelope around them: a
 * message, an HTTP status code, a timestamp and several paging counters. Every scalar is kept as a
 * String, and every setter stores its argument unchanged, with no parsing, checks or defaults, so
 * a field stays null until it is set. The records sit in a list of the inner DataEntity type,
 * which can exist only inside an instance of this outer class. Readers must parse any numeric or
 * time values themselves and handle null or malformed text at that point.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class UpcomingListBean {

    private String msg;
    /**
     * The paging values current, total, pages and size are plain text here, so any arithmetic on
     * them needs Integer.parseInt or similar in the caller, which throws on null or non-numeric
     * text.
     */
    private String current;
    /**
     * The accessors for this field are spelled setITotalRecords and getITotalRecords, and
     * JavaBeans introspection keeps two leading capitals as they are, so it reports the property
     * as ITotalRecords, not iTotalRecords.
     */
    private String iTotalRecords;
    private String total;
    private String pages;
    private String size;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    /**
     * Stays null until setData is called, since no empty list is created by default, so code that
     * iterates over it must check for null first.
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
     * Keeps the caller's list object itself rather than a copy, so later changes to that list are
     * visible through getData.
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
     * This is a non-static inner class, so each record needs an enclosing UpcomingListBean to be
     * built, for example outer.new DataEntity(). A plain new DataEntity() in a static context does
     * not compile.
     */
    public class DataEntity {

        private String upcomingName;
        private String upcomingMatter;
        private String roles;
        private String upcomingAvatar;
        /**
         * The time fields approvalTime, createTime, updateTime and applyTime are stored as raw
         * text with no format enforced, so sorting or comparing them needs parsing by the reader.
         */
        private String approvalTime;
        private String deps;
        private String remark;
        private String updateTime;
        private String itemId;
        private String companyId;
        private String createBy;
        private String upcomingId;
        private String createTime;
        private String updateBy;
        /**
         * enable is text, not a boolean, so any check on it must compare strings, and null means
         * it was never set.
         */
        private String enable;
        private String id;
        private String applyTime;

        public void setUpcomingName(String upcomingName) {
            this.upcomingName = upcomingName;
        }

        public void setUpcomingMatter(String upcomingMatter) {
            this.upcomingMatter = upcomingMatter;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public void setUpcomingAvatar(String upcomingAvatar) {
            this.upcomingAvatar = upcomingAvatar;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setDeps(String deps) {
            this.deps = deps;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public void setUpcomingId(String upcomingId) {
            this.upcomingId = upcomingId;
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

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getUpcomingName() {
            return upcomingName;
        }

        public String getUpcomingMatter() {
            return upcomingMatter;
        }

        public String getRoles() {
            return roles;
        }

        public String getUpcomingAvatar() {
            return upcomingAvatar;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getDeps() {
            return deps;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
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

        public String getUpcomingId() {
            return upcomingId;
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

        public String getApplyTime() {
            return applyTime;
        }
    }
}
