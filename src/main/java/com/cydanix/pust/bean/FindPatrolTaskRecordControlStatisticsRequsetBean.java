/*
 * Carries a task time together with either depId, or deptId plus type, depending on which
 * constructor builds the object.
 */
package com.cydanix.pust.bean;

/*
        请求值：部门id，任务时间
        */
public class FindPatrolTaskRecordControlStatisticsRequsetBean {

    private String depId;


    /**
     * Kept apart from depId: only the three-argument constructor sets deptId, and no getter
     * returns it.
     */
    private String deptId;
    private String taskTime;
    private String type;

    public FindPatrolTaskRecordControlStatisticsRequsetBean(String depId, String taskTime) {
        this.depId = depId;
        this.taskTime = taskTime;
    }

    /**
     * Leaves depId null, so getDepId returns null on objects built with this constructor.
     */
    public FindPatrolTaskRecordControlStatisticsRequsetBean(String deptId, String taskTime, String type) {
        this.taskTime = taskTime;
        this.deptId = deptId;
        this.type = type;
    }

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
}
