/*
 * Holds one response with a single equipment reading record. The response has a status block
 * (httpCode, msg, timestamp) and one nested DataBean with the equipment's code, name, position,
 * readings, usage, photo, maximum, magnification and update fields. Every value is kept as a
 * String, the numeric-looking ones included, so any arithmetic needs parsing by the caller, and
 * any field never set stays null. The class only stores and returns what it is given: nothing
 * checks values or derives one field from another.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class MeterReadingTaskDetailDataBean {
    /**
     * httpCode is a String, not an int, so comparing it with a status needs string equality or
     * parsing first.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is a single object here, not a list; it stays null until setData is called, so callers
     * must check it before reading nested fields.
     */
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

    /**
     * Static nested class, so it can be built and held without an outer instance and keeps no link
     * back to the wrapper.
     */
    public static class DataBean {
        private String equipmentCode;
        private String equipmentName;
        private String position;
        /**
         * lastReading, thisReading and thisUsage are independent Strings: nothing here computes
         * thisUsage from the two readings or keeps them consistent, so a caller that changes one
         * must update the others itself.
         */
        private String lastReading;
        private String thisReading;
        private String thisUsage;
        private String equipmentPhoto;
        private String maxValue;
        private String equipmentMagnification;
        /**
         * isUpdateEquipment is a String flag rather than a boolean, so its range of values is
         * whatever the caller stores; updateEquipmentTime is likewise unparsed text.
         */
        private String isUpdateEquipment;
        private String updateEquipmentTime;

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public void setEquipmentCode(String equipmentCode) {
            this.equipmentCode = equipmentCode;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getLastReading() {
            return lastReading;
        }

        public void setLastReading(String lastReading) {
            this.lastReading = lastReading;
        }

        public String getThisReading() {
            return thisReading;
        }

        public void setThisReading(String thisReading) {
            this.thisReading = thisReading;
        }

        public String getThisUsage() {
            return thisUsage;
        }

        public void setThisUsage(String thisUsage) {
            this.thisUsage = thisUsage;
        }

        public String getEquipmentPhoto() {
            return equipmentPhoto;
        }

        public void setEquipmentPhoto(String equipmentPhoto) {
            this.equipmentPhoto = equipmentPhoto;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public String getEquipmentMagnification() {
            return equipmentMagnification;
        }

        public void setEquipmentMagnification(String equipmentMagnification) {
            this.equipmentMagnification = equipmentMagnification;
        }

        public String getIsUpdateEquipment() {
            return isUpdateEquipment;
        }

        public void setIsUpdateEquipment(String isUpdateEquipment) {
            this.isUpdateEquipment = isUpdateEquipment;
        }

        public String getUpdateEquipmentTime() {
            return updateEquipmentTime;
        }

        public void setUpdateEquipmentTime(String updateEquipmentTime) {
            this.updateEquipmentTime = updateEquipmentTime;
        }
    }
}
