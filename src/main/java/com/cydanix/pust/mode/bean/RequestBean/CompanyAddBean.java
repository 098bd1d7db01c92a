/*
 * Holds a company's details as strings, from contact and address data to license, legal person,
 * qualification, capital and logo fields. Three constructors fill six, ten or sixteen fields and
 * leave the rest null; companyId, companyLogo and remark are set only through setters. Some
 * setters return this so they can be chained after construction, while the rest return void.
 * toString prints the ten fields of the ten-argument constructor plus companyId.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyAddBean {
    /**
     * No constructor assigns companyId; it stays null until setCompanyId is called.
     */
    private String companyId;
    //企业地址
    private String companyAddress;
    //企业联系人
    private String companyLinker;
    //企业电话
    private String companyLinkerIphone;
    //企业名称
    private String companyName;
    //企业所在地
    private String companyRegion;
    //企业类型
    private String companyTypeId;
    /**
     * The license and legal person fields are filled by the ten- and sixteen-argument constructors
     * and also have chaining setters.
     */
    private String companyLicenseImage;
    private String companyLicenseCode;
    private String companyLegalPersonCode;
    private String companyLegalPerson;
    /**
     * The qualification, scope, capital and establish-time fields come only from the
     * sixteen-argument constructor or from their void setters.
     */
    private String companyQualificationPic;
    private String companyManageScope;
    private String companyQualificationCode;
    private String companyQualificationLevel;
    /**
     * Capital and establish time are strings, so values are stored exactly as given, neither
     * parsed nor checked.
     */
    private String companyRegisteredCapital;
    private String companyEstablishTime;
    /**
     * Logo and remark are in no constructor, so they are null unless set through their setters.
     */
    private String companyLogo;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyQualificationPic() {
        return companyQualificationPic;
    }

    public void setCompanyQualificationPic(String companyQualificationPic) {
        this.companyQualificationPic = companyQualificationPic;
    }

    public String getCompanyManageScope() {
        return companyManageScope;
    }

    public void setCompanyManageScope(String companyManageScope) {
        this.companyManageScope = companyManageScope;
    }

    public String getCompanyQualificationCode() {
        return companyQualificationCode;
    }

    public void setCompanyQualificationCode(String companyQualificationCode) {
        this.companyQualificationCode = companyQualificationCode;
    }

    public String getCompanyQualificationLevel() {
        return companyQualificationLevel;
    }

    public void setCompanyQualificationLevel(String companyQualificationLevel) {
        this.companyQualificationLevel = companyQualificationLevel;
    }

    public String getCompanyRegisteredCapital() {
        return companyRegisteredCapital;
    }

    public void setCompanyRegisteredCapital(String companyRegisteredCapital) {
        this.companyRegisteredCapital = companyRegisteredCapital;
    }

    public String getCompanyEstablishTime() {
        return companyEstablishTime;
    }

    public void setCompanyEstablishTime(String companyEstablishTime) {
        this.companyEstablishTime = companyEstablishTime;
    }

    /**
     * Sets sixteen fields in one call, in the order address, linker, phone, name, region, type,
     * the four license and legal person values, then qualification picture, scope, code, level,
     * capital and establish time; companyId, logo and remark stay null. Every parameter is a
     * String, so swapped arguments still compile and land in the wrong fields.
     */
    public CompanyAddBean(String companyAddress, String companyLinker, String companyLinkerIphone, String companyName, String companyRegion, String companyTypeId, String companyLicenseImage, String companyLicenseCode, String companyLegalPersonCode, String companyLegalPerson, String companyQualificationPic, String companyManageScope, String companyQualificationCode, String companyQualificationLevel, String companyRegisteredCapital, String companyEstablishTime) {
        this.companyAddress = companyAddress;
        this.companyLinker = companyLinker;
        this.companyLinkerIphone = companyLinkerIphone;
        this.companyName = companyName;
        this.companyRegion = companyRegion;
        this.companyTypeId = companyTypeId;
        this.companyLicenseImage = companyLicenseImage;
        this.companyLicenseCode = companyLicenseCode;
        this.companyLegalPersonCode = companyLegalPersonCode;
        this.companyLegalPerson = companyLegalPerson;
        this.companyQualificationPic = companyQualificationPic;
        this.companyManageScope = companyManageScope;
        this.companyQualificationCode = companyQualificationCode;
        this.companyQualificationLevel = companyQualificationLevel;
        this.companyRegisteredCapital = companyRegisteredCapital;
        this.companyEstablishTime = companyEstablishTime;
    }

    public String getCompanyLicenseImage() {
        return companyLicenseImage;
    }

    /**
     * Returns this, so a bean can be built and finished in one expression, for example new
     * CompanyAddBean(...).setCompanyLicenseImage(img).setCompanyLegalPerson(name); the void
     * setters cannot appear inside such a chain.
     */
    public CompanyAddBean setCompanyLicenseImage(String companyLicenseImage) {
        this.companyLicenseImage = companyLicenseImage;
        return this;
    }

    public String getCompanyLicenseCode() {
        return companyLicenseCode;
    }

    public CompanyAddBean setCompanyLicenseCode(String companyLicenseCode) {
        this.companyLicenseCode = companyLicenseCode;
        return this;
    }

    public String getCompanyLegalPersonCode() {
        return companyLegalPersonCode;
    }

    public CompanyAddBean setCompanyLegalPersonCode(String companyLegalPersonCode) {
        this.companyLegalPersonCode = companyLegalPersonCode;
        return this;
    }

    public String getCompanyLegalPerson() {
        return companyLegalPerson;
    }

    public CompanyAddBean setCompanyLegalPerson(String companyLegalPerson) {
        this.companyLegalPerson = companyLegalPerson;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * The only way to give companyId a value; returning this lets it end a chain of the other
     * returning setters.
     */
    public CompanyAddBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    /**
     * The address through type setters return void, unlike the license, legal person and id
     * setters above.
     */
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyLinker() {
        return companyLinker;
    }

    public void setCompanyLinker(String companyLinker) {
        this.companyLinker = companyLinker;
    }

    public String getCompanyLinkerIphone() {
        return companyLinkerIphone;
    }

    public void setCompanyLinkerIphone(String companyLinkerIphone) {
        this.companyLinkerIphone = companyLinkerIphone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyRegion() {
        return companyRegion;
    }

    public void setCompanyRegion(String companyRegion) {
        this.companyRegion = companyRegion;
    }

    public String getCompanyTypeId() {
        return companyTypeId;
    }

    public void setCompanyTypeId(String companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    /**
     * Sets the six contact and type fields plus the four license and legal person fields;
     * qualification, scope, capital, establish time, logo, remark and companyId stay null.
     */
    public CompanyAddBean(String companyAddress, String companyLinker, String companyLinkerIphone, String companyName, String companyRegion, String companyTypeId, String companyLicenseImage, String companyLicenseCode, String companyLegalPersonCode, String companyLegalPerson) {
        this.companyAddress = companyAddress;
        this.companyLinker = companyLinker;
        this.companyLinkerIphone = companyLinkerIphone;
        this.companyName = companyName;
        this.companyRegion = companyRegion;
        this.companyTypeId = companyTypeId;
        this.companyLicenseImage = companyLicenseImage;
        this.companyLicenseCode = companyLicenseCode;
        this.companyLegalPersonCode = companyLegalPersonCode;
        this.companyLegalPerson = companyLegalPerson;
    }

    @Override
    public String toString() {
        // Lists companyAddress through companyLegalPerson and then companyId, each quoted; the
        // qualification, scope, capital, establish time, logo and remark fields are not printed,
        // so they never show in this text even when set. A null field appears as the text null
        // inside the quotes.
        return "CompanyAddBean{" +
                "companyAddress='" + companyAddress + '\'' +
                ", companyLinker='" + companyLinker + '\'' +
                ", companyLinkerIphone='" + companyLinkerIphone + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyRegion='" + companyRegion + '\'' +
                ", companyTypeId='" + companyTypeId + '\'' +
                ", companyLicenseImage='" + companyLicenseImage + '\'' +
                ", companyLicenseCode='" + companyLicenseCode + '\'' +
                ", companyLegalPersonCode='" + companyLegalPersonCode + '\'' +
                ", companyLegalPerson='" + companyLegalPerson + '\'' +
                ", companyId='" + companyId + '\'' +
                '}';
    }


    /** The older company form's six fields. */
    public CompanyAddBean(String companyAddress, String companyLinker, String companyLinkerIphone, String companyName, String companyRegion, String companyTypeId) {
        // Every other field, companyId included, starts null.
        this.companyAddress = companyAddress;
        this.companyLinker = companyLinker;
        this.companyLinkerIphone = companyLinkerIphone;
        this.companyName = companyName;
        this.companyRegion = companyRegion;
        this.companyTypeId = companyTypeId;
    }
}
