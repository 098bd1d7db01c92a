/*
 * Gathers the inputs for adding a meter reading task record: equipment type, department, company,
 * item, template and user ids, plus a time window, as Strings. The eight constructor parameters
 * are all Strings, so order matters: endTime is third and startTime sixth, and a swap compiles
 * without complaint.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskRecordAddBean {

    private String taskEquipmentType;
    private String depId;
    private String endTime;
    private String itemId;
    private String companyId;
    private String startTime;
    private String taskTemplateId;
    private String userId;

    public MeterReadingTaskRecordAddBean(String taskEquipmentType, String depId, String endTime, String itemId, String companyId, String startTime, String taskTemplateId, String userId) {
        this.taskEquipmentType = taskEquipmentType;
        this.depId = depId;
        this.endTime = endTime;
        this.itemId = itemId;
        this.companyId = companyId;
        this.startTime = startTime;
        this.taskTemplateId = taskTemplateId;
        this.userId = userId;
    }
}
