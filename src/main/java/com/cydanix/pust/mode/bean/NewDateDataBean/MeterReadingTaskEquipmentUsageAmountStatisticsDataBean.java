/*
 * Holds the parsed reply for one meter's usage. An envelope of code, message and timestamp wraps
 * one DataBean, which carries the meter's own usage and its parent's usage plus one ChildListBean
 * page whose RecordsBean rows describe child meters. Every type here only stores and returns
 * values; nothing is computed, checked or copied, so each getter hands back the very object or
 * list last set. All fields are null until a setter runs, and no order of calls is required.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Usage of one meter with one page of its child meters. equipmentState marks a blocked meter.
 */
public class MeterReadingTaskEquipmentUsageAmountStatisticsDataBean {

    /**
     * The status fields are plain strings, so comparing httpCode with a number needs parsing or a
     * string match. A null here means the value was never set.
     */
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
         * Usage figures are kept as text. difference is stored as given, not derived from
         * usageAmount and parentUsageAmount, so arithmetic needs parsing first:
         * Double.parseDouble("3.5") gives 3.5, while a null throws NullPointerException.
         */
        private String usageAmount;
        private String parentUsageAmount;
        private String difference;
        /**
         * This is a single ChildListBean, not a list: it holds one page of child rows together
         * with the page count.
         */
        private ChildListBean childList;

        public String getUsageAmount() {
            return usageAmount;
        }

        public void setUsageAmount(String usageAmount) {
            this.usageAmount = usageAmount;
        }

        public String getParentUsageAmount() {
            return parentUsageAmount;
        }

        public void setParentUsageAmount(String parentUsageAmount) {
            this.parentUsageAmount = parentUsageAmount;
        }

        public String getDifference() {
            return difference;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }

        public ChildListBean getChildList() {
            return childList;
        }

        public void setChildList(ChildListBean childList) {
            this.childList = childList;
        }

        public static class ChildListBean {

            private String pages;
            /**
             * The getter returns this same list, so editing it in place changes the bean. It stays
             * null if no records were set.
             */
            private List<RecordsBean> records;

            public String getPages() {
                return pages;
            }

            public void setPages(String pages) {
                this.pages = pages;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                private String id;
                private String name;
                private String usageAmount;
                /**
                 * Kept as a String, not a boolean, so a test must compare text rather than branch
                 * on the value directly.
                 */
                private String isHaveChildEquipment;
                /**
                 * A Boolean wrapper that may be null. Writing if (getEquipmentState()) unboxes it
                 * and throws NullPointerException when it is null, while
                 * Boolean.TRUE.equals(getEquipmentState()) treats null as false.
                 */
                private Boolean equipmentState;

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

                public String getUsageAmount() {
                    return usageAmount;
                }

                public void setUsageAmount(String usageAmount) {
                    this.usageAmount = usageAmount;
                }

                public String getIsHaveChildEquipment() {
                    return isHaveChildEquipment;
                }

                public void setIsHaveChildEquipment(String isHaveChildEquipment) {
                    this.isHaveChildEquipment = isHaveChildEquipment;
                }

                public Boolean getEquipmentState() {
                    return equipmentState;
                }

                public void setEquipmentState(Boolean equipmentState) {
                    this.equipmentState = equipmentState;
                }
            }
        }
    }
}
