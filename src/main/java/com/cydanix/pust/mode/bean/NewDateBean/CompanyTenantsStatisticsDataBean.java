/*
 * Mutable holder for tenant statistics, with three top-level strings around one DataBean. That
 * DataBean holds a summary count and two lists, one of per-item rows and one of per-owner-type
 * rows. Each level is filled by setters and read by getters with no validation or conversion. The
 * lists are shared by reference with whoever set them or reads them.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyTenantsStatisticsDataBean {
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
        /**
         * A String, so summing or comparing it needs parsing first. Nothing keeps it equal to the
         * total of the itemUserNumber values in companyItemTenantsVOList, so rows of "3" and "4"
         * can sit beside a sum of "10" without any error.
         */
        private String companyItemTenantsSum;
        private List<CompanyItemTenantsVOListBean> companyItemTenantsVOList;
        /**
         * Either list may be null regardless of the other list and of companyItemTenantsSum, so
         * each needs its own null check before iteration.
         */
        private List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType;

        public String getCompanyItemTenantsSum() {
            return companyItemTenantsSum;
        }

        public void setCompanyItemTenantsSum(String companyItemTenantsSum) {
            this.companyItemTenantsSum = companyItemTenantsSum;
        }

        public List<CompanyItemTenantsVOListBean> getCompanyItemTenantsVOList() {
            return companyItemTenantsVOList;
        }

        public void setCompanyItemTenantsVOList(List<CompanyItemTenantsVOListBean> companyItemTenantsVOList) {
            this.companyItemTenantsVOList = companyItemTenantsVOList;
        }

        public List<TenantsNumberLastByOwnerTypeBean> getTenantsNumberLastByOwnerType() {
            return tenantsNumberLastByOwnerType;
        }

        public void setTenantsNumberLastByOwnerType(List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType) {
            this.tenantsNumberLastByOwnerType = tenantsNumberLastByOwnerType;
        }

        /**
         * One row per item: itemId and itemName identify it, and itemUserNumber holds its count as
         * text that must be parsed before any arithmetic.
         */
        public static class CompanyItemTenantsVOListBean {
            private String itemId;
            private String itemName;
            private String itemUserNumber;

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

            public String getItemUserNumber() {
                return itemUserNumber;
            }

            public void setItemUserNumber(String itemUserNumber) {
                this.itemUserNumber = itemUserNumber;
            }
        }

        public static class TenantsNumberLastByOwnerTypeBean {
            /**
             * Accessor names are derived from these field names as they stand, so renaming a field
             * also means renaming its getter and setter to keep the pair matched.
             */
            private String owneType;
            private String owneTypeNumber;

            public String getOwneType() {
                return owneType;
            }

            public void setOwneType(String owneType) {
                this.owneType = owneType;
            }

            public String getOwneTypeNumber() {
                return owneTypeNumber;
            }

            public void setOwneTypeNumber(String owneTypeNumber) {
                this.owneTypeNumber = owneTypeNumber;
            }
        }
    }
}
