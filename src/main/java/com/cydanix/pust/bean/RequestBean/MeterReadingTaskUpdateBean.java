/*
 * Carries an update to one task, keyed by id: an equipment photo, task state, this reading and an
 * isUpdate value. All five are Strings, so even isUpdate is text, not a boolean.
 */
package com.cydanix.pust.bean.RequestBean;

public class MeterReadingTaskUpdateBean {

    private String equipmentPhoto;
    private String id;
    private String taskState;
    private String thisReading;
    private String isUpdate;

    public MeterReadingTaskUpdateBean(String equipmentPhoto, String id, String taskState, String thisReading, String isUpdate) {
        this.equipmentPhoto = equipmentPhoto;
        this.id = id;
        this.taskState = taskState;
        this.thisReading = thisReading;
        this.isUpdate = isUpdate;
    }
}
