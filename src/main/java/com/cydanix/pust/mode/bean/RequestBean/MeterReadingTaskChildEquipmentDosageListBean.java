/*
 * Paged query body for equipment dosage records in one project, filtered by a time window and by
 * first- and second-level classification. All seven values are Strings, page number and size
 * included, and the single constructor sets them all.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskChildEquipmentDosageListBean {
    //    "endTime": "",
    private String endTime;
    //    "pageNum": "",
    private String pageNum;
    //    "pageSize": "",
    private String pageSize;
    //    "startTime": "",
    private String startTime;
    //    "equipmentLevel"//一级分类
    private String equipmentLevel;
    //    "equipmentType"//二级分类
    private String equipmentType;
    //    "itemId"//项目id
    private String itemId;

    /**
     * The order is endTime, pageNum, pageSize, startTime, then level, type and itemId. The two
     * ends of the time window sit apart, with the end first.
     */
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
