package com.cydanix.pust.mode.bean.NewDateBean;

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
    }
}
