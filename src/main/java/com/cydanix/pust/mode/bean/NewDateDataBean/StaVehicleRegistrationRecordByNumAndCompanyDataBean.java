/*
 * Holds vehicle registration statistics as plain value objects. An envelope with httpCode, msg and
 * timestamp wraps a DataBean, whose three top-level sums sit beside three breakdown lists:
 * ItemListDataBean rows, SumGateNum rows and SumTypeNum rows. Each breakdown row carries admission
 * and appearance counts for its own key. Item rows and type rows also carry a not-admission count,
 * while gate rows do not. All counts are Strings, and nothing here adds rows up or checks them
 * against the top-level sums.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

public class StaVehicleRegistrationRecordByNumAndCompanyDataBean {

    /**
     * Null until setData is called, so callers must check it before reading sums or lists.
     */
    private DataBean data;
    private String httpCode;
    private String msg;
    private String timestamp;

    public DataBean getData() {
        return data;
    }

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

    public static class DataBean {

        /**
         * The three top-level sums are stored independently of the lists, so they can disagree
         * with the rows without any check here.
         */
        private String sumNotAdmissionNum;
        private String sumAdmissionNum;
        private String sumAppearanceNum;
        private List<ItemListDataBean> itemListData;
        /**
         * sumGateNum and sumTypeNum have getters but no setters. Outside this class they can only
         * be filled by direct field access, such as reflection; otherwise getSumGateNum and
         * getSumTypeNum return null.
         */
        private List<SumGateNum> sumGateNum;
        private List<SumTypeNum> sumTypeNum;

        public List<SumGateNum> getSumGateNum() {
            return sumGateNum;
        }

        public List<SumTypeNum> getSumTypeNum() {
            return sumTypeNum;
        }

        public String getSumNotAdmissionNum() {
            return sumNotAdmissionNum;
        }

        public void setSumNotAdmissionNum(String sumNotAdmissionNum) {
            this.sumNotAdmissionNum = sumNotAdmissionNum;
        }

        public String getSumAdmissionNum() {
            return sumAdmissionNum;
        }

        public void setSumAdmissionNum(String sumAdmissionNum) {
            this.sumAdmissionNum = sumAdmissionNum;
        }

        public String getSumAppearanceNum() {
            return sumAppearanceNum;
        }

        public void setSumAppearanceNum(String sumAppearanceNum) {
            this.sumAppearanceNum = sumAppearanceNum;
        }

        public List<ItemListDataBean> getItemListData() {
            return itemListData;
        }

        public void setItemListData(List<ItemListDataBean> itemListData) {
            this.itemListData = itemListData;
        }

        /**
         * One row per gate. Its id field is declared below its accessors, which is harmless
         * because it has no initializer.
         */
        public static class SumGateNum {
            private String gateName;
            private String sumGateAdmissionNum;
            private String sumGateAppearanceNum;

            public String getId() {
                return id;
            }

            /**
             * Returns this so calls can be chained, as in new
             * SumGateNum().setId("a").setGateName("b"). The other setters return void, so a chain
             * can only start from setId and ends at the first other setter.
             */
            public SumGateNum setId(String id) {
                this.id = id;
                return this;
            }

            private String id;

            public void setGateName(String gateName) {
                this.gateName = gateName;
            }

            public void setSumGateAdmissionNum(String sumGateAdmissionNum) {
                this.sumGateAdmissionNum = sumGateAdmissionNum;
            }

            public void setSumGateAppearanceNum(String sumGateAppearanceNum) {
                this.sumGateAppearanceNum = sumGateAppearanceNum;
            }

            public String getGateName() {
                return gateName;
            }

            public String getSumGateAdmissionNum() {
                return sumGateAdmissionNum;
            }

            public String getSumGateAppearanceNum() {
                return sumGateAppearanceNum;
            }
        }

        /**
         * One row per type. Its count fields reuse the gate-style names, including
         * sumGateNotAdmissionNum, which the gate rows themselves lack.
         */
        public static class SumTypeNum {

            private String id;
            private String sumGateNotAdmissionNum;
            private String sumGateAdmissionNum;
            private String sumGateAppearanceNum;
            private String typeName;

            public String getId() {
                return id;
            }

            /**
             * Chains like SumGateNum.setId by returning this, while every other setter in this
             * class returns void.
             */
            public SumTypeNum setId(String id) {
                this.id = id;
                return this;
            }

            public void setSumGateNotAdmissionNum(String sumGateNotAdmissionNum) {
                this.sumGateNotAdmissionNum = sumGateNotAdmissionNum;
            }

            public void setSumGateAppearanceNum(String sumGateAppearanceNum) {
                this.sumGateAppearanceNum = sumGateAppearanceNum;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setSumGateAdmissionNum(String sumGateAdmissionNum) {
                this.sumGateAdmissionNum = sumGateAdmissionNum;
            }

            public String getSumGateNotAdmissionNum() {
                return sumGateNotAdmissionNum;
            }

            public String getSumGateAppearanceNum() {
                return sumGateAppearanceNum;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getSumGateAdmissionNum() {
                return sumGateAdmissionNum;
            }
        }

        /**
         * One row per item. itemId and itemName identify the row, and its three counts are stored
         * as given without being checked against each other.
         */
        public static class ItemListDataBean {

            private String itemId;
            private String itemName;
            private String sumItemAdmissionNum;
            private String sumItemAppearanceNum;
            private String sumItemNotAdmissionNum;

            public String getSumItemAppearanceNum() {
                return sumItemAppearanceNum;
            }

            public void setSumItemAppearanceNum(String sumItemAppearanceNum) {
                this.sumItemAppearanceNum = sumItemAppearanceNum;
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

            public String getSumItemAdmissionNum() {
                return sumItemAdmissionNum;
            }

            public void setSumItemAdmissionNum(String sumItemAdmissionNum) {
                this.sumItemAdmissionNum = sumItemAdmissionNum;
            }

            public String getSumItemNotAdmissionNum() {
                return sumItemNotAdmissionNum;
            }

            public void setSumItemNotAdmissionNum(String sumItemNotAdmissionNum) {
                this.sumItemNotAdmissionNum = sumItemNotAdmissionNum;
            }
        }
    }
}
