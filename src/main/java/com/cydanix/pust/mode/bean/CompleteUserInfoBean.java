/*
 * Holds an employee file as flat Strings plus two nested row lists, one of EducationListBean
 * entries and one of FamilyListBean entries. Identity, contract, bank and emergency-contact values
 * are all text, age and birthday included, and no field is derived from another. The lists are
 * created at construction and their getters return the live objects, so a caller can add rows
 * straight to getEducationList() or getFamilyList(). Passing null to either setter removes that
 * default.
 */
package com.cydanix.pust.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Personnel file of an employee, sent and received as is. The two lists start empty so rows
 * can be added to a new file.
 */
public class CompleteUserInfoBean {

    /**
     * userId and companyId start null like every other String field; nothing in this class
     * requires them before the object is used.
     */
    private String userId;
    private String companyId;
    /**
     * age is a String and is not computed from birthday; the two can disagree unless the caller
     * keeps them in step.
     */
    private String age;
    private String idName;
    /**
     * idCard, bankCard and the phone fields are Strings, so leading zeros and separators are kept
     * exactly as set.
     */
    private String idCard;
    private String idAddress;
    /**
     * idValidityPeriod is a single string, not a start and end pair, so any range it holds stays
     * in whatever text form was set.
     */
    private String idValidityPeriod;
    private String idPhoto;
    private String birthday;
    /**
     * Each ...DicId field stores only the value set for it; this class has no matching name field
     * to show next to it.
     */
    private String sexDicId;
    private String nationalityDicId;
    private String politicalStatusDicId;
    private String maritalStatusDicId;
    private String registeredResidenceTypeDicId;
    private String currentAddress;
    private String jobNumber;
    private String email;
    private String backupPhone;
    private String bankCard;
    private String bankName;
    private String contractType;
    private String contractCompany;
    /**
     * contractStartTime and contractEndTime are separate texts; nothing checks that the end
     * follows the start.
     */
    private String contractStartTime;
    private String contractEndTime;
    /**
     * contractAnnex is a single String, whereas each education row carries both an annex String
     * and a file list.
     */
    private String contractAnnex;
    /**
     * The three emergency contact fields are independent of familyList; a person entered here is
     * not copied there.
     */
    private String emergencyContactName;
    private String emergencyContactRelation;
    private String emergencyContactPhone;
    /**
     * Created empty, so getEducationList() returns a usable list on a new object; it becomes null
     * if setEducationList(null) is called.
     */
    private List<EducationListBean> educationList = new ArrayList<>();
    /**
     * Same default as educationList: a new object starts with zero family rows, not null.
     */
    private List<FamilyListBean> familyList = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public String getIdValidityPeriod() {
        return idValidityPeriod;
    }

    public void setIdValidityPeriod(String idValidityPeriod) {
        this.idValidityPeriod = idValidityPeriod;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSexDicId() {
        return sexDicId;
    }

    public void setSexDicId(String sexDicId) {
        this.sexDicId = sexDicId;
    }

    public String getNationalityDicId() {
        return nationalityDicId;
    }

    public void setNationalityDicId(String nationalityDicId) {
        this.nationalityDicId = nationalityDicId;
    }

    public String getPoliticalStatusDicId() {
        return politicalStatusDicId;
    }

    public void setPoliticalStatusDicId(String politicalStatusDicId) {
        this.politicalStatusDicId = politicalStatusDicId;
    }

    public String getMaritalStatusDicId() {
        return maritalStatusDicId;
    }

    public void setMaritalStatusDicId(String maritalStatusDicId) {
        this.maritalStatusDicId = maritalStatusDicId;
    }

    public String getRegisteredResidenceTypeDicId() {
        return registeredResidenceTypeDicId;
    }

    public void setRegisteredResidenceTypeDicId(String registeredResidenceTypeDicId) {
        this.registeredResidenceTypeDicId = registeredResidenceTypeDicId;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBackupPhone() {
        return backupPhone;
    }

    public void setBackupPhone(String backupPhone) {
        this.backupPhone = backupPhone;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractCompany() {
        return contractCompany;
    }

    public void setContractCompany(String contractCompany) {
        this.contractCompany = contractCompany;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getContractAnnex() {
        return contractAnnex;
    }

    public void setContractAnnex(String contractAnnex) {
        this.contractAnnex = contractAnnex;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactRelation() {
        return emergencyContactRelation;
    }

    public void setEmergencyContactRelation(String emergencyContactRelation) {
        this.emergencyContactRelation = emergencyContactRelation;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    /**
     * Returns the list itself, so add() or remove() on the result edits this file directly.
     */
    public List<EducationListBean> getEducationList() {
        return educationList;
    }

    /**
     * Replaces the list reference and stores the argument without copying; the old list is
     * dropped, not merged.
     */
    public void setEducationList(List<EducationListBean> educationList) {
        this.educationList = educationList;
    }

    public List<FamilyListBean> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyListBean> familyList) {
        this.familyList = familyList;
    }

    /**
     * One education row. Unlike the outer lists, educationFileList has no initializer and stays
     * null until its setter runs, so a new row needs a list set before anything can be added to
     * it.
     */
    public static class EducationListBean {

        private String educationDicId;
        /**
         * graduatedDate is text; nothing parses it or orders rows by it here.
         */
        private String graduatedDate;
        private String graduatedSchool;
        private String major;
        /**
         * educationAnnex is one String and educationFileList is a list of Strings; the class does
         * not keep the two in step.
         */
        private String educationAnnex;
        private List<String> educationFileList;

        public String getEducationDicId() {
            return educationDicId;
        }

        public void setEducationDicId(String educationDicId) {
            this.educationDicId = educationDicId;
        }

        public String getGraduatedDate() {
            return graduatedDate;
        }

        public void setGraduatedDate(String graduatedDate) {
            this.graduatedDate = graduatedDate;
        }

        public String getGraduatedSchool() {
            return graduatedSchool;
        }

        public void setGraduatedSchool(String graduatedSchool) {
            this.graduatedSchool = graduatedSchool;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getEducationAnnex() {
            return educationAnnex;
        }

        public void setEducationAnnex(String educationAnnex) {
            this.educationAnnex = educationAnnex;
        }

        public List<String> getEducationFileList() {
            return educationFileList;
        }

        public void setEducationFileList(List<String> educationFileList) {
            this.educationFileList = educationFileList;
        }
    }

    /**
     * One family row holding familyRelationDicId, name and phone, all Strings that start null.
     */
    public static class FamilyListBean {

        private String familyRelationDicId;
        private String name;
        private String phone;

        public String getFamilyRelationDicId() {
            return familyRelationDicId;
        }

        public void setFamilyRelationDicId(String familyRelationDicId) {
            this.familyRelationDicId = familyRelationDicId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
