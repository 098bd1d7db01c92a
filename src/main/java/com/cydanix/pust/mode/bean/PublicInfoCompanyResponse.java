/*
 * Carries the company publicity reply: the httpCode, msg and timestamp envelope around one
 * DataBean. That DataBean names the company and holds four picture fields and an update time.
 * Fields are plain Strings with getters and setters and no checks, so any of them may be null.
 */
package com.cydanix.pust.mode.bean;

/**
 * The company publicity (type 1) with its four certificate picture lists.
 */
public class PublicInfoCompanyResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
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

    public static class DataBean {

        private String title;
        /**
         * companyFullname is stored apart from title, and setting one does not touch the other.
         */
        private String companyFullname;
        /**
         * businessPic, licensePice, qualificationPic and employmentPic each hold one String per
         * certificate. The bean neither splits nor checks them, so a caller must turn each one
         * into its picture list.
         */
        private String businessPic;
        /**
         * The field and its accessors are spelled licensePice, so renaming the field also changes
         * the getter and setter names that callers use.
         */
        private String licensePice;
        private String qualificationPic;
        private String employmentPic;
        private String updateTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCompanyFullname() {
            return companyFullname;
        }

        public void setCompanyFullname(String companyFullname) {
            this.companyFullname = companyFullname;
        }

        public String getBusinessPic() {
            return businessPic;
        }

        public void setBusinessPic(String businessPic) {
            this.businessPic = businessPic;
        }

        public String getLicensePice() {
            return licensePice;
        }

        public void setLicensePice(String licensePice) {
            this.licensePice = licensePice;
        }

        public String getQualificationPic() {
            return qualificationPic;
        }

        public void setQualificationPic(String qualificationPic) {
            this.qualificationPic = qualificationPic;
        }

        public String getEmploymentPic() {
            return employmentPic;
        }

        public void setEmploymentPic(String employmentPic) {
            this.employmentPic = employmentPic;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
