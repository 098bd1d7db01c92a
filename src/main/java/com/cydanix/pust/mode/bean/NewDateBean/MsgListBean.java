/*
 * Holds a message list response in which data splits entries into two lists, topVOList and
 * noTopVOList, both using the same NoTopVOListBean element type. Each entry carries ids, type and
 * company names, a title, an isTop flag, a publish time, an unread count and a read state, all as
 * Strings. It also has a boolean select that lives only on the object. Nothing here moves an entry
 * between the two lists when isTop changes, so the split is whatever the setters were given.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class MsgListBean {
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
         * Shares its element type with noTopVOList, so the same row code can handle entries from
         * either list.
         */
        private List<NoTopVOListBean> topVOList;
        private List<NoTopVOListBean> noTopVOList;

        public List<NoTopVOListBean> getTopVOList() {
            return topVOList;
        }

        public void setTopVOList(List<NoTopVOListBean> topVOList) {
            this.topVOList = topVOList;
        }

        public List<NoTopVOListBean> getNoTopVOList() {
            return noTopVOList;
        }

        public void setNoTopVOList(List<NoTopVOListBean> noTopVOList) {
            this.noTopVOList = noTopVOList;
        }

        /**
         * Serializable lets one entry go through Java serialization on its own, since its fields
         * are Strings and a boolean; the enclosing DataBean and the wrapper do not implement the
         * interface.
         */
        public static class NoTopVOListBean implements Serializable {
            private String id;
            private String messageTypeId;
            private String typeName;
            private String androidTitle;
            private String companyId;
            private String companyName;
            /**
             * isTop is a String flag kept apart from which list the entry sits in; this class
             * never compares the two.
             */
            private String isTop;
            private String publicTime;
            /**
             * unreadNumber is a String count, so arithmetic on it needs parsing, and a non-numeric
             * value would fail at that parse, not here.
             */
            private String unreadNumber;
            private String readState;
            /**
             * select is the only non-String field: as a primitive boolean it starts false and is
             * never null, and only setSelect changes it. It is not transient, so it is written
             * along with the entry when serialized.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessageTypeId() {
                return messageTypeId;
            }

            public void setMessageTypeId(String messageTypeId) {
                this.messageTypeId = messageTypeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getAndroidTitle() {
                return androidTitle;
            }

            public void setAndroidTitle(String androidTitle) {
                this.androidTitle = androidTitle;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public String getUnreadNumber() {
                return unreadNumber;
            }

            public void setUnreadNumber(String unreadNumber) {
                this.unreadNumber = unreadNumber;
            }

            public String getReadState() {
                return readState;
            }

            public void setReadState(String readState) {
                this.readState = readState;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
