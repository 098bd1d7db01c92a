/*
 * Request body for creating a meter-reading task record from a task template, naming the company,
 * project, maintenance type, responsible department and user, and a start and end date. All eight
 * values are Strings set once by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskRecordAddBean {
    //    "taskEquipmentType": "string",//维护类型
    private String taskEquipmentType;
    //    "depId": "string",//责任部门
    private String depId;
    //    "endTime": "string", //日期
    private String endTime;
    //    "itemId": "string",//项目id
    private String itemId;
    //    "companyId": "string",//公司id
    private String companyId;
    //    "startTime": "string", //日期
    private String startTime;
    //    "taskTemplateId": "string",//任务模板id
    private String taskTemplateId;
    //    "userId": "string",//责任人
    private String userId;

    /**
     * endTime is the third argument and startTime the sixth, with itemId and companyId between
     * them. Because all eight arguments are Strings, swapping any two of them still compiles.
     */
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
