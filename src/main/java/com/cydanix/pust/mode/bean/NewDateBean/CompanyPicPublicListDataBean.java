/*
 * Mutable holder that pairs three top-level strings with a list of DataBean entries, each holding
 * a picture URL string and an accompanying tip string.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyPicPublicListDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData runs, and getData hands back this same list rather than a copy.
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

    public static class DataBean {
        private String picUrl;
        /**
         * Kept separately from picUrl and nothing links the two, so either one may be null while
         * the other is set.
         */
        private String picUrlTip;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrlTip() {
            return picUrlTip;
        }

        public void setPicUrlTip(String picUrlTip) {
            this.picUrlTip = picUrlTip;
        }
    }
}
