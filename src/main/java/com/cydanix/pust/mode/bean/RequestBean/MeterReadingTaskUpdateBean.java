/*
 * Request body for updating one meter-reading task by id with a meter photo, a new state, the
 * reading taken and an isUpdate flag. All five are Strings fixed by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskUpdateBean {
    //    "equipmentPhoto": "string",//图片  仪表照片
    private String equipmentPhoto;
    //    "id": "string",
    private String id;
    //    "taskState": "string",//状态
    private String taskState;
    //    "thisReading": "string"//读数
    private String thisReading;
    //    "isUpdate": "string"
    private String isUpdate;

    /**
     * The reading is a String, so a value such as "012.50" reaches the body exactly as typed, with
     * no numeric rounding.
     */
    public MeterReadingTaskUpdateBean(String equipmentPhoto, String id, String taskState, String thisReading, String isUpdate) {
        this.equipmentPhoto = equipmentPhoto;
        this.id = id;
        this.taskState = taskState;
        this.thisReading = thisReading;
        this.isUpdate = isUpdate;
    }
}
