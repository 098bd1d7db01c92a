/*
 * Holds the staff publicity reply: the usual envelope around one DataBean with a title, an update
 * time and a list of PublicPersonInfoBean rows. The accessors only store and return values.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * The staff publicity (type 3) with its person rows.
 */
public class PublicInfoUserResponse {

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

        private String title;
        private String updateTime;
        /**
         * The list reference is kept as given, not copied. It is null until set, so the reader
         * must handle a reply that has no rows.
         */
        private List<PublicPersonInfoBean> publicityUserContentList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<PublicPersonInfoBean> getPublicityUserContentList() {
            return publicityUserContentList;
        }

        public void setPublicityUserContentList(List<PublicPersonInfoBean> publicityUserContentList) {
            this.publicityUserContentList = publicityUserContentList;
        }
    }
}
