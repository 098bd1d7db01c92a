/*
 * Holds one statistics object beside the string fields httpCode, msg and timestamp. That object
 * carries a total as a String and two lists of small pairs: per-unit name and user number, and
 * per-owneType name and number. All counts are strings, and nothing here checks that the per-unit
 * numbers add up to the total. Getters and setters pass references straight through.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class BuildingTenantsStatisticsDataBean {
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
         * A String total that is stored independently of the lists below, so it can disagree with
         * their sum if they are set separately.
         */
        private String itemTenantsSum;
        /**
         * Stays null until set; code summing unitUserNumber across it must parse each string and
         * skip or reject null or non-numeric values.
         */
        private List<ItemUnitTenantsVOListBean> itemUnitTenantsVOList;
        private List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType;

        public String getItemTenantsSum() {
            return itemTenantsSum;
        }

        public void setItemTenantsSum(String itemTenantsSum) {
            this.itemTenantsSum = itemTenantsSum;
        }

        public List<ItemUnitTenantsVOListBean> getItemUnitTenantsVOList() {
            return itemUnitTenantsVOList;
        }

        public void setItemUnitTenantsVOList(List<ItemUnitTenantsVOListBean> itemUnitTenantsVOList) {
            this.itemUnitTenantsVOList = itemUnitTenantsVOList;
        }

        public List<TenantsNumberLastByOwnerTypeBean> getTenantsNumberLastByOwnerType() {
            return tenantsNumberLastByOwnerType;
        }

        public void setTenantsNumberLastByOwnerType(List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType) {
            this.tenantsNumberLastByOwnerType = tenantsNumberLastByOwnerType;
        }

        /**
         * Pairs a unit name with its user number as two strings, for example "A" and "12", with no
         * parsing done here.
         */
        public static class ItemUnitTenantsVOListBean {
            private String unitName;
            private String unitUserNumber;

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitUserNumber() {
                return unitUserNumber;
            }

            public void setUnitUserNumber(String unitUserNumber) {
                this.unitUserNumber = unitUserNumber;
            }
        }

        /**
         * Pairs an owneType value with its number, both strings; the field names keep the spelling
         * owne as written, so accessors are getOwneType and getOwneTypeNumber.
         */
        public static class TenantsNumberLastByOwnerTypeBean {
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
