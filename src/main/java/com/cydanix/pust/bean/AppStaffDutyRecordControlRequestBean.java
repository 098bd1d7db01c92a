/*
 * Holds a department id and a task time as strings, set together by the constructor and readable
 * or replaceable through a getter and setter for each.
 */
package com.cydanix.pust.bean;

/*
        请求值：部门id，任务时间
        */
public class AppStaffDutyRecordControlRequestBean {

    private String depId;
    private String taskTime;

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    /**
     * No no-argument constructor exists, so both values must be supplied when the object is
     * created.
     */
    public AppStaffDutyRecordControlRequestBean(String depId, String taskTime) {
        this.depId = depId;
        this.taskTime = taskTime;
    }
}
