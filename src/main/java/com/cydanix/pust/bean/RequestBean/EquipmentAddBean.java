/*
 * Collects fourteen string fields describing a piece of equipment and its links to an item, a
 * parent and a relation. All are set in one constructor, and no accessor exposes them. Nothing is
 * parsed, so numeric-looking values such as maxValue or initialValue stay as text.
 */
package com.cydanix.pust.bean.RequestBean;

public class EquipmentAddBean {
    private String equipmentCode;
    private String equipmentLevel;
    private String equipmentMagnification;
    private String equipmentName;
    private String equipmentPurpose;
    private String equipmentState;
    private String equipmentType;
    private String initialValue;
    private String itemId;
    private String maxValue;
    private String parentId;
    private String position;
    private String relationId;
    private String relationLevel;

    /**
     * Arguments follow the field declaration order. With fourteen strings, swapping two of them,
     * such as maxValue and initialValue, still compiles and silently stores each value in the
     * other's field.
     */
    public EquipmentAddBean(String equipmentCode, String equipmentLevel, String equipmentMagnification, String equipmentName, String equipmentPurpose, String equipmentState, String equipmentType, String initialValue, String itemId, String maxValue, String parentId, String position, String relationId, String relationLevel) {
        this.equipmentCode = equipmentCode;
        this.equipmentLevel = equipmentLevel;
        this.equipmentMagnification = equipmentMagnification;
        this.equipmentName = equipmentName;
        this.equipmentPurpose = equipmentPurpose;
        this.equipmentState = equipmentState;
        this.equipmentType = equipmentType;
        this.initialValue = initialValue;
        this.itemId = itemId;
        this.maxValue = maxValue;
        this.parentId = parentId;
        this.position = position;
        this.relationId = relationId;
        this.relationLevel = relationLevel;
    }
}
