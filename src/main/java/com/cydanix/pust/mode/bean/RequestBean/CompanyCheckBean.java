/*
 * Holds a legal person's name and code, a license code and image, and an id, all strings set
 * together by the single constructor and changeable through void setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyCheckBean {
    private String companyLegalPerson;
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

    /**
     * These three fields are declared after the accessors that use them; Java allows this because
     * the order of members inside a class does not affect access.
     */
    private String companyLegalPersonCode;
    private String companyLicenseCode;
    private String companyLicenseImage;
    /**
     * id is the fifth constructor argument; with no no-argument constructor, every instance starts
     * with all five fields set to whatever the caller passed, null included.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public CompanyCheckBean(String companyLegalPerson, String companyLegalPersonCode, String companyLicenseCode, String companyLicenseImage, String id) {
        this.companyLegalPerson = companyLegalPerson;
        this.companyLegalPersonCode = companyLegalPersonCode;
        this.companyLicenseCode = companyLicenseCode;
        this.companyLicenseImage = companyLicenseImage;
        this.id = id;
    }
}
