/*
 * Holds a response for one work content whose data carries only a title string and a description
 * string.
 */
package com.cydanix.pust.mode.bean;

/**
 * One work content.
 */
public class WorkPlanContentDetail {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null until set, so a caller reading getData().getContentTitle() must check data
     * first, or a NullPointerException is thrown.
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
     * The same contentTitle and contentDesc names appear on WorkPlanList records, but the two
     * classes are separate and nothing copies values between them.
     */
    public static class DataBean {

        private String contentTitle;
        private String contentDesc;

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
        }
    }
}
