/*
 * Holds paging values plus an equipment type, user id and item id for a task record list query.
 * All five are Strings taken once by the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskRecordGeRenListBean {

    private String pageNum;
    private String pageSize;
    private String taskEquipmentType;
    private String userId;
    private String itemId;

    public MeterReadingTaskRecordGeRenListBean(String pageNum, String pageSize, String taskEquipmentType, String userId, String itemId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskEquipmentType = taskEquipmentType;
        this.userId = userId;
        this.itemId = itemId;
    }
}
