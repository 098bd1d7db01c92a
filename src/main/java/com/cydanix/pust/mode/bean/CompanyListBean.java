/*
 * Holds one company search reply: a status code, a message and a timestamp, all as text, plus a
 * list of matches, each a DataBean of registration and contact fields. The outer object and each
 * DataBean only hold values; nothing checks or converts them. Every field starts null until its
 * setter runs, so a bean whose setData was never called returns null from getData(), not an empty
 * list.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Registered companies whose name matches the typed text.
 */
public class CompanyListBean {

    /**
     * The status code is a String, not an int, so it is compared as text; a numeric check has to
     * parse it first.
     */
    private String httpCode;
    private String msg;
    /**
     * The timestamp stays unparsed text; no date conversion happens here.
     */
    private String timestamp;
    /**
     * Null until setData runs, so code that walks the matches has to check it before iterating.
     */
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One matched company. All twenty fields are Strings, including companyRegisteredCapital and
     * companyEstablishTimeStr, so sorting or summing them needs parsing by the caller.
     */
    public static class DataBean {

        /**
         * The id is a String too, so two ids are matched with equals, not ==.
         */
        private String id;
        private String companyName;
        /**
         * The type is kept twice, as companyTypeId and as companyTypeName; setting one does not
         * update the other.
         */
        private String companyTypeId;
        private String companyTypeName;
        private String companyRegion;
        private String companyAddress;
        private String companyLinker;
        private String companyLinkerIphone;
        private String companyLicenseCode;
        /**
         * companyLicenseImage, companyQualificationPic and companyLogo are plain strings; no check
         * is made here that they point to anything.
         */
        private String companyLicenseImage;
        private String companyLegalPerson;
        private String companyLegalPersonCode;
        /**
         * companyEstablishTimeStr is plain text; no date type or format is enforced here.
         */
        private String companyEstablishTimeStr;
        private String companyRegisteredCapital;
        private String companyQualificationLevel;
        private String companyQualificationCode;
        private String companyQualificationPic;
        private String companyManageScope;
        private String companyLogo;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyTypeId() {
            return companyTypeId;
        }

        public void setCompanyTypeId(String companyTypeId) {
            this.companyTypeId = companyTypeId;
        }

        public String getCompanyTypeName() {
            return companyTypeName;
        }

        public void setCompanyTypeName(String companyTypeName) {
            this.companyTypeName = companyTypeName;
        }

        public String getCompanyRegion() {
            return companyRegion;
        }

        public void setCompanyRegion(String companyRegion) {
            this.companyRegion = companyRegion;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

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

        public String getCompanyEstablishTimeStr() {
            return companyEstablishTimeStr;
        }

        public void setCompanyEstablishTimeStr(String companyEstablishTimeStr) {
            this.companyEstablishTimeStr = companyEstablishTimeStr;
        }

        public String getCompanyRegisteredCapital() {
            return companyRegisteredCapital;
        }

        public void setCompanyRegisteredCapital(String companyRegisteredCapital) {
            this.companyRegisteredCapital = companyRegisteredCapital;
        }

        public String getCompanyQualificationLevel() {
            return companyQualificationLevel;
        }

        public void setCompanyQualificationLevel(String companyQualificationLevel) {
            this.companyQualificationLevel = companyQualificationLevel;
        }

        public String getCompanyQualificationCode() {
            return companyQualificationCode;
        }

        public void setCompanyQualificationCode(String companyQualificationCode) {
            this.companyQualificationCode = companyQualificationCode;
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

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
