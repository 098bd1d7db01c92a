/*
 * Holds an item id, page number and size, and an equipment type for a template list query. All are
 * Strings set only in the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskTemplateListBean {

    private String itemId;
    private String pageNum;
    private String pageSize;
    private String taskEquipmentType;

    public MeterReadingTaskTemplateListBean(String itemId, String pageNum, String pageSize, String taskEquipmentType) {
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskEquipmentType = taskEquipmentType;
    }
}
