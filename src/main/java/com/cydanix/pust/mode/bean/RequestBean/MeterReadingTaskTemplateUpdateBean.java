/*
 * Request body updating the task template with this id, giving it a new name, equipment group list
 * and isUpdateEquipment flag. Unlike the add body, it carries no item or equipment type.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class MeterReadingTaskTemplateUpdateBean {
    private String isUpdateEquipment;
    private String id;
    private String taskName;
    private List<String> taskTemplateEquipmentGroup;

    public MeterReadingTaskTemplateUpdateBean(String isUpdateEquipment, String id, String taskName, List<String> taskTemplateEquipmentGroup) {
        this.isUpdateEquipment = isUpdateEquipment;
        this.id = id;
        this.taskName = taskName;
        this.taskTemplateEquipmentGroup = taskTemplateEquipmentGroup;
    }
}
