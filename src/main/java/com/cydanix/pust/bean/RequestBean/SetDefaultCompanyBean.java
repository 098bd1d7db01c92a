/*
 * Pairs the company id with an item id; both are fixed at construction and unchecked.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Body of company/setDefaultCompany.
 */
public class SetDefaultCompanyBean {
    private String companyId;
    private String itemId;

    public SetDefaultCompanyBean(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }
}
