/*
 * Carries resident counts for one level. The envelope wraps one DataBean holding totals and a
 * childList of ChildListBean rows, one per level below. All values are strings stored and returned
 * unchanged. Nothing sums the rows, so the totals and the rows can disagree without any error
 * here.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Resident counts (owners, families, tenants) of a level, with one row per level below it.
 */
public class OwnerStatisticsDataBean {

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
         * The accessor names follow this field's spelling exactly, so renaming it means renaming
         * getSumUSer and setSumUSer too, along with every caller.
         */
        private String sumUSer;
        private String sumOwner;
        private String sumFamily;
        private String sumTenant;
        private String sumTenantFamily;
        /**
         * Null rather than empty when never set. The getter returns this same list, so changes
         * made to it show through the bean.
         */
        private List<ChildListBean> childList;

        public String getSumUSer() {
            return sumUSer;
        }

        public void setSumUSer(String sumUSer) {
            this.sumUSer = sumUSer;
        }

        public String getSumOwner() {
            return sumOwner;
        }

        public void setSumOwner(String sumOwner) {
            this.sumOwner = sumOwner;
        }

        public String getSumFamily() {
            return sumFamily;
        }

        public void setSumFamily(String sumFamily) {
            this.sumFamily = sumFamily;
        }

        public String getSumTenant() {
            return sumTenant;
        }

        public void setSumTenant(String sumTenant) {
            this.sumTenant = sumTenant;
        }

        public String getSumTenantFamily() {
            return sumTenantFamily;
        }

        public void setSumTenantFamily(String sumTenantFamily) {
            this.sumTenantFamily = sumTenantFamily;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * A row has no sumUSer field, so the overall user total has no per-row counterpart; only
         * the owner, family, tenant and tenant family counts repeat.
         */
        public static class ChildListBean {

            /**
             * id and name are stored as given text. Uniqueness of id across rows is not enforced,
             * so duplicates stay as separate rows.
             */
            private String id;
            private String name;
            private String sumOwner;
            private String sumFamily;
            private String sumTenant;
            /**
             * Row counts parse like the totals: Integer.parseInt("7") gives 7, while null throws
             * NumberFormatException.
             */
            private String sumTenantFamily;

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

            public String getSumOwner() {
                return sumOwner;
            }

            public void setSumOwner(String sumOwner) {
                this.sumOwner = sumOwner;
            }

            public String getSumFamily() {
                return sumFamily;
            }

            public void setSumFamily(String sumFamily) {
                this.sumFamily = sumFamily;
            }

            public String getSumTenant() {
                return sumTenant;
            }

            public void setSumTenant(String sumTenant) {
                this.sumTenant = sumTenant;
            }

            public String getSumTenantFamily() {
                return sumTenantFamily;
            }

            public void setSumTenantFamily(String sumTenantFamily) {
                this.sumTenantFamily = sumTenantFamily;
            }
        }
    }
}
