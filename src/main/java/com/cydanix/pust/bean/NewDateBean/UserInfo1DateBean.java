/*
 * Holds the user-info response as a tree of plain holders: a status code, then a data object with
 * the user's own fields, the company list, the default company and item, one message record and a
 * three-level menu. Each value stays null until its setter runs, and getters return the held
 * objects and lists themselves, so edits through them change this bean. The menu runs from top
 * entries to module entries, which carry a request string, down to tab entries; only the tab type
 * is Parcelable. Callers must null-check each level before walking down.
 */
package com.cydanix.pust.bean.NewDateBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The signed-in user with the default company's menu (user/info).
 */
public class UserInfo1DateBean {
    /**
     * Status code as a string; compare it with equals.
     */
    private String httpCode;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Groups the user's own text fields with several nested objects; nothing here links
     * defaultCompany to an entry in companys, so the two can disagree.
     */
    public static class DataBean {
        /**
         * Summary rows for the companies in the response; null until set, so check it before
         * calling size().
         */
        private List<CompanysBean> companys;
        /**
         * Top of the menu tree: a list of top entries, each with its own list of module entries.
         */
        private List<DefaultCompanyMenuBean> defaultCompanyMenu;
        /**
         * A single record, not a list, so it holds at most one message.
         */
        private MsgMessageRecordBean msgMessageRecord;
        /**
         * Ids held as strings; a membership test with List.contains compares using equals, so "7"
         * matches only "7", not "07".
         */
        private List<String> masterDepIds;
        /**
         * A type code held as text; compare it with equals.
         */
        private String userType;
        private String userPhone;
        private String name;
        private String id;
        private String userAvatar;
        private String regionName;
        private String userCertNo;
        /**
         * A different type from CompanysBean, with its own fields such as openStatus and
         * companyLogo, so a company row cannot stand in for it.
         */
        private DefaultCompanyBean defaultCompany;
        /**
         * The default item's id, name, status and depid, all held as text.
         */
        private DefaultItemBean defaultItem;

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public void setCompanys(List<CompanysBean> companys) {
            this.companys = companys;
        }

        public List<DefaultCompanyMenuBean> getDefaultCompanyMenu() {
            return defaultCompanyMenu;
        }

        public void setDefaultCompanyMenu(List<DefaultCompanyMenuBean> defaultCompanyMenu) {
            this.defaultCompanyMenu = defaultCompanyMenu;
        }

        public MsgMessageRecordBean getMsgMessageRecord() {
            return msgMessageRecord;
        }

        public void setMsgMessageRecord(MsgMessageRecordBean msgMessageRecord) {
            this.msgMessageRecord = msgMessageRecord;
        }

        public List<String> getMasterDepIds() {
            return masterDepIds;
        }

