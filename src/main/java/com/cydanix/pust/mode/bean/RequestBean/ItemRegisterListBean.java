/*
 * Holds the company, project, date and name filters for a registration list as four strings fixed
 * at construction, with no accessors to read or change them.
 */
package com.cydanix.pust.mode.bean.RequestBean;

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
