/*
 * Carries an item id, a company id, a phone number and a department id as strings for a lookup by
 * phone. All four are set at construction, and each setter returns this so calls can be chained.
 */
package com.cydanix.pust.mode.net.requestbody;

public class OwnerOrStaffByPhone {
    private String itemId;
    private String companyId;
    private String phone;
    private String depId;

    /**
     * Arguments run companyId, depId, itemId, phone, which differs from the field order. Since all
     * four are strings, a swapped argument still compiles, so positional callers must follow this
     * order exactly.
     */
    public OwnerOrStaffByPhone(String companyId, String depId, String itemId, String phone) {
        this.companyId = companyId;
        this.depId = depId;
        this.itemId = itemId;
        this.phone = phone;
    }

    public String getCompanyId() {
        return companyId;
    }

    public OwnerOrStaffByPhone setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getDepId() {
        return depId;
    }

    public OwnerOrStaffByPhone setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public OwnerOrStaffByPhone setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public OwnerOrStaffByPhone setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
