/*
 * Holds the filters for a paged task record list: item id, page number and size, a query time,
 * equipment type, user id and task state. All are Strings set only by the constructor, which takes
 * them in that order; a misplaced argument still compiles.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskRecordListBean {

    private String itemId;
    private String pageNum;
    private String pageSize;
    private String queryTime;
    private String taskEquipmentType;
    private String userId;
    private String taskState;

    public MeterReadingTaskRecordListBean(String itemId, String pageNum, String pageSize, String queryTime, String taskEquipmentType, String userId, String taskState) {
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryTime = queryTime;
        this.taskEquipmentType = taskEquipmentType;
        this.userId = userId;
        this.taskState = taskState;
    }
}
