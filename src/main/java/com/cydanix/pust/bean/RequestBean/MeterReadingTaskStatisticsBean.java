/*
 * Holds statistics query filters: a time window, equipment level and type, and item id. The
 * constructor takes endTime first and startTime last, all as Strings.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskStatisticsBean {

    private String endTime;
    private String equipmentLevel;
    private String equipmentType;
    private String itemId;
    private String startTime;

    public MeterReadingTaskStatisticsBean(String endTime, String equipmentLevel, String equipmentType, String itemId, String startTime) {
        this.endTime = endTime;
        this.equipmentLevel = equipmentLevel;
        this.equipmentType = equipmentType;
        this.itemId = itemId;
        this.startTime = startTime;
    }
}
