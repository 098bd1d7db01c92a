/*
 * Request body for a name check, built either from a company name alone or from a company id and
 * an item name; the fields the chosen constructor skips stay null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemCheckNameBean {
    private String companyName;
    private String companyId;
    private String itemName;

    public ItemCheckNameBean(String companyName) {
        this.companyName = companyName;
    }

    public ItemCheckNameBean(String companyId, String itemName) {
        this.companyId = companyId;
        this.itemName = itemName;
    }
}
