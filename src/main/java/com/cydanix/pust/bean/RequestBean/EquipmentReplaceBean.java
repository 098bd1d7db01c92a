/*
 * Holds an equipment code, magnification, id, initial value and max value as strings. Only the
 * constructor sets them, and no accessor reads them.
 */
package com.cydanix.pust.bean.RequestBean;

public class EquipmentReplaceBean {

    public EquipmentReplaceBean(String equipmentCode, String equipmentMagnification, String id, String initialValue, String maxValue) {
        this.equipmentCode = equipmentCode;
        this.equipmentMagnification = equipmentMagnification;
        this.id = id;
        this.initialValue = initialValue;
        this.maxValue = maxValue;
    }

    private String equipmentCode;
    private String equipmentMagnification;
    private String id;
    private String initialValue;
    private String maxValue;
}
