/*
 * Holds a paged list of task templates: the status fields and pages as Strings, and data as a list
 * of DataBean rows, each with an id, a task name and an equipment type. Values are stored and
 * returned unchanged, and unset fields are null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class MeterReadingTaskTemplateListDataBean {
    private String httpCode;
    private String msg;
    private String pages;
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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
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
        private String taskName;
        /**
         * taskEquipmentType is free text here, so any set of allowed values is up to the code that
         * fills and reads it.
         */
        private String taskEquipmentType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskEquipmentType() {
            return taskEquipmentType;
        }

        public void setTaskEquipmentType(String taskEquipmentType) {
            this.taskEquipmentType = taskEquipmentType;
        }
    }
}
