/*
 * Mutable holder for one person's detail record, with three top-level strings beside a nested
 * DataBean that in turn owns a list of id/name pairs. Setters fill each level and getters read it
 * back, and no method checks, converts or copies the values.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyOutsiderDetailDateBean {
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

    public static class DataBean {
        private String userName;
        private String userPhone;
        private String positionName;
        private String enterpriseName;
        private String email;
        private String remark;
        /**
         * Stored and returned by reference with no copy, so changes made through the list from
         * getDetaildepIds also change this bean. It stays null until set, which is distinct from
         * an empty list.
         */
        private List<DetaildepIdsBean> detaildepIds;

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

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the same list object that setDetaildepIds stored, or null if it was never set,
         * so iterating without a null check can throw NullPointerException.
         */
        public List<DetaildepIdsBean> getDetaildepIds() {
            return detaildepIds;
        }

        public void setDetaildepIds(List<DetaildepIdsBean> detaildepIds) {
            this.detaildepIds = detaildepIds;
        }

        /**
         * Static nested pair type. Because id is a String, ids must be compared with equals rather
         * than ==, and leading zeros or spaces are kept exactly as given.
         */
        public static class DetaildepIdsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
