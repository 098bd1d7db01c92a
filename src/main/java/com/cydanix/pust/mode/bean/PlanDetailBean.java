/*
 * Holds the detail of one work plan. The envelope wraps a single DataBean with the plan's text,
 * department, day range, status and the viewer's role, plus a list of UserPlan entries. Every
 * value is stored and returned as given: no dates are parsed and no status is interpreted.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Detail of one work plan with the entries of its executors.
 */
public class PlanDetailBean {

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

        /**
         * Title and description are plain text with no length or emptiness check.
         */
        private String contentTitle;
        private String contentDesc;
        private String depId;
        private String depName;
        /**
         * startDay and endDay are strings with no format or order enforced, so an end before the
         * start is kept as is. Compare them only after parsing.
         */
        private String startDay;
        private String endDay;
        private String addTime;
        /**
         * planStatus and roleForPlan are opaque text here. Any branching on them belongs to
         * callers, which must match the exact strings.
         */
        private String planStatus;
        private String roleForPlan;
        /**
         * UserPlan resolves from this same package, since only java.util.List is imported. The
         * list may be null and is returned without copying.
         */
        private List<UserPlan> userPlanList;

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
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

        public String getStartDay() {
            return startDay;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        public String getEndDay() {
            return endDay;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(String planStatus) {
            this.planStatus = planStatus;
        }

        public String getRoleForPlan() {
            return roleForPlan;
        }

        public void setRoleForPlan(String roleForPlan) {
            this.roleForPlan = roleForPlan;
        }

        public List<UserPlan> getUserPlanList() {
            return userPlanList;
        }

        public void setUserPlanList(List<UserPlan> userPlanList) {
            this.userPlanList = userPlanList;
        }
    }
}
