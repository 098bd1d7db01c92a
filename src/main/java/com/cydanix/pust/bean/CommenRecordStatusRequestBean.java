/*
 * Pairs a task id with an inspection status, both strings, set once through the constructor and
 * held in private fields without accessors.
 */
package com.cydanix.pust.bean;

/*
        请求值：  taskId主键   inspectionStatus巡检状态
        */
public class CommenRecordStatusRequestBean{
    private String taskId;
    private String inspectionStatus;

    public CommenRecordStatusRequestBean(String taskId, String inspectionStatus) {
        this.taskId = taskId;
        this.inspectionStatus = inspectionStatus;
    }
}
