/*
 * Holds a status triple and one DataBean with an itemTenantsSum and two lists. One list has
 * per-building rows (buildingId, buildingName, buildingUserNumber) and the other has per-type rows
 * (owneType, owneTypeNumber). Nothing here relates the two lists to each other or to
 * itemTenantsSum, and every count is a String that a caller must parse before doing arithmetic.
 * Each list is reached through getData() and then its own getter, and either step can return null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemTenantsStatisticsDataBean {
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
         * Total stored as text. For example, per-building values "3" and "4" do not set it to "7",
         * because no method computes it.
         */
        private String itemTenantsSum;
        /**
         * Null until its setter is called; an empty list and a null list are separate cases for
         * callers.
         */
        private List<ItemBuildingTenantsVOListBean> itemBuildingTenantsVOList;
        private List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType;

        public String getItemTenantsSum() {
            return itemTenantsSum;
        }

        public void setItemTenantsSum(String itemTenantsSum) {
            this.itemTenantsSum = itemTenantsSum;
        }

        public List<ItemBuildingTenantsVOListBean> getItemBuildingTenantsVOList() {
            return itemBuildingTenantsVOList;
        }

        public void setItemBuildingTenantsVOList(List<ItemBuildingTenantsVOListBean> itemBuildingTenantsVOList) {
            this.itemBuildingTenantsVOList = itemBuildingTenantsVOList;
        }

        public List<TenantsNumberLastByOwnerTypeBean> getTenantsNumberLastByOwnerType() {
            return tenantsNumberLastByOwnerType;
        }

        public void setTenantsNumberLastByOwnerType(List<TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType) {
            this.tenantsNumberLastByOwnerType = tenantsNumberLastByOwnerType;
        }

        /**
         * One row per building, with buildingUserNumber holding that building's count as a String.
         */
        public static class ItemBuildingTenantsVOListBean {
            private String buildingId;
            private String buildingName;
            private String buildingUserNumber;

            public String getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(String buildingId) {
                this.buildingId = buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public String getBuildingUserNumber() {
                return buildingUserNumber;
            }

            public void setBuildingUserNumber(String buildingUserNumber) {
                this.buildingUserNumber = buildingUserNumber;
            }
        }

        public static class TenantsNumberLastByOwnerTypeBean {
            /**
             * The field and its accessors are spelled owneType and owneTypeNumber, so calling code
             * must use exactly that spelling.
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
