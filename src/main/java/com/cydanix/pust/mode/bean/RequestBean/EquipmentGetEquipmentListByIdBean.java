/*
 * Holds equipment type, state, id and level strings, all set by the constructor, with no
 * accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class EquipmentGetEquipmentListByIdBean {
    private String equipmentType;
    private String equipmentState;
    private String id;
    private String level;

    public EquipmentGetEquipmentListByIdBean(String equipmentType, String equipmentState, String id, String level) {
        this.equipmentType = equipmentType;
        this.equipmentState = equipmentState;
        this.id = id;
        this.level = level;
    }
}
