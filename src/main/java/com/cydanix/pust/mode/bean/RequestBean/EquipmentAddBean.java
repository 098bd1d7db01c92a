/*
 * Gathers the fields describing a piece of equipment, all as strings, and stamps the company id at
 * construction time; it has no accessors, so values are fixed once built.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.UserKt;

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
    private String parentId;
    private String position;
    private String relationId;
    private String relationLevel;
    private String maxValue;

    public EquipmentAddBean(String equipmentCode, String equipmentLevel, String equipmentMagnification, String equipmentName, String equipmentPurpose, String equipmentState, String equipmentType, String initialValue, String itemId, String parentId, String position, String relationId, String relationLevel, String maxValue) {
        this.equipmentCode = equipmentCode;
        this.equipmentLevel = equipmentLevel;
        this.equipmentMagnification = equipmentMagnification;
        this.equipmentName = equipmentName;
        this.equipmentPurpose = equipmentPurpose;
        this.equipmentState = equipmentState;
        this.equipmentType = equipmentType;
        this.initialValue = initialValue;
        this.itemId = itemId;
        this.parentId = parentId;
        this.position = position;
        this.relationId = relationId;
        this.relationLevel = relationLevel;
        this.maxValue = maxValue;
        // companyId is not a parameter: the constructor stores whatever UserKt.getCompanyId()
        // returns at that moment, so the bean keeps that value even if a later call would return
        // something else.
        this.companyId = UserKt.getCompanyId();
    }

    /**
     * Declared after the constructor, which Java permits; it is the only field not taken from the
     * arguments.
     */
    private String companyId;
}