        public void setMasterDepIds(List<String> masterDepIds) {
            this.masterDepIds = masterDepIds;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getUserCertNo() {
            return userCertNo;
        }

        public void setUserCertNo(String userCertNo) {
            this.userCertNo = userCertNo;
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

        /**
         * One company summary row; it carries no id field, so matching it to defaultCompany has to
         * go by another value, such as companyName.
         */
        public static class CompanysBean {
            private String companyName;
            /**
             * Status held as raw text; this class gives its values no meaning.
             */
            private String checkStatus;
            private String companyLicenseCode;
            private String companyLinker;
            private String companyLegalPerson;
            private String companyLegalPersonCode;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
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

            public String getCompanyLinker() {
                return companyLinker;
            }

            public void setCompanyLinker(String companyLinker) {
                this.companyLinker = companyLinker;
            }

            public String getCompanyLegalPerson() {
                return companyLegalPerson;
            }

            public String getCompanyLegalPersonCode() {
                return companyLegalPersonCode;
            }

            public void setCompanyLegalPersonCode(String companyLegalPersonCode) {
                this.companyLegalPersonCode = companyLegalPersonCode;
            }


        }

        /**
         * An item summary kept apart from the company types; its checkStatus is a field separate
         * from the company's checkStatus.
         */
        public static class DefaultItemBean {
            private String itemName;
            private String id;
            private String depid;
            private String checkStatus;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDepid() {
                return depid;
            }

            public void setDepid(String depid) {
                this.depid = depid;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }


        }

        /**
         * Unlike the rows in companys, this type has an id, so it is where code gets the company's
         * own id.
         */
        public static class DefaultCompanyBean {
            /**
             * openStatus and checkStatus are two separate text flags, and neither is interpreted
             * here.
             */
            private String openStatus;
            private String checkStatus;
            private String companyName;
            private String id;
            private String companyTypeId;
            private String companyLogo;

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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


        }

        /**
         * One message with its id, title and read state, all strings.
         */
        public static class MsgMessageRecordBean {
            private String msgId;
            private String title;
            /**
             * Read state held as text; compare it with equals, since no boolean is derived from it
             * here.
             */
            private String readState;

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

            public String getReadState() {
                return readState;
            }

            public void setReadState(String readState) {
                this.readState = readState;
            }


        }



        /**
         * A top menu entry: a name and its module entries, with no request string at this level.
         */
        public static class DefaultCompanyMenuBean {
            private String menuName;
            private List<ChildrenListBeanXX> childrenList;

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public List<ChildrenListBeanXX> getChildrenList() {
                return childrenList;
            }

            public void setChildrenList(List<ChildrenListBeanXX> childrenList) {
                this.childrenList = childrenList;
            }

            /**
             * The middle level of the menu: a module with a name, its request string and its tab
             * list. Unlike the top level it carries a request, and unlike the tab level it is not
             * Parcelable.
             */
            public static class ChildrenListBeanXX {
                private String menuName;
                /**
                 * The module's request string, kept as given; each tab carries its own request
                 * separately.
                 */
                private String request;
                /**
                 * Null until set, so check it before iterating.
                 */
                private List<ChildrenListBeanX> childrenList;

                public String getMenuName() {
                    return menuName;
                }

                public void setMenuName(String menuName) {
                    this.menuName = menuName;
                }

                public String getRequest() {
                    return request;
                }

                public void setRequest(String request) {
                    this.request = request;
                }

                public List<ChildrenListBeanX> getChildrenList() {
                    return childrenList;
                }

                public void setChildrenList(List<ChildrenListBeanX> childrenList) {
                    this.childrenList = childrenList;
                }

                /** A module's tab; parcelable, as the workbench hands a module its tabs in an Intent. */
                public static class ChildrenListBeanX implements Parcelable {
                    private String request;
                    private String menuName;

                    /**
                     * Leaves both fields null; fill them through the setters.
                     */
                    public ChildrenListBeanX() {
                    }

                    /**
                     * Rebuilds a tab from a Parcel. It must read in the exact order writeToParcel
                     * writes, request first and then menuName, or the two values swap.
                     */
                    protected ChildrenListBeanX(Parcel in) {
                        request = in.readString();
                        menuName = in.readString();
                    }

                    /**
                     * Android looks up this static field by name to unparcel the type; without it,
                     * reading a tab back from a Parcel or Bundle fails at run time.
                     */
                    public static final Creator<ChildrenListBeanX> CREATOR = new Creator<ChildrenListBeanX>() {
                        @Override
                        public ChildrenListBeanX createFromParcel(Parcel in) {
                            return new ChildrenListBeanX(in);
                        }

                        @Override
                        public ChildrenListBeanX[] newArray(int size) {
                            // Returns an array of the requested size with every slot null.
                            return new ChildrenListBeanX[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        // 0 means the parcel holds no file descriptors.
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes the two strings in the order the Parcel constructor reads them,
                        // and the flags argument is not used. A null field is written as a null
                        // string and read back as null.
                        dest.writeString(request);
                        dest.writeString(menuName);
                    }

                    public String getRequest() {
                        return request;
                    }

                    public void setRequest(String request) {
                        this.request = request;
                    }

                    public String getMenuName() {
                        return menuName;
                    }

                    public void setMenuName(String menuName) {
                        this.menuName = menuName;
                    }
                }
            }
        }
    }
}
