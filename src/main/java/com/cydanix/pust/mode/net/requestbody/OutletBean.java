/*
 * Holds an item id, a company id and an item door name as strings for a request body. There is no
 * constructor, so all three start null until their void setters are called.
 */
package com.cydanix.pust.mode.net.requestbody;

public class OutletBean {

    private String itemId;
    private String companyId;
    private String itemDoorName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemDoorName() {
        return itemDoorName;
    }

    public void setItemDoorName(String itemDoorName) {
        this.itemDoorName = itemDoorName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
