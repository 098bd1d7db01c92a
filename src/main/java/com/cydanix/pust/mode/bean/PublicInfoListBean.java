/*
 * Holds the list of publicities for one item: the usual envelope whose data is a List of DataBean,
 * one per publicity. Each DataBean keeps an id, name, type, a key/value pair, a picture, content
 * and two timestamps as Strings, with plain accessors and no checks.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Publicities of an item. key/value is the first entry shown in the list.
 */
public class PublicInfoListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until set. The bean does not turn null into an empty list, so readers must check for
     * both a null list and an empty one.
     */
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

    /**
     * One publicity row. publicityType is a String, so any choice made by type has to compare or
     * parse text.
     */
    public static class DataBean {

        private String publicityId;
        private String publicityName;
        private String publicityType;
        /**
         * key and value are set independently and nothing pairs them, so one can be null while the
         * other is set.
         */
        private String key;
        private String value;
        private String pic;
        private String content;
        /**
         * createTime and updateTime are kept as raw text and never compared or parsed here.
         */
        private String createTime;
        private String updateTime;

        public String getPublicityId() {
            return publicityId;
        }

        public void setPublicityId(String publicityId) {
            this.publicityId = publicityId;
        }

        public String getPublicityName() {
            return publicityName;
        }

        public void setPublicityName(String publicityName) {
            this.publicityName = publicityName;
        }

        public String getPublicityType() {
            return publicityType;
        }

        public void setPublicityType(String publicityType) {
            this.publicityType = publicityType;
        }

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
