/*
 * Holds an equipment type, state, id and level as four strings, set once by the constructor and
 * with no accessors to read them back.
 */
package com.cydanix.pust.bean.RequestBean;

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
