/*
 * Holds an id, an item id, a type and an item department id as strings, all set by the constructor
 * in that order. Each setter returns this, so a field can be changed in a chain such as
 * bean.setType(t).setId(i).
 */
package com.cydanix.pust.mode.net.requestbody;

public class ScanCodeBean
{
    private String id;
    private String itemId;
    private String type;
    private String itemDepId;

    public ScanCodeBean(String id, String itemId, String type, String itemDepId)
    {
        this.id = id;
        this.itemId = itemId;
        this.type = type;
        this.itemDepId = itemDepId;
    }

    public String getItemDepId() {
        return itemDepId;
    }

    public ScanCodeBean setItemDepId(String itemDepId) {
        this.itemDepId = itemDepId;
        return this;
    }

    public String getId() {
        return id;
    }

    public ScanCodeBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ScanCodeBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getType() {
        return type;
    }

    public ScanCodeBean setType(String type) {
        this.type = type;
        return this;
    }
}
