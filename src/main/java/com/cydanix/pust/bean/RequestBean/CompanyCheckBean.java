/*
 * Holds five strings about a company: its legal person, that person's code, the licence code, the
 * licence image and a record id. Each has a getter and setter, and nothing is validated or
 * normalised, so an empty or null value passes through unchanged to whatever reads the bean.
 */
package com.cydanix.pust.bean.RequestBean;

public class CompanyCheckBean {

    private String companyLegalPerson;
    private String companyLegalPersonCode;
    private String companyLicenseCode;
    private String companyLicenseImage;
    private String id;

    public String getCompanyLegalPerson() {
        return companyLegalPerson;
    }

    public void setCompanyLegalPerson(String companyLegalPerson) {
        this.companyLegalPerson = companyLegalPerson;
    }

    public String getCompanyLegalPersonCode() {
        return companyLegalPersonCode;
    }

    public void setCompanyLegalPersonCode(String companyLegalPersonCode) {
        this.companyLegalPersonCode = companyLegalPersonCode;
    }

    public String getCompanyLicenseCode() {
        return companyLicenseCode;
    }

    public void setCompanyLicenseCode(String companyLicenseCode) {
        this.companyLicenseCode = companyLicenseCode;
    }

    public String getCompanyLicenseImage() {
        return companyLicenseImage;
    }

    public void setCompanyLicenseImage(String companyLicenseImage) {
        this.companyLicenseImage = companyLicenseImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parameters follow the field order, with id last; all five are strings, so a misplaced
     * argument still compiles and lands in the wrong field.
     */
    public CompanyCheckBean(String companyLegalPerson, String companyLegalPersonCode, String companyLicenseCode, String companyLicenseImage, String id) {
        this.companyLegalPerson = companyLegalPerson;
        this.companyLegalPersonCode = companyLegalPersonCode;
        this.companyLicenseCode = companyLicenseCode;
        this.companyLicenseImage = companyLicenseImage;
        this.id = id;
    }
}
