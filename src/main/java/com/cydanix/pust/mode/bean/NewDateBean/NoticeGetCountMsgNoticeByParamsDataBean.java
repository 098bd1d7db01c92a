/*
 * Holds a response whose data carries two notice counts, internal and external, beside the usual
 * httpCode, msg and timestamp. Both counts are Strings, so a caller that adds or compares them
 * must parse them first; an unset count is null rather than zero.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class NoticeGetCountMsgNoticeByParamsDataBean {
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
         * Kept as text: "3" plus "4" concatenates to "34" unless each is parsed to a number first.
         */
        private String internalNoticeCount;
        private String externalNoticeCount;

        public String getInternalNoticeCount() {
            return internalNoticeCount;
        }

        public void setInternalNoticeCount(String internalNoticeCount) {
            this.internalNoticeCount = internalNoticeCount;
        }

        public String getExternalNoticeCount() {
            return externalNoticeCount;
        }

        public void setExternalNoticeCount(String externalNoticeCount) {
            this.externalNoticeCount = externalNoticeCount;
        }
    }
}
