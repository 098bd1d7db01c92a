/*
 * Holds an equipment type and an item id, both fixed by the constructor and without accessors.
 */
package com.cydanix.pust.bean.RequestBean;

public class EquipmentGetEquipmentTreeByItemIdBean {
    private String equipmentType;
    private String itemId;

    public EquipmentGetEquipmentTreeByItemIdBean(String equipmentType, String itemId) {
        this.equipmentType = equipmentType;
        this.itemId = itemId;
    }
}
