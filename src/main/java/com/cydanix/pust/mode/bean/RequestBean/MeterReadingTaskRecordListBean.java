/*
 * Paged query body for a project's meter-reading task records on one date, filtered by maintenance
 * type and task state. All six fields are Strings fixed by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskRecordListBean {
    //    "itemId": "string",//项目id
    private String itemId;
    //    "pageNum": 0,
    private String pageNum;
    //    "pageSize": 0,
    private String pageSize;
    //    "queryTime": "string",//日期
    private String queryTime;
    //    "taskEquipmentType": "string",维护类型 水表  电表 。。。。
    private String taskEquipmentType;
    //    "taskState": "string" 任务状态
    private String taskState;

    /**
     * Parameters follow the field order. A null argument leaves that field null in the body,
     * because nothing here checks the values.
     */
    public MeterReadingTaskRecordListBean(String itemId, String pageNum, String pageSize, String queryTime, String taskEquipmentType, String taskState) {
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryTime = queryTime;
        this.taskEquipmentType = taskEquipmentType;
        this.taskState = taskState;
    }
}
