/*
 * Holds a company id, item id, registration-in date and name as four strings fixed by the
 * constructor. The date is not parsed, so its format is left to the caller.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemRegisterListBean {

    private String companyId;
    private String itemId;
    private String registerInDate;
    private String registerName;

    public ItemRegisterListBean(String companyId, String itemId, String registerInDate, String registerName) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.registerInDate = registerInDate;
        this.registerName = registerName;
    }
}
