/*
 * Holds a begin date, company id, end date and item id as strings with getters and setters. The
 * dates stay unparsed, so nothing here checks that beginDate comes before endDate or that either
 * is non-empty.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemRegistergetRegisterCountByCompanyIdBean {

    private String beginDate;
    private String companyId;
    private String endDate;
    private String itemId;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Parameters follow the alphabetical field order: beginDate, companyId, endDate, then itemId.
     * The two dates are therefore not adjacent, and companyId sits between them.
     */
    public ItemRegistergetRegisterCountByCompanyIdBean(String beginDate, String companyId, String endDate, String itemId) {
        this.beginDate = beginDate;
        this.companyId = companyId;
        this.endDate = endDate;
        this.itemId = itemId;
    }
}
