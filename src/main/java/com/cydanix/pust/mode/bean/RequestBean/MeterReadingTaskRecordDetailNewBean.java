/*
 * Paged query body for the details of one combined task record, narrowed by task states. Unlike
 * most request bodies here it has getters and setters, so one instance can be kept and changed,
 * for example to a new page number, between requests.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskRecordDetailNewBean {
/*    {
        "pageNum": 0,页码
            "pageSize": 0,显示个数
            "taskRecordId": "string",组合id
            "taskStates": "string" 任务状态
    }*/

    private String pageNum;
    /**
     * pageNum and pageSize are Strings here, although the sample above shows numbers, so callers
     * pass text such as "1".
     */
    private String pageSize;
    private String taskRecordId;
    private String taskStates;

    /**
     * Parameters follow the field order: page number, page size, record id, then state filter.
     */
    public MeterReadingTaskRecordDetailNewBean(String pageNum, String pageSize, String taskRecordId, String taskStates) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskRecordId = taskRecordId;
        this.taskStates = taskStates;
    }

    public String getPageNum() {
        return pageNum;
    }

    /**
     * Lets a later page be requested from the same object while the record id and state filter
     * stay as they were.
     */
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTaskRecordId() {
        return taskRecordId;
    }

    public void setTaskRecordId(String taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public String getTaskStates() {
        return taskStates;
    }

    public void setTaskStates(String taskStates) {
        this.taskStates = taskStates;
    }
}
