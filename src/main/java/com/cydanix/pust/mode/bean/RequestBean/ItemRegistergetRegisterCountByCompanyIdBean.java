/*
 * Holds a date range plus company and project ids for a registration count. The constructor sets
 * them together, and getters and setters read or replace them one at a time.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemRegistergetRegisterCountByCompanyIdBean {

    /**
     * beginDate and endDate are plain strings that nothing orders or parses, so an end before the
     * start is stored as given.
     */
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

    public ItemRegistergetRegisterCountByCompanyIdBean(String beginDate, String companyId, String endDate, String itemId) {
        this.beginDate = beginDate;
        this.companyId = companyId;
        this.endDate = endDate;
        this.itemId = itemId;
    }
}
