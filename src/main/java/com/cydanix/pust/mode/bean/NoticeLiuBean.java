/*
 * Models the read receipts of one notice. The envelope wraps a DataBean with two reader counts and
 * two ExternalBean groups, internal and external, and each group splits readers into read and
 * unread lists of InternalBean rows. Because both groups share one type, the same code can render
 * either group. Counts are stored apart from the lists, so nothing here ties a count to a list
 * size.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Who read a notice: the internal and external reader counts and, for each group, the read and
 * unread lists; InternalBean is one reader row.
 */
public class NoticeLiuBean {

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

        /**
         * Counts are strings and are not derived from the lists. For example, an internalPeopleNum
         * of "10" need not equal readList.size() plus unReadList.size().
         */
        private String internalPeopleNum;
        private String externalPeopleNum;
        /**
         * Both internal and external use ExternalBean; the field name, not the type, tells the two
         * groups apart.
         */
        private ExternalBean internal;
        private ExternalBean external;

        public String getInternalPeopleNum() {
            return internalPeopleNum;
        }

        public void setInternalPeopleNum(String internalPeopleNum) {
            this.internalPeopleNum = internalPeopleNum;
        }

        public String getExternalPeopleNum() {
            return externalPeopleNum;
        }

        public void setExternalPeopleNum(String externalPeopleNum) {
            this.externalPeopleNum = externalPeopleNum;
        }

        public ExternalBean getInternal() {
            return internal;
        }

        public void setInternal(ExternalBean internal) {
            this.internal = internal;
        }

        public ExternalBean getExternal() {
            return external;
        }

        public void setExternal(ExternalBean external) {
            this.external = external;
        }

        public static class ExternalBean {

            /**
             * Either list may be null when absent. The getters return the same list objects, so
             * edits show through the bean.
             */
            private List<InternalBean> readList;
            private List<InternalBean> unReadList;

            public List<InternalBean> getReadList() {
                return readList;
            }

            public void setReadList(List<InternalBean> readList) {
                this.readList = readList;
            }

            public List<InternalBean> getUnReadList() {
                return unReadList;
            }

            public void setUnReadList(List<InternalBean> unReadList) {
                this.unReadList = unReadList;
            }

            /**
             * Nested inside ExternalBean as a static class, so it can be built with new
             * NoticeLiuBean.DataBean.ExternalBean.InternalBean() without any outer instance.
             */
            public static class InternalBean {

                private String userId;
                private String name;
                /**
                 * phone and roomCode are stored as the strings given; no format is enforced.
                 */
                private String phone;
                private String roomCode;
                /**
                 * Kept as text with no format enforced. Like any field here it may be null, so
                 * guard it before display.
                 */
                private String readTime;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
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

                public String getRoomCode() {
                    return roomCode;
                }

                public void setRoomCode(String roomCode) {
                    this.roomCode = roomCode;
                }

                public String getReadTime() {
                    return readTime;
                }

                public void setReadTime(String readTime) {
                    this.readTime = readTime;
                }
            }
        }
    }
}
