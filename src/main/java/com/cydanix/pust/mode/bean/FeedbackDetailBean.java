/*
 * Holds a single feedback record response: a message, an HTTP code string, a timestamp and one
 * DataEntity rather than a list. Every DataEntity field is a String, including creator, updater,
 * client type and enable, which FeedBackBean's list rows keep as ints. Values go in through
 * setters and come out unchanged through getters, and any field never set reads as null.
 */
package com.cydanix.pust.mode.bean;

public class FeedbackDetailBean {

    private String msg;
    /**
     * Data is a single object, so when no record was set the getter returns null rather than an
     * empty collection.
     */
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }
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
     * DataEntity is a non-static inner class, so it can only be created from an enclosing
     * FeedbackDetailBean, for example detail.new DataEntity().
     */
    public class DataEntity {

        private String feedbackImages;
        private String createPhone;
        private String feedbackReply;
        private String remark;
        /**
         * Both time fields are plain text, and nothing here parses or compares them as times.
         */
        private String updateTime;
        /**
         * These id-like values are Strings, so a value such as "12" must be compared with equals,
         * not ==, and parsed before numeric use.
         */
        private String createBy;
        private String clientType;
        private String feedbackContent;
        private String createTime;
        private String updateBy;
        /**
         * Enable is a String, so an absent value reads as null. The matching int field in
         * FeedBackBean's rows defaults to 0 instead.
         */
        private String enable;
        private String categories;
        /**
         * The id is a String and is not checked for format or emptiness here.
         */
        private String id;
        private String feedbackType;
        private String createName;

        public void setFeedbackImages(String feedbackImages) {
            this.feedbackImages = feedbackImages;
        }
        public void setCreatePhone(String createPhone) {
            this.createPhone = createPhone;
        }
        public void setFeedbackReply(String feedbackReply) {
            this.feedbackReply = feedbackReply;
        }
        public void setRemark(String remark) {
            this.remark = remark;
        }
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }
        public void setClientType(String clientType) {
            this.clientType = clientType;
        }
        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
        public void setEnable(String enable) {
            this.enable = enable;
        }
        public void setCategories(String categories) {
            this.categories = categories;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setFeedbackType(String feedbackType) {
            this.feedbackType = feedbackType;
        }
        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getFeedbackImages() {
            return feedbackImages;
        }

        public String getCreatePhone() {
            return createPhone;
        }

        public String getFeedbackReply() {
            return feedbackReply;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getClientType() {
            return clientType;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getCategories() {
            return categories;
        }

        public String getId() {
            return id;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getCreateName() {
            return createName;
        }
    }
}
