/*
 * Stores a status code, message and timestamp with a list of message records. Each record has ids,
 * a type name, a title and body text, three keyword slots, jump fields, a publish time, a cover
 * picture string, read and top markers, an unread count and a list of key/value extras. Every
 * value is a string except the extras list, and the class only stores and returns them, with no
 * parsing or checks.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class TypeMessageBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String messageTypeId;
        private String messageTypeName;
        private String messageTitle;
        private String messageSeverContent;
        /**
         * These are three fixed keyword fields rather than a list. A fourth keyword has no place
         * here, and code that handles all keywords must call each getter in turn.
         */
        private String serverKeyWord1;
        private String serverKeyWord2;
        private String serverKeyWord3;
        private String operation;
        /**
         * jumpType and jumpSign are stored as given. The class does not check that they belong
         * together or that either one is set.
         */
        private String jumpType;
        private String jumpSign;
        private String companyId;
        private String itemId;
        /**
         * publicTime is kept as an unparsed string, so sorting by it gives text order unless the
         * caller parses it first.
         */
        private String publicTime;
        private String noticePicCover;
        /**
         * readState and isTop are strings rather than booleans, so tests must compare text, for
         * instance with equals. A null value fails any method called on it directly.
         */
        private String readState;
        /**
         * unreadNumber is text too. Turning it into a count needs Integer.parseInt, which throws
         * on null, on non-digits and on values above Integer.MAX_VALUE.
         */
        private String unreadNumber;
        private String isTop;
        /**
         * The getter hands back this same list, so adding an extra through it changes the record.
         */
        private List<MessageExtrasBean> messageExtras;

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

        public String getMessageTypeName() {
            return messageTypeName;
        }

        public void setMessageTypeName(String messageTypeName) {
            this.messageTypeName = messageTypeName;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageSeverContent() {
            return messageSeverContent;
        }

        public void setMessageSeverContent(String messageSeverContent) {
            this.messageSeverContent = messageSeverContent;
        }

        public String getServerKeyWord1() {
            return serverKeyWord1;
        }

        public void setServerKeyWord1(String serverKeyWord1) {
            this.serverKeyWord1 = serverKeyWord1;
        }

        public String getServerKeyWord2() {
            return serverKeyWord2;
        }

        public void setServerKeyWord2(String serverKeyWord2) {
            this.serverKeyWord2 = serverKeyWord2;
        }

        public String getServerKeyWord3() {
            return serverKeyWord3;
        }

        public void setServerKeyWord3(String serverKeyWord3) {
            this.serverKeyWord3 = serverKeyWord3;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpSign() {
            return jumpSign;
        }

        public void setJumpSign(String jumpSign) {
            this.jumpSign = jumpSign;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public String getNoticePicCover() {
            return noticePicCover;
        }

        public void setNoticePicCover(String noticePicCover) {
            this.noticePicCover = noticePicCover;
        }

        public String getReadState() {
            return readState;
        }

        public void setReadState(String readState) {
            this.readState = readState;
        }

        public String getUnreadNumber() {
            return unreadNumber;
        }

        public void setUnreadNumber(String unreadNumber) {
            this.unreadNumber = unreadNumber;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public List<MessageExtrasBean> getMessageExtras() {
            return messageExtras;
        }

        public void setMessageExtras(List<MessageExtrasBean> messageExtras) {
            this.messageExtras = messageExtras;
        }

        /**
         * Extras are a list of key/value pairs, not a map, so the same key may appear more than
         * once and a lookup is a linear scan. Whether the first or last match wins is up to the
         * caller. For example, two entries with key "a" both stay in the list, in the order they
         * were added.
         */
        public static class MessageExtrasBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
