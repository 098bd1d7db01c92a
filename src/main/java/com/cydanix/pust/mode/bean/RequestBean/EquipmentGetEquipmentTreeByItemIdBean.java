/*
 * Holds an equipment type and an item id, set only by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class EquipmentGetEquipmentTreeByItemIdBean {
    private String equipmentType;
    private String itemId;


    public EquipmentGetEquipmentTreeByItemIdBean(String equipmentType, String itemId) {
        this.equipmentType = equipmentType;
        this.itemId = itemId;
    }
}
