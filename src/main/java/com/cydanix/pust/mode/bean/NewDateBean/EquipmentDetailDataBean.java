/*
 * Mutable holder for one equipment record, with three top-level strings wrapping a single
 * DataBean. That DataBean holds identity, type, state, parent links, value fields and a list of
 * operation records. Every value except equipmentUsage is a string, so numeric or time work needs
 * parsing by the caller, while equipmentUsage is a boxed Boolean that can be null. Nothing links
 * the fields to one another: a parent id and name, or a reading and its limit, are stored as given
 * with no checks.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class EquipmentDetailDataBean {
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
        private String itemId;
        private String equipmentCode;
        private String equipmentName;
        private String equipmentType;
        private String equipmentLevel;
        private String equipmentState;
        /**
         * Boxed Boolean rather than boolean, so it has three states: true, false, and null when
         * never set. Writing if (bean.getEquipmentUsage()) unboxes the value and throws
         * NullPointerException on null, whereas Boolean.TRUE.equals(...) treats null as false.
         */
        private Boolean equipmentUsage;
        private String equipmentMagnification;
        private String equipmentPurpose;
        private String position;
        private String relationId;
        private String relationLevel;
        /**
         * parentId and parentName are separate strings set independently, so one can be updated
         * without the other and the two can fall out of step.
         */
        private String parentId;
        private String parentName;
        /**
         * These three values are strings, so comparing them needs parsing first. For example, new
         * BigDecimal("120.5").compareTo(new BigDecimal("98")) gives 1, while a plain String
         * compareTo of "120.5" and "98" gives a negative result because '1' sorts before '9'.
         * Nothing checks that lastReading lies between initialValue and maxValue.
         */
        private String maxValue;
        private String lastReading;
        private String initialValue;
        /**
         * A String rather than a boolean, so it can be null or any text. The getter name
         * getIsUpdateEquipment comes from the field name as it stands.
         */
        private String isUpdateEquipment;
        /**
         * Held as text with no parsing, so ordering by time needs the caller to parse it in
         * whatever format was stored.
         */
        private String updateEquipmentTime;
        /**
         * Null until setRecordList runs, and returned by reference, so callers that append to the
         * list change this bean. The entries keep whatever order the setter received; nothing
         * sorts them by operateTime.
         */
        private List<RecordBean> recordList;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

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

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getEquipmentLevel() {
            return equipmentLevel;
        }

        public void setEquipmentLevel(String equipmentLevel) {
            this.equipmentLevel = equipmentLevel;
        }

        public String getEquipmentState() {
            return equipmentState;
        }

        public void setEquipmentState(String equipmentState) {
            this.equipmentState = equipmentState;
        }

        public Boolean getEquipmentUsage() {
            return equipmentUsage;
        }

        public void setEquipmentUsage(Boolean equipmentUsage) {
            this.equipmentUsage = equipmentUsage;
        }

        public String getEquipmentMagnification() {
            return equipmentMagnification;
        }

        public void setEquipmentMagnification(String equipmentMagnification) {
            this.equipmentMagnification = equipmentMagnification;
        }

        public String getEquipmentPurpose() {
            return equipmentPurpose;
        }

        public void setEquipmentPurpose(String equipmentPurpose) {
            this.equipmentPurpose = equipmentPurpose;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRelationLevel() {
            return relationLevel;
        }

        public void setRelationLevel(String relationLevel) {
            this.relationLevel = relationLevel;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public String getLastReading() {
            return lastReading;
        }

        public void setLastReading(String lastReading) {
            this.lastReading = lastReading;
        }

        public String getInitialValue() {
            return initialValue;
        }

        public void setInitialValue(String initialValue) {
            this.initialValue = initialValue;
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

        public List<RecordBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * Each record keeps who, when and what as three strings. Because operateTime is text,
         * sorting records by time with String ordering is correct only if every value uses the
         * same fixed-width format.
         */
        public static class RecordBean {
            private String operateUserName;
            private String operateTime;
            private String operateType;

            public String getOperateUserName() {
                return operateUserName;
            }

            public void setOperateUserName(String operateUserName) {
                this.operateUserName = operateUserName;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getOperateType() {
                return operateType;
            }

            public void setOperateType(String operateType) {
                this.operateType = operateType;
            }
        }
    }
}
