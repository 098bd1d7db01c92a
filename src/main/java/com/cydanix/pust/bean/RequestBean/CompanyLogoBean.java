/*
 * Pairs a company id with a logo URL string; both are set once by the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Body of company/setCompanyLogo.
 */
public class CompanyLogoBean {
    private String companyId;
    private String logoURL;

    public CompanyLogoBean(String companyId, String logoURL) {
        this.companyId = companyId;
        this.logoURL = logoURL;
    }
}
