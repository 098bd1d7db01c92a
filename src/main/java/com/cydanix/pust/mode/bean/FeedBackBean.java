/*
 * Holds a paged list of feedback records together with a message, an HTTP code string, a timestamp
 * and two record counts kept as strings. Fields are set and read through plain setters and getters
 * with no checks. An unset String or list field reads as null, while the int fields inside each
 * DataEntity read as 0. Each DataEntity row is one feedback entry: content, images, reply, remark,
 * category and type strings, creator name and phone, and create and update times. It also has int
 * fields for creator, updater, client type and the enable flag.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class FeedBackBean {

    private String msg;
    /**
     * The record counts are Strings, so they must be parsed before any numeric use, and a missing
     * count is null rather than 0.
     */
    private String iTotalRecords;
    /**
     * The list is kept by reference and never copied, so getData returns the same list the setter
     * received.
     */
    private List<DataEntity> data;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }
    public void setData(List<DataEntity> data) {
        this.data = data;
    }
    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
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

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * DataEntity is a non-static inner class, so a row can only be created through an enclosing
     * FeedBackBean instance, for example bean.new DataEntity().
     */
    public class DataEntity {

        /**
         * Images are kept as one String, and nothing in this class splits it into separate
         * entries.
         */
        private String feedbackImages;
        private String createPhone;
        private String feedbackReply;
        private String remark;
        /**
         * Update and create times are plain Strings, so no parsing, formatting or ordering by time
         * happens here.
         */
        private String updateTime;
        /**
         * createBy, clientType, updateBy and enable are ints here, while FeedbackDetailBean keeps
         * the same names as Strings. Copying a row from one type to the other therefore needs an
         * explicit conversion.
         */
        private int createBy;
        private int clientType;
        private String feedbackContent;
        private String createTime;
        private int updateBy;
        /**
         * Because enable is a primitive int, an unset value and an explicit 0 both read as 0 and
         * cannot be told apart.
         */
        private int enable;
        private String categories;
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
        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }
        public void setClientType(int clientType) {
            this.clientType = clientType;
        }
        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }
        public void setEnable(int enable) {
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

        public int getCreateBy() {
            return createBy;
        }

        public int getClientType() {
            return clientType;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public int getEnable() {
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
