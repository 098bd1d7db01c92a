/*
 * Groups the item id, company id and entrance name of a new entrance, set once in the constructor
 * with no validation.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Body of itemEntrance/add.
 */
public class ItemEntranceAddBean {
    private String itemId;
    private String companyId;
    private String entranceName;

    public ItemEntranceAddBean(String itemId, String companyId, String entranceName) {
        this.itemId = itemId;
        this.companyId = companyId;
        this.entranceName = entranceName;
    }
}
