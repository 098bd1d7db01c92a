/*
 * Request body naming one user within a company and a department; all three ids are stored as
 * given, without checks.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyDetailUserBean {
    private String companyId;
    private String userId;
    private String depId;

    public CompanyDetailUserBean(String companyId, String userId, String depId) {
        this.companyId = companyId;
        this.userId = userId;
        this.depId = depId;
    }
}
