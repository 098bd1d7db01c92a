/*
 * Holds one detail record as a top-level message, status code and timestamp plus a nested
 * DataEntity of company fields, with every value kept as a String. Each field starts null and
 * changes only through its setter. No method parses, checks or derives anything, so reading code
 * must turn strings such as the capital or the times into numbers or dates itself. getData returns
 * the same DataEntity object that was passed to setData, so changes made through it show in the
 * bean.
 */
package com.cydanix.pust.mode.bean;

public class ChangeDetailBean {

    private String msg;
    private DataEntity data;
    /**
     * Kept as a String, not an int, so comparing it with a numeric status needs a parse first, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    private String httpCode;

    /**
     * Stored as text with no format imposed here; any date arithmetic needs parsing by the caller.
     */
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference, not a copy. Passing null clears the detail, after which getData
     * returns null.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setData has run, so callers reading company fields must check for null
     * first.
     */
    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ChangeDetailBean and code
     * outside it must create one as outer.new DataEntity(). All fields are independent strings
     * with no cross-field checks.
     */
    public class DataEntity {
        /**
         * Separate from companyEstablishTime below. Writing one never updates the other, so a
         * caller that needs both forms must set both.
         */
        private String companyEstablishTimeString;
        private String companyId;
        private String checkTime;
        private String companyTypeId;
        /**
         * Capital is text, not a number. Sums or comparisons need parsing first, and parsing fails
         * on null or non-numeric content.
         */
        private String companyRegisteredCapital;
        private String companyUrl;
        private String companyRegionName;
        private String checkUserId;
        private String companyLegalPerson;
        private String companyRegion;
        private String companyLicenseCode;
        /**
         * Record id, distinct from companyId; the two are set and read independently.
         */
        private String id;
        private String createBy;
        private String createTime;
        private String updateTime;
        /**
         * Image fields such as this, companyLogo and companyQualificationPic hold plain strings;
         * nothing here loads or checks what they point to.
         */
        private String companyLicenseImage;
        /**
         * Stored as text like openStatus and checkStatus. Compare these with equals, because == on
         * strings tests reference identity, and expect null when unset.
         */
        private String enable;
        private String companyName;
        private String companyLogo;
        private String companyLegalPersonCode;
        private String companyLimitTime;
        private String companyLinkerIphone;
        private String updateBy;
        /**
         * Kept apart from checkStatus; nothing here requires a reason to be present when a status
         * is set.
         */
        private String checkReasons;
        private String companyAddress;
        private String companyType;
        private String companyQualificationCode;
        private String companyQualificationLevel;
        private String companyQualificationPic;
        private String companyEstablishTime;
        private String remark;

        private String companyLinker;
        private String companyPostbox;
        private String companyFormerName;
        private String companyManageScope;
        private String openStatus;
        private String checkStatus;
        /**
         * The accessor names end in Str while the field ends in String. Tools that map properties
         * by getter and setter name see companyEstablishTimeStr, while tools that read fields
         * directly see companyEstablishTimeString, so renaming either side changes which key is
         * matched.
         */
        public String getCompanyEstablishTimeStr() {
            return companyEstablishTimeString;
        }
        public void setCompanyEstablishTimeStr(String time) {
            this.companyEstablishTimeString = time;
        }
        public String getCompanyQualificationPic() {
            return companyQualificationPic;
        }

        public void setCompanyQualificationPic(String companyQualificationPic) {
            this.companyQualificationPic = companyQualificationPic;
        }

        public String getCompanyQualificationCode() {
            return companyQualificationCode;
        }

        public void setCompanyQualificationCode(String companyQualificationCode) {
            this.companyQualificationCode = companyQualificationCode;
        }

        public String getCompanyEstablishTime() {
            return companyEstablishTime;
        }

        public void setCompanyEstablishTime(String companyEstablishTime) {
            this.companyEstablishTime = companyEstablishTime;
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

        public String getCompanyManageScope() {
            return companyManageScope;
        }

        public void setCompanyManageScope(String companyManageScope) {
            this.companyManageScope = companyManageScope;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        /**
         * The setters and getters that follow are plain field copies; none of them trims,
         * validates or rejects null.
         */
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCheckReasons(String checkReasons) {
            this.checkReasons = checkReasons;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCompanyRegionName(String companyRegionName) {
            this.companyRegionName = companyRegionName;
        }

        public void setCompanyLicenseImage(String companyLicenseImage) {
            this.companyLicenseImage = companyLicenseImage;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public void setCompanyLinker(String companyLinker) {
            this.companyLinker = companyLinker;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setCompanyLimitTime(String companyLimitTime) {
            this.companyLimitTime = companyLimitTime;
        }

        public void setCompanyLegalPersonCode(String companyLegalPersonCode) {
            this.companyLegalPersonCode = companyLegalPersonCode;
        }

        public void setCompanyLegalPerson(String companyLegalPerson) {
            this.companyLegalPerson = companyLegalPerson;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCompanyLinkerIphone(String companyLinkerIphone) {
            this.companyLinkerIphone = companyLinkerIphone;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCompanyFormerName(String companyFormerName) {
            this.companyFormerName = companyFormerName;
        }

        public void setCompanyRegion(String companyRegion) {
            this.companyRegion = companyRegion;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setCompanyLicenseCode(String companyLicenseCode) {
            this.companyLicenseCode = companyLicenseCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyPostbox(String companyPostbox) {
            this.companyPostbox = companyPostbox;
        }

        public void setCompanyTypeId(String companyTypeId) {
            this.companyTypeId = companyTypeId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCheckReasons() {
            return checkReasons;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public String getRemark() {
            return remark;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getId() {
            return id;
        }

        public String getCompanyRegionName() {
            return companyRegionName;
        }

        public String getCompanyLicenseImage() {
            return companyLicenseImage;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getCompanyLinker() {
            return companyLinker;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyLimitTime() {
            return companyLimitTime;
        }

        public String getCompanyLegalPersonCode() {
            return companyLegalPersonCode;
        }

        public String getCompanyLegalPerson() {
            return companyLegalPerson;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCompanyLinkerIphone() {
            return companyLinkerIphone;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCompanyFormerName() {
            return companyFormerName;
        }

        public String getCompanyRegion() {
            return companyRegion;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getCompanyLicenseCode() {
            return companyLicenseCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyPostbox() {
            return companyPostbox;
        }

        public String getCompanyTypeId() {
            return companyTypeId;
        }
    }
}
