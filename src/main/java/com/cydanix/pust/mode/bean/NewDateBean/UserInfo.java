/*
 * Holds a user profile reply: a header of httpCode, msg and timestamp around one DataBean. That
 * DataBean carries the user's own String attributes and the company and item context. This context
 * is a list of CompanysBean entries, a fuller DefaultCompanyBean and DefaultItemBean, a list of
 * MenuPermissionBean entries, a list of master department ids and a single MsgMessageRecordBean.
 * Each accessor only reads or writes its own field. Nothing here links the default company to the
 * companys list or to the menu list, so any matching by id is left to the reader.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.mode.bean.MenuPermissionBean;
import java.util.List;

public class UserInfo {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called, and every profile value is reached through this one object, so
     * a reader must check it before the first get.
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
     * All scalar values are Strings, including ones that read like dates, numbers or flags.
     * Nothing here parses or checks them, so a birthday or a status is returned exactly as it was
     * set.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String userName;
        private String userNickname;
        private String userPhone;
        private String userAvatar;
        private String userType;
        /**
         * This is the user's own checkStatus. DefaultCompanyBean and DefaultItemBean each keep a
         * separate checkStatus, so this file holds three such values, and nothing here makes them
         * agree.
         */
        private String checkStatus;
        /**
         * Stored as given, with no length or format check, so a malformed value is kept and
         * returned unchanged.
         */
        private String userCertNo;
        /**
         * Kept as text rather than a date type, so ordering or age arithmetic needs parsing first,
         * and the expected format is not fixed by this class.
         */
        private String userBirthday;
        private String userSex;
        private String regionName;
        /**
         * A single String, not a list like companys. Its contents are kept exactly as set and are
         * not split or interpreted here.
         */
        private String items;
        /**
         * Each entry holds only an id and a companyName, fewer fields than DefaultCompanyBean. The
         * list is stored and returned by reference, as is every list field of DataBean.
         */
        private List<CompanysBean> companys;
        /**
         * Carries more company details than a CompanysBean entry: type id, logo, checkStatus,
         * license code and openStatus. It is a separate field, so nothing keeps it in step with
         * the companys list.
         */
        private DefaultCompanyBean defaultCompany;
        private DefaultItemBean defaultItem;
        /**
         * The element type comes from another package. This class never reads the entries; it only
         * stores the list and hands the same reference back.
         */
        private List<MenuPermissionBean> defaultCompanyMenu;
        /**
         * Department ids only, as Strings, with no names. Comparing them with other String ids
         * needs equals rather than ==.
         */
        private List<String> masterDepIds;
        /**
         * A single record, not a list, and null when unset. Check it before calling getMsgId or
         * getTitle.
         */
        private MsgMessageRecordBean msgMessageRecord;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getUserCertNo() {
            return userCertNo;
        }

        public void setUserCertNo(String userCertNo) {
            this.userCertNo = userCertNo;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getItems() {
            return items;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public void setCompanys(List<CompanysBean> companys) {
            this.companys = companys;
        }

        public DefaultCompanyBean getDefaultCompany() {
            return defaultCompany;
        }

        public void setDefaultCompany(DefaultCompanyBean defaultCompany) {
            this.defaultCompany = defaultCompany;
        }

        public DefaultItemBean getDefaultItem() {
            return defaultItem;
        }

        public void setDefaultItem(DefaultItemBean defaultItem) {
            this.defaultItem = defaultItem;
        }

        public List<MenuPermissionBean> getDefaultCompanyMenu() {
            return defaultCompanyMenu;
        }

        public void setDefaultCompanyMenu(List<MenuPermissionBean> defaultCompanyMenu) {
            this.defaultCompanyMenu = defaultCompanyMenu;
        }

        public List<String> getMasterDepIds() {
            return masterDepIds;
        }

        public void setMasterDepIds(List<String> masterDepIds) {
            this.masterDepIds = masterDepIds;
        }

        public MsgMessageRecordBean getMsgMessageRecord() {
            return msgMessageRecord;
        }

        public void setMsgMessageRecord(MsgMessageRecordBean msgMessageRecord) {
            this.msgMessageRecord = msgMessageRecord;
        }

        /**
         * A minimal company entry with only an id and a name. Code that needs logo or status data
         * has that only for the default company.
         */
        public static class CompanysBean {
            private String id;
            private String companyName;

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
        }

        /**
         * The fuller company record for the single default choice. Its checkStatus and openStatus
         * are its own and are independent of the user-level checkStatus.
         */
        public static class DefaultCompanyBean {
            private String id;
            private String companyName;
            private String companyTypeId;
            private String companyLogo;
            private String checkStatus;
            private String companyLicenseCode;
            private String openStatus;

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

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }
        }

        /**
         * The default item record. Like the other nested types, every value here is a String with
         * no validation.
         */
        public static class DefaultItemBean {
            private String id;
            private String itemName;
            /**
             * depId and depid are two distinct fields that differ only in letter case. Each has
             * its own getter and setter, and neither is derived from the other, so code needing
             * the department id has to read whichever one was filled.
             */
            private String depId;
            private String depid;
            private String itemDepName;
            private String checkStatus;
            /**
             * Stored as given and not computed from itemValidPeriodEndTime. The two values can
             * disagree, and no date comparison happens here.
             */
            private String itemIsExpired;
            private String itemValidPeriodEndTime;
            /**
             * Separate from DefaultCompanyBean's openStatus. An item and its company can carry
             * different values.
             */
            private String openStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getDepId() {
                return depId;
            }

            public void setDepId(String depId) {
                this.depId = depId;
            }

            public String getDepid() {
                return depid;
            }

            public void setDepid(String depid) {
                this.depid = depid;
            }

            public String getItemDepName() {
                return itemDepName;
            }

            public void setItemDepName(String itemDepName) {
                this.itemDepName = itemDepName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getItemIsExpired() {
                return itemIsExpired;
            }

            public void setItemIsExpired(String itemIsExpired) {
                this.itemIsExpired = itemIsExpired;
            }

            public String getItemValidPeriodEndTime() {
                return itemValidPeriodEndTime;
            }

            public void setItemValidPeriodEndTime(String itemValidPeriodEndTime) {
                this.itemValidPeriodEndTime = itemValidPeriodEndTime;
            }

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }
        }

        /**
         * Keeps only a message id and a title, with no body or time.
         */
        public static class MsgMessageRecordBean {
            private String msgId;
            private String title;

            public String getMsgId() {
                return msgId;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
