/*
 * Stores a status code, message and timestamp with one record giving a description, a department
 * id and name, and a list of position entries. An entry does not hold position data itself; it
 * wraps a TaskSetPositionBean. Reaching a position name therefore takes two calls:
 * getTaskSetPosition() and then getPositionName().
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class TaskSetDesDetailDataBean {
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
        private String taskDes;
        private String companyDepId;
        private String companyDepName;
        private List<TaskSetDesPositionListBean> taskSetDesPositionList;

        public String getTaskDes() {
            return taskDes;
        }

        public void setTaskDes(String taskDes) {
            this.taskDes = taskDes;
        }

        public String getCompanyDepId() {
            return companyDepId;
        }

        public void setCompanyDepId(String companyDepId) {
            this.companyDepId = companyDepId;
        }

        public String getCompanyDepName() {
            return companyDepName;
        }

        public void setCompanyDepName(String companyDepName) {
            this.companyDepName = companyDepName;
        }

        public List<TaskSetDesPositionListBean> getTaskSetDesPositionList() {
            return taskSetDesPositionList;
        }

        public void setTaskSetDesPositionList(List<TaskSetDesPositionListBean> taskSetDesPositionList) {
            this.taskSetDesPositionList = taskSetDesPositionList;
        }

        /**
         * This has the same simple name as TaskListDataBean.DataBean.TaskSetDesPositionListBean
         * but a different shape. That class holds id and positionName itself, while this one holds
         * them one level down, so importing the wrong nested class will not compile against these
         * getters.
         */
        public static class TaskSetDesPositionListBean {
            /**
             * This may be null even when the entry exists, so check getTaskSetPosition() before
             * reading its fields.
             */
            private TaskSetPositionBean taskSetPosition;

            public TaskSetPositionBean getTaskSetPosition() {
                return taskSetPosition;
            }

            public void setTaskSetPosition(TaskSetPositionBean taskSetPosition) {
                this.taskSetPosition = taskSetPosition;
            }
        }

        /**
         * Declared beside TaskSetDesPositionListBean rather than inside it, so it is referenced as
         * DataBean.TaskSetPositionBean. It also carries positionDes, which the position class in
         * TaskListDataBean does not have.
         */
        public static class TaskSetPositionBean {
            private String id;
            private String positionName;
            private String positionDes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getPositionDes() {
                return positionDes;
            }

            public void setPositionDes(String positionDes) {
                this.positionDes = positionDes;
            }
        }
    }
}
