/*
 * Paged list query for one user's meter-reading task records of a given maintenance type within a
 * project. All five String fields are set by the constructor only.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskRecordGeRenListBean {
    //    "pageNum" : "0",
    private String pageNum;
    //    "pageSize": "0",
    private String pageSize;
    //    "taskEquipmentType": "水表"，
    private String taskEquipmentType;
    //    "userId": "string"
    private String userId;
    /**
     * itemId has no sample line above it, and the constructor takes it last, after userId.
     */
    private String itemId;

    public MeterReadingTaskRecordGeRenListBean(String pageNum, String pageSize, String taskEquipmentType, String userId, String itemId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskEquipmentType = taskEquipmentType;
        this.userId = userId;
        this.itemId = itemId;
    }
}
