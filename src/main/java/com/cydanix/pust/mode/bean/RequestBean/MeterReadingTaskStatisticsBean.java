/*
 * Statistics query body for one project over a time window, narrowed by first- and second-level
 * classification. The five Strings are set once in the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskStatisticsBean {
    //"endTime": "",
    private String endTime;
    //"equipmentLevel": "",//一级分类
    private String equipmentLevel;
    //"equipmentType": "",//二级分类
    private String equipmentType;
    //"itemId": ""//项目id
    private String itemId;
    //"startTime": ""
    private String startTime;

    /**
     * endTime is the first argument and startTime the last, with level, type and itemId between
     * them.
     */
    public MeterReadingTaskStatisticsBean(String endTime, String equipmentLevel, String equipmentType, String itemId, String startTime) {
        this.endTime = endTime;
        this.equipmentLevel = equipmentLevel;
        this.equipmentType = equipmentType;
        this.itemId = itemId;
        this.startTime = startTime;
    }
}
