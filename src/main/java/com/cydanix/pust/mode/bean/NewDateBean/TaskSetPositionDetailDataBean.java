/*
 * Stores a status code, message and timestamp with one record giving a position's name,
 * description and picture string, plus a list of TaskListBean items.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;

import java.util.List;

public class TaskSetPositionDetailDataBean {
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

    /**
     * TaskSetDesDetailDataBean.DataBean.TaskSetPositionBean has the same positionName and
     * positionDes, but this record has no id field, so the caller has to keep the position's id.
     */
    public static class DataBean {
        /**
         * The element type comes from com.cydanix.pust.view.activity.module.xunjian rather than
         * from this bean package, so moving or renaming that class breaks this bean's import. The
         * getter returns the stored list itself.
         */
        private List<TaskListBean> taskSetPositionContentList;

        private String positionName;
        private String positionDes;
        private String positionPic;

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

        public String getPositionPic() {
            return positionPic;
        }

        public void setPositionPic(String positionPic) {
            this.positionPic = positionPic;
        }
    
        public List<TaskListBean> getTaskSetPositionContentList() {
            return taskSetPositionContentList;
        }

        public void setTaskSetPositionContentList(List<TaskListBean> taskSetPositionContentList) {
            this.taskSetPositionContentList = taskSetPositionContentList;
        }
    }
}
