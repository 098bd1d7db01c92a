/*
 * Holds a company id and an item id; both come from the constructor, and the setters return this
 * so changes chain, as in bean.setItemId(a).setCompanyId(b).
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyIdBean {
    private String companyId;

    public String getItemId() {
        return itemId;
    }

    public CompanyIdBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    private String itemId;

    public CompanyIdBean(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public CompanyIdBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }
}
