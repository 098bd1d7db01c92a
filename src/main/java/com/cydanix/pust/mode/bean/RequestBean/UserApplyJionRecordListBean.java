/*
 * Holds one page of join-application records. It has the usual envelope (status code, message,
 * page count and timestamp), with the records in data. Each DataBean describes one application:
 * the applicant (id, name, phone), the company, item and department, when it was made, its check
 * status and any comments. The accessors only store and return values, with no checks. Every field
 * reads null until it is set, and setData keeps the list it is given rather than a copy.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class UserApplyJionRecordListBean {
    private String httpCode;
    private String msg;
    /**
     * pages is text, so parse it before using it as a page count in arithmetic or comparisons.
     */
    private String pages;
    private String timestamp;
    private List<DataBean> data;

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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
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

    public static class DataBean {
        /**
         * Each row carries both companyId and companyName, so the company can be passed on by id
         * and shown by name from the same row.
         */
        private String companyId;

        private String id;
        private String userId;
        private String userName;
        private String userPhone;
        private String itemId;
        private String itemName;
        private String companyName;
        /**
         * This field is named deptId, while the request bodies in this package use depId; mind the
         * spelling when copying the value into one of them.
         */
        private String deptId;
        /**
         * applyJoinTime and checkStatus are strings, so any date handling or status test compares
         * text.
         */
        private String applyJoinTime;
        private String checkStatus;
        private String comments;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getApplyJoinTime() {
            return applyJoinTime;
        }

        public void setApplyJoinTime(String applyJoinTime) {
            this.applyJoinTime = applyJoinTime;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
    
        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
