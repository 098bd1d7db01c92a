/*
 * Carries a generic publicity reply: the httpCode, msg and timestamp envelope around one DataBean
 * with a title, type, content, pictures and an update time. Every field is a String with a plain
 * getter and setter, and nothing is validated or derived.
 */
package com.cydanix.pust.mode.bean;

/**
 * A text-and-pictures publicity (types 5 and above); pics is a comma-separated URL list.
 */
public class PublicInfoCommonResponse {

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
        /**
         * The type is kept as a String, so a numeric range test on it needs the caller to parse it
         * first.
         */
        private String publicityType;
        private String content;
        /**
         * All pictures sit in this one String. It is stored and returned unsplit, so each reader
         * must split it, and a null value stays null.
         */
        private String pics;
        /**
         * The update time is kept as text exactly as set; no date parsing or formatting happens
         * here.
         */
        private String updateTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublicityType() {
            return publicityType;
        }

        public void setPublicityType(String publicityType) {
            this.publicityType = publicityType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
