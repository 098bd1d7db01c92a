/*
 * Stores a status code, message, page count and timestamp with a list of records. Each record has
 * an id, a description, a department id and name, a select flag and a list of positions, each with
 * an id and a name. Only the record and position classes are Serializable, so they can be written
 * with ObjectOutputStream on their own, while the outer class cannot.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class TaskListDataBean {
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

    /**
     * This class is Serializable with no serialVersionUID, so the JVM computes one from the class
     * shape. Adding, removing or retyping a field makes copies serialized earlier fail to read
     * back, with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String taskDes;
        private String companyDepId;
        private String companyDepName;
        /**
         * select is part of the serialized state, so a record written out with select true comes
         * back true.
         */
        private boolean select;
        /**
         * Serializing a record also writes this list and every position in it. That works because
         * TaskSetDesPositionListBean is Serializable too, but the list object itself must also be
         * serializable, such as an ArrayList.
         */
        private List<TaskSetDesPositionListBean> taskSetDesPositionList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<TaskSetDesPositionListBean> getTaskSetDesPositionList() {
            return taskSetDesPositionList;
        }

        public void setTaskSetDesPositionList(List<TaskSetDesPositionListBean> taskSetDesPositionList) {
            this.taskSetDesPositionList = taskSetDesPositionList;
        }

        public static class TaskSetDesPositionListBean implements Serializable {
            private String id;
            private String positionName;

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
        }
    }
}
