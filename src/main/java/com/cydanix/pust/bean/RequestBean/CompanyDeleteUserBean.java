/*
 * Names a company user and a department as two strings with plain accessors. The constructor takes
 * the user id first, then the department id.
 */
package com.cydanix.pust.bean.RequestBean;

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
