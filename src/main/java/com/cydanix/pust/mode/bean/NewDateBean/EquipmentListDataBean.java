/*
 * Holds a status triple and a list of DataBean rows, each describing equipment by id, name, level,
 * a numeric state and a binding flag. Members are bare fields behind getters and setters with no
 * validation or copying. The caller therefore owns the list it passes to setData and sees any
 * later changes made to it through getData.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class EquipmentListDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String equipmentName;
        private String equipmentLevel;
        /**
         * Unlike the String fields, this is an int, so an unset row reads 0 rather than null.
         */
        private int equipmentState;
        private boolean isBindingTemplate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getEquipmentLevel() {
            return equipmentLevel;
        }

        public void setEquipmentLevel(String equipmentLevel) {
            this.equipmentLevel = equipmentLevel;
        }

        public int getEquipmentState() {
            return equipmentState;
        }

        public void setEquipmentState(int equipmentState) {
            this.equipmentState = equipmentState;
        }

        public boolean isBindingTemplate() {
            return isBindingTemplate;
        }

        /**
         * The accessor pair is isBindingTemplate and setBindingTemplate, with no "is" in the
         * setter name, while the field keeps it; the value stays false until this setter is
         * called.
         */
        public void setBindingTemplate(boolean isBindingTemplate) {
            this.isBindingTemplate = isBindingTemplate;
        }
    }
}
