/*
 * Holds the filters for a paged equipment dosage query: a time window, page number and size,
 * equipment level and type, and item id, all as Strings. All seven constructor parameters are
 * Strings, so swapping pageNum and pageSize, or endTime (first) and startTime (fourth), still
 * compiles.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskChildEquipmentDosageListBean {

    private String endTime;
    private String pageNum;
    private String pageSize;
    private String startTime;
    private String equipmentLevel;
    private String equipmentType;
    private String itemId;

    public MeterReadingTaskChildEquipmentDosageListBean(String endTime, String pageNum, String pageSize, String startTime, String equipmentLevel, String equipmentType, String itemId) {
        this.endTime = endTime;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.equipmentLevel = equipmentLevel;
        this.equipmentType = equipmentType;
        this.itemId = itemId;
    }
}
