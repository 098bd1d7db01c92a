/*
 * Carries the full set of equipment fields plus the id of the record they apply to, all as
 * strings, with companyId stamped at construction; no accessors exist, so values stay as built.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.UserKt;

public class EquipmentUpdateBean {
    private String equipmentCode;
    private String equipmentLevel;
    private String equipmentMagnification;
    private String equipmentName;
    private String equipmentPurpose;
    private String equipmentState;
    private String equipmentType;
    private String id;
    private String initialValue;
    private String itemId;
    private String parentId;
    private String position;
    private String relationId;
    private String relationLevel;
    private String maxValue;

    /**
     * Argument order matters because all fifteen parameters are strings: swapping, say,
     * equipmentLevel and equipmentName still compiles. id sits eighth, between equipmentType and
     * initialValue, while EquipmentAddBean takes no id.
     */
    public EquipmentUpdateBean(String equipmentCode, String equipmentLevel, String equipmentMagnification, String equipmentName, String equipmentPurpose, String equipmentState, String equipmentType, String id, String initialValue, String itemId, String parentId, String position, String relationId, String relationLevel, String maxValue) {
        this.equipmentCode = equipmentCode;
        this.equipmentLevel = equipmentLevel;
        this.equipmentMagnification = equipmentMagnification;
        this.equipmentName = equipmentName;
        this.equipmentPurpose = equipmentPurpose;
        this.equipmentState = equipmentState;
        this.equipmentType = equipmentType;
        this.id = id;
        this.initialValue = initialValue;
        this.itemId = itemId;
        this.parentId = parentId;
        this.position = position;
        this.relationId = relationId;
        this.relationLevel = relationLevel;
        this.maxValue = maxValue;
        // Read from UserKt.getCompanyId() once here, so the stored value is the one current when
        // the bean was built.
        this.companyId = UserKt.getCompanyId();
    }

    private String companyId;
}
