/*
 * Holds usage statistics for a meter reading task as plain value objects. An envelope with
 * httpCode, msg and timestamp wraps a DataBean, which holds aggregate figures plus a list of
 * ChildListBean rows. The names usedNum, energyUsedNum, usageAmount and waterConsumptionNum appear
 * both on DataBean and on each child row, so callers must pick the level they mean. All figures
 * are Strings, and nothing is summed or validated here. The only method that does more than store
 * or return a field is ChildListBean.getEquipmentState.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

public class MeterReadingTaskUsageAmountStatisticsDataBean {

    /**
     * Null until setData is called, so callers must check it before reading nested figures.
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

        private String usedNum;
        /**
         * difference and parentUsageAmount exist only at this level, not on child rows. Like the
         * other fields they are stored as given and never checked against the child values.
         */
        private String difference;
        private String energyUsedNum;
        private String parentUsageAmount;
        private String usageAmount;
        private String waterConsumptionNum;
        /**
         * Stored by reference, and null stays null, so iterate only after a null check.
         */
        private List<ChildListBean> childList;

        public String getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(String usedNum) {
            this.usedNum = usedNum;
        }

        public String getDifference() {
            return difference;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }

        public String getEnergyUsedNum() {
            return energyUsedNum;
        }

        public void setEnergyUsedNum(String energyUsedNum) {
            this.energyUsedNum = energyUsedNum;
        }

        public String getParentUsageAmount() {
            return parentUsageAmount;
        }

        public void setParentUsageAmount(String parentUsageAmount) {
            this.parentUsageAmount = parentUsageAmount;
        }

        public String getUsageAmount() {
            return usageAmount;
        }

        public void setUsageAmount(String usageAmount) {
            this.usageAmount = usageAmount;
        }

        public String getWaterConsumptionNum() {
            return waterConsumptionNum;
        }

        public void setWaterConsumptionNum(String waterConsumptionNum) {
            this.waterConsumptionNum = waterConsumptionNum;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * One row per child entry. It is static, so rows can be built without a DataBean instance.
         * thisReading, lastReading and usageAmount are set independently, and no method here
         * derives one from the others.
         */
        public static class ChildListBean {

            /**
             * Kept and returned as a raw String, unlike equipmentState, which callers can only
             * read as a boolean.
             */
            private String isHaveChildEquipment;
            private String energyUsedNum;
            private String name;
            /**
             * Written as a String by setEquipmentState but read back only through the boolean
             * getEquipmentState, so the raw text is not available to callers. For example, "0"
             * reads as true and "1" reads as false.
             */
            private String equipmentState;
            private String waterConsumptionNum;
            private String thisReading;
            private String usageAmount;
            private String id;
            private String lastReading;
            private String usedNum;

            // true when the raw state is "0"
            public boolean getEquipmentState() {
                // equals is called on the constant, so a null state returns false. Values such as
                // "00" or " 0" return false, because the comparison is on the exact string.
                return "0".equals(equipmentState);
            }

            public void setEquipmentState(String equipmentState) {
                this.equipmentState = equipmentState;
            }

            public String getUsedNum() {
                return usedNum;
            }

            public void setUsedNum(String usedNum) {
                this.usedNum = usedNum;
            }

            public void setIsHaveChildEquipment(String isHaveChildEquipment) {
                this.isHaveChildEquipment = isHaveChildEquipment;
            }

            public String getIsHaveChildEquipment() {
                return isHaveChildEquipment;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLastReading() {
                return lastReading;
            }

            public void setLastReading(String lastReading) {
                this.lastReading = lastReading;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThisReading() {
                return thisReading;
            }

            public void setThisReading(String thisReading) {
                this.thisReading = thisReading;
            }

            public String getUsageAmount() {
                return usageAmount;
            }

            public void setUsageAmount(String usageAmount) {
                this.usageAmount = usageAmount;
            }

            public String getEnergyUsedNum() {
                return energyUsedNum;
            }

            public void setEnergyUsedNum(String energyUsedNum) {
                this.energyUsedNum = energyUsedNum;
            }

            public String getWaterConsumptionNum() {
                return waterConsumptionNum;
            }

            public void setWaterConsumptionNum(String waterConsumptionNum) {
                this.waterConsumptionNum = waterConsumptionNum;
            }
        }
    }
}
