/*
 * Mutable holder for one company record, with a code, a message and a timestamp kept as strings
 * beside a single nested DataBean payload. Every field starts as null and changes only through its
 * setter. No method validates, converts or copies anything, so a getter returns exactly what was
 * last stored.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class CompanyDetailDataBean {
    /**
     * Kept as a String rather than a number, so any numeric comparison needs the caller to parse
     * it and to handle null or non-numeric text first.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called, so callers must check it before reading any company field
     * through it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. All six fields are
     * plain strings, including checkStatus, which therefore holds whatever text was set rather
     * than one of a fixed set of values.
     */
    public static class DataBean {
        private String companyName;
        private String companyLogo;
        private String checkStatus;
        private String companyLicenseCode;
        private String companyLegalPerson;
        private String companyLegalPersonCode;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCompanyLicenseCode() {
            return companyLicenseCode;
        }

        public void setCompanyLicenseCode(String companyLicenseCode) {
            this.companyLicenseCode = companyLicenseCode;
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
    }
}
