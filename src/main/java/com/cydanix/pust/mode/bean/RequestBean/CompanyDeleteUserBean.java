/*
 * Pairs a company user id with a department id as strings, both set by the only constructor and
 * replaceable through void setters; nothing checks that either is non-null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyDeleteUserBean {
    private String companyUserId;
    private String depId;

    public String getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public CompanyDeleteUserBean(String companyUserId, String depId) {
        this.companyUserId = companyUserId;
        this.depId = depId;
    }
}
