/*
 * Request body creating a meter-reading task template for an item, with its name, equipment type
 * and equipment group list. The isUpdateEquipment flag is held as a String, not a boolean.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class MeterReadingTaskTemplateAddBean {
    private String equipmentType;
    private String isUpdateEquipment;
    private String itemId;
    private String taskName;
    private List<String> taskTemplateEquipmentGroup;

    public MeterReadingTaskTemplateAddBean(String equipmentType, String isUpdateEquipment, String itemId, String taskName, List<String> taskTemplateEquipmentGroup) {
        this.equipmentType = equipmentType;
        this.isUpdateEquipment = isUpdateEquipment;
        this.itemId = itemId;
        this.taskName = taskName;
        this.taskTemplateEquipmentGroup = taskTemplateEquipmentGroup;
    }
}
