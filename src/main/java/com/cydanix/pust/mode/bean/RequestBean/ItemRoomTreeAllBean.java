/*
 * Request body naming the company and item whose full room tree is requested.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemRoomTreeAllBean {
    private String companyId;
    private String itemId;

    public ItemRoomTreeAllBean(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }
}
