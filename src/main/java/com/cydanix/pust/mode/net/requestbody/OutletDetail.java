/*
 * Carries a numeric id, a numeric item door id and an item door name, all set by the constructor.
 * Each setter returns this, so changes can be chained, as in new OutletDetail(1, 2,
 * name).setId(3).
 */
package com.cydanix.pust.mode.net.requestbody;

public class OutletDetail {

    private long id;
    private long itemDoorId;
    private String itemDoorName;

    public OutletDetail(long id, long itemDoorId, String itemDoorName) {
        this.id = id;
        this.itemDoorId = itemDoorId;
        this.itemDoorName = itemDoorName;
    }

    public long getId() {
        return id;
    }

    public OutletDetail setId(long id) {
        this.id = id;
        return this;
    }

    public long getItemDoorId() {
        return itemDoorId;
    }

    public OutletDetail setItemDoorId(long itemDoorId) {
        this.itemDoorId = itemDoorId;
        return this;
    }

    public String getItemDoorName() {
        return itemDoorName;
    }

    public OutletDetail setItemDoorName(String itemDoorName) {
        this.itemDoorName = itemDoorName;
        return this;
    }
}
