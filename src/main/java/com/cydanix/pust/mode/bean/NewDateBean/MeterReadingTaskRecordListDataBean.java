/*
 * Holds a paged list response of task record rows. The wrapper carries httpCode, msg, pages and
 * timestamp. Its data holds DataBean entries, each with a record id, template name, state, user
 * and department ids and names, and start, end and completion times. Only DataBean implements
 * Serializable, so a single row can go through Java serialization while the wrapper cannot. All
 * values are Strings, stored and returned as given, and null until set.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class MeterReadingTaskRecordListDataBean {
    private String httpCode;
    private String msg;
    private String pages;
    private String timestamp;
    /**
     * The list is stored by reference: setData does not copy it, so later changes to the caller's
     * list show up here.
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
     * Serializable lets a single row be passed where Java serialization is needed, and every field
     * is a String, so the object serializes without extra work. No serialVersionUID is declared,
     * so the JVM computes one from the class shape, and adding or removing a field changes it.
     */
    public static class DataBean implements Serializable {
        private String taskRecordId;
        private String taskTemplateName;
        private String taskState;
        /**
         * userId and depId sit beside userName and depName as separate Strings; nothing keeps a
         * name in step with its id, so changing one member of a pair leaves the other as it was.
         */
        private String userId;
        private String userName;
        private String depId;
        private String depName;
        /**
         * startTime, endTime and completionTime are unparsed text, so ordering or comparing them
         * needs parsing by the caller.
         */
        private String startTime;
        private String endTime;
        private String completionTime;

        public String getTaskRecordId() {
            return taskRecordId;
        }

        public void setTaskRecordId(String taskRecordId) {
            this.taskRecordId = taskRecordId;
        }

        public String getTaskTemplateName() {
            return taskTemplateName;
        }

        public void setTaskTemplateName(String taskTemplateName) {
            this.taskTemplateName = taskTemplateName;
        }

        public String getTaskState() {
            return taskState;
        }

        public void setTaskState(String taskState) {
            this.taskState = taskState;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }
    }
}
