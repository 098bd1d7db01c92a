/*
 * Carries one request's data about a user, a company and a list of items, with every value held as
 * an unparsed String. All setters return the same instance, so callers can chain them; for
 * example, new ProUserAndCompanyAndItem().setUserName(a).setCompanyName(b).setPreItemList(list)
 * builds the object in one expression. The item entries are instances of the nested ItemInfo
 * class, which follows the same chained-setter pattern for its own nineteen String fields. No
 * method checks, trims or converts a value, and nothing is required before another call. Getters
 * simply return whatever was last set, or null if it was never set.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class ProUserAndCompanyAndItem {
    private String userRegionCode;
    private String userName;
    /**
     * This is the only field with a non-null starting value, so it reads "0" until setUserCertType
     * is called. Passing null to that setter replaces the "0" with null; nothing restores it.
     */
    private String userCertType = "0";
    private String userCertNo;
    /**
     * toString does not print this field, so text built from toString will not show it even when
     * it is set.
     */
    private String userCertPic;
    private String companyName;
    private String companyRegion;
    private String companyTypeId;
    private String companyAddress;
    private String companyLegalPerson;
    private String companyLegalPersonCode;
    private String companyLicenseCode;
    private String companyLicenseImage;
    private String companyLinker;
    private String companyLinkerIphone;
    /**
     * The bean keeps the exact List it was given, with no copy taken. Changes a caller later makes
     * to that list, or to the list returned by getPreItemList, show up in this object.
     */
    private List<ItemInfo> preItemList;

    public String getUserRegionCode() {
        return userRegionCode;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, and returns
     * this so the calls can be chained.
     */
    public ProUserAndCompanyAndItem setUserRegionCode(String userRegionCode) {
        this.userRegionCode = userRegionCode;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ProUserAndCompanyAndItem setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserCertType() {
        return userCertType;
    }

    public ProUserAndCompanyAndItem setUserCertType(String userCertType) {
        this.userCertType = userCertType;
        return this;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public ProUserAndCompanyAndItem setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ProUserAndCompanyAndItem setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getCompanyRegion() {
        return companyRegion;
    }

    public ProUserAndCompanyAndItem setCompanyRegion(String companyRegion) {
        this.companyRegion = companyRegion;
        return this;
    }

    public String getCompanyTypeId() {
        return companyTypeId;
    }

    public ProUserAndCompanyAndItem setCompanyTypeId(String companyTypeId) {
        this.companyTypeId = companyTypeId;
        return this;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public ProUserAndCompanyAndItem setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
        return this;
    }

    public String getCompanyLegalPerson() {
        return companyLegalPerson;
    }

    public ProUserAndCompanyAndItem setCompanyLegalPerson(String companyLegalPerson) {
        this.companyLegalPerson = companyLegalPerson;
        return this;
    }

    public String getCompanyLegalPersonCode() {
        return companyLegalPersonCode;
    }

    public ProUserAndCompanyAndItem setCompanyLegalPersonCode(String companyLegalPersonCode) {
        this.companyLegalPersonCode = companyLegalPersonCode;
        return this;
    }

    public String getCompanyLicenseCode() {
        return companyLicenseCode;
    }

    public ProUserAndCompanyAndItem setCompanyLicenseCode(String companyLicenseCode) {
        this.companyLicenseCode = companyLicenseCode;
        return this;
    }

    public String getCompanyLicenseImage() {
        return companyLicenseImage;
    }

    public ProUserAndCompanyAndItem setCompanyLicenseImage(String companyLicenseImage) {
        this.companyLicenseImage = companyLicenseImage;
        return this;
    }

    public String getCompanyLinker() {
        return companyLinker;
    }

    public ProUserAndCompanyAndItem setCompanyLinker(String companyLinker) {
        this.companyLinker = companyLinker;
        return this;
    }

    public String getCompanyLinkerIphone() {
        return companyLinkerIphone;
    }

    public ProUserAndCompanyAndItem setCompanyLinkerIphone(String companyLinkerIphone) {
        this.companyLinkerIphone = companyLinkerIphone;
        return this;
    }

    /**
     * This returns the stored list itself, not a copy, and returns null until setPreItemList has
     * been called.
     */
    public List<ItemInfo> getPreItemList() {
        return preItemList;
    }

    public ProUserAndCompanyAndItem setPreItemList(List<ItemInfo> preItemList) {
        this.preItemList = preItemList;
        return this;
    }

    public String getUserCertPic() {
        return userCertPic;
    }

    public ProUserAndCompanyAndItem setUserCertPic(String userCertPic) {
        this.userCertPic = userCertPic;
        return this;
    }

    @Override
    public String toString() {
        // The output is built by string concatenation, so a null field prints as the text null
        // inside quotes, as in userName='null'. preItemList is not quoted and is printed through
        // List.toString, which calls ItemInfo.toString for each entry; an empty list prints as [],
        // and a null list prints as null. The output has fifteen entries, one for every field
        // except userCertPic.
        return "ProUserAndCompanyAndItem{" +
                "userRegionCode='" + userRegionCode + '\'' +
                ", userName='" + userName + '\'' +
                ", userCertType='" + userCertType + '\'' +
                ", userCertNo='" + userCertNo + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyRegion='" + companyRegion + '\'' +
                ", companyTypeId='" + companyTypeId + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", companyLegalPerson='" + companyLegalPerson + '\'' +
                ", companyLegalPersonCode='" + companyLegalPersonCode + '\'' +
                ", companyLicenseCode='" + companyLicenseCode + '\'' +
                ", companyLicenseImage='" + companyLicenseImage + '\'' +
                ", companyLinker='" + companyLinker + '\'' +
                ", companyLinkerIphone='" + companyLinkerIphone + '\'' +
                ", preItemList=" + preItemList +
                '}';
    }

    /**
     * The class is static, so an ItemInfo can be created and filled on its own, without an
     * enclosing ProUserAndCompanyAndItem. Its fields start as null, and its setters return this
     * for chaining, like the outer class.
     */
    public static class ItemInfo{

        private String itemAddress;
        private String itemAreaBuilding;
        private String itemAreaTotal;
        private String itemBuildingBum;
        /**
         * Dates, areas and counts in this class are plain Strings. No format is checked here, so
         * any text a caller sets is kept unchanged.
         */
        private String itemDateChange;
        private String itemDateEnd;
        private String itemDateSign;
        private String itemDateStart;
        private String itemDepAddress;
        private String itemDepLegal;
        private String itemDepName;
        private String itemDepPerson;
        private String itemDepPhone;
        private String itemLeaderName;
        private String itemLeaderPhone;
        private String itemName;
        private String itemRegionCode;
        private String itemTypeId;
        private String referralCode;


        public String getItemAddress() {
            return itemAddress;
        }

        /**
         * As in the outer class, each setter here stores the value unchecked and returns the same
         * ItemInfo, so several fields can be set in one chain.
         */
        public ItemInfo setItemAddress(String itemAddress) {
            this.itemAddress = itemAddress;
            return this;
        }

        public String getItemAreaBuilding() {
            return itemAreaBuilding;
        }

        public ItemInfo setItemAreaBuilding(String itemAreaBuilding) {
            this.itemAreaBuilding = itemAreaBuilding;
            return this;
        }

        public String getItemAreaTotal() {
            return itemAreaTotal;
        }

        public ItemInfo setItemAreaTotal(String itemAreaTotal) {
            this.itemAreaTotal = itemAreaTotal;
            return this;
        }

        public String getItemBuildingBum() {
            return itemBuildingBum;
        }

        public ItemInfo setItemBuildingBum(String itemBuildingBum) {
            this.itemBuildingBum = itemBuildingBum;
            return this;
        }

        public String getItemDateChange() {
            return itemDateChange;
        }

        public ItemInfo setItemDateChange(String itemDateChange) {
            this.itemDateChange = itemDateChange;
            return this;
        }

        public String getItemDateEnd() {
            return itemDateEnd;
        }

        public ItemInfo setItemDateEnd(String itemDateEnd) {
            this.itemDateEnd = itemDateEnd;
            return this;
        }

        public String getItemDateSign() {
            return itemDateSign;
        }

        public ItemInfo setItemDateSign(String itemDateSign) {
            this.itemDateSign = itemDateSign;
            return this;
        }

        public String getItemDateStart() {
            return itemDateStart;
        }

        public ItemInfo setItemDateStart(String itemDateStart) {
            this.itemDateStart = itemDateStart;
            return this;
        }

        public String getItemDepAddress() {
            return itemDepAddress;
        }

        public ItemInfo setItemDepAddress(String itemDepAddress) {
            this.itemDepAddress = itemDepAddress;
            return this;
        }

        public String getItemDepLegal() {
            return itemDepLegal;
        }

        public ItemInfo setItemDepLegal(String itemDepLegal) {
            this.itemDepLegal = itemDepLegal;
            return this;
        }

        public String getItemDepName() {
            return itemDepName;
        }

        public ItemInfo setItemDepName(String itemDepName) {
            this.itemDepName = itemDepName;
            return this;
        }

        public String getItemDepPerson() {
            return itemDepPerson;
        }

        public ItemInfo setItemDepPerson(String itemDepPerson) {
            this.itemDepPerson = itemDepPerson;
            return this;
        }

        public String getItemDepPhone() {
            return itemDepPhone;
        }

        public ItemInfo setItemDepPhone(String itemDepPhone) {
            this.itemDepPhone = itemDepPhone;
            return this;
        }

        public String getItemLeaderName() {
            return itemLeaderName;
        }

        public ItemInfo setItemLeaderName(String itemLeaderName) {
            this.itemLeaderName = itemLeaderName;
            return this;
        }

        public String getItemLeaderPhone() {
            return itemLeaderPhone;
        }

        public ItemInfo setItemLeaderPhone(String itemLeaderPhone) {
            this.itemLeaderPhone = itemLeaderPhone;
            return this;
        }

        public String getItemName() {
            return itemName;
        }

        public ItemInfo setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public String getItemRegionCode() {
            return itemRegionCode;
        }

        public ItemInfo setItemRegionCode(String itemRegionCode) {
            this.itemRegionCode = itemRegionCode;
            return this;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public ItemInfo setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
            return this;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public ItemInfo setReferralCode(String referralCode) {
            this.referralCode = referralCode;
            return this;
        }

        @Override
        public String toString() {
            // This lists all nineteen fields, each quoted, so a null field appears as 'null'. The
            // outer toString embeds this text for each list entry.
            return "ItemInfo{" +
                    "itemAddress='" + itemAddress + '\'' +
                    ", itemAreaBuilding='" + itemAreaBuilding + '\'' +
                    ", itemAreaTotal='" + itemAreaTotal + '\'' +
                    ", itemBuildingBum='" + itemBuildingBum + '\'' +
                    ", itemDateChange='" + itemDateChange + '\'' +
                    ", itemDateEnd='" + itemDateEnd + '\'' +
                    ", itemDateSign='" + itemDateSign + '\'' +
                    ", itemDateStart='" + itemDateStart + '\'' +
                    ", itemDepAddress='" + itemDepAddress + '\'' +
                    ", itemDepLegal='" + itemDepLegal + '\'' +
                    ", itemDepName='" + itemDepName + '\'' +
                    ", itemDepPerson='" + itemDepPerson + '\'' +
                    ", itemDepPhone='" + itemDepPhone + '\'' +
                    ", itemLeaderName='" + itemLeaderName + '\'' +
                    ", itemLeaderPhone='" + itemLeaderPhone + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemRegionCode='" + itemRegionCode + '\'' +
                    ", itemTypeId='" + itemTypeId + '\'' +
                    ", referralCode='" + referralCode + '\'' +
                    '}';
        }
    }
}
