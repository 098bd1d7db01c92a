/*
 * Holds a paged response whose data is a list of DataBean rows, each giving one piece of equipment
 * with its position, task state, update flag and completion time. The wrapper keeps pages and the
 * status fields as Strings. It stores the list reference exactly as passed to setData, so edits
 * made through getData change the list held here. All fields start null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class MeterReadingTaskRecordDetailDataBean {
    private String httpCode;
    private String msg;
    /**
     * pages is text, so a caller paging through results must parse it before comparing it with a
     * page number.
     */
    private String pages;
    private String timestamp;
    /**
     * May be null when never set; nothing here replaces null with an empty list or the reverse, so
     * readers must handle both.
     */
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

    /**
     * Each row carries its own id String, the only per-row key in this class; the other fields are
     * plain text stored as given.
     */
    public static class DataBean {
        private String id;
        private String equipmentName;
        private String position;
        private String taskState;
        private String isUpdate;
        private String completionTime;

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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTaskState() {
            return taskState;
        }

        public void setTaskState(String taskState) {
            this.taskState = taskState;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }
    }
}
