/*
 * Holds one task template response: a status block plus a DataBean with a task name and a list of
 * equipment entries, each with an id and a name. The nesting runs from the wrapper to DataBean to
 * TaskTemplateEquipmentListBean. Each level is null until its setter is called, so a reader must
 * check data and the list before walking it.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class MeterReadingTaskTemplateDetailDataBean {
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
        private String taskName;
        /**
         * Stored by reference without copying; it may be null or empty, and duplicate entries are
         * kept as given.
         */
        private List<TaskTemplateEquipmentListBean> taskTemplateEquipmentList;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public List<TaskTemplateEquipmentListBean> getTaskTemplateEquipmentList() {
            return taskTemplateEquipmentList;
        }

        public void setTaskTemplateEquipmentList(List<TaskTemplateEquipmentListBean> taskTemplateEquipmentList) {
            this.taskTemplateEquipmentList = taskTemplateEquipmentList;
        }

        /**
         * Nested two levels deep and static, so instances stand alone; equipmentId and
         * equipmentName are independent Strings with nothing tying one to the other.
         */
        public static class TaskTemplateEquipmentListBean {
            private String equipmentId;
            private String equipmentName;

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getEquipmentName() {
                return equipmentName;
            }

            public void setEquipmentName(String equipmentName) {
                this.equipmentName = equipmentName;
            }
        }
    }
}
