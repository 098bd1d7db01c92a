/*
 * Paged query body for a project's task templates of one maintenance type. The four Strings are
 * set once by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskTemplateListBean {
    //    "itemId": "string",//楼盘id
    private String itemId;
    //    "pageNum": "",
    private String pageNum;
    //    "pageSize": "",
    private String pageSize;
    //    "taskEquipmentType": "",维护类型 水表  电表 。。。。
    private String taskEquipmentType;

    /**
     * Parameters follow the field order: itemId, page number, page size, then maintenance type.
     */
    public MeterReadingTaskTemplateListBean(String itemId, String pageNum, String pageSize, String taskEquipmentType) {
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskEquipmentType = taskEquipmentType;
    }
}
