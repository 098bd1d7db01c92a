/*
 * Holds an equipment code, magnification and initial value for the equipment with the given id;
 * companyId is taken from UserKt.getCompanyId() when the constructor runs rather than passed in.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.UserKt;

public class EquipmentReplaceBean {
    private String equipmentCode;
    private String equipmentMagnification;
    private String id;
    private String initialValue;
    private String companyId;

    public EquipmentReplaceBean(String equipmentCode, String equipmentMagnification, String id, String initialValue) {
        this.equipmentCode = equipmentCode;
        this.equipmentMagnification = equipmentMagnification;
        this.id = id;

        this.initialValue = initialValue;
        this.companyId = UserKt.getCompanyId();
    }
}
