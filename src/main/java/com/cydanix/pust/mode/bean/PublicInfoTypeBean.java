/*
 * Holds the list of publicity types: the httpCode, msg and timestamp envelope plus data, a List of
 * DataBean. Each DataBean pairs a publicityType code with its publicityName.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * The publicity types offered when adding one.
 */
public class PublicInfoTypeBean {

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

        /**
         * The type code is kept as a String. It forms one choice together with publicityName, but
         * the two are set separately, so nothing keeps them matched.
         */
        private String publicityType;
        private String publicityName;

        public String getPublicityType() {
            return publicityType;
        }

        public void setPublicityType(String publicityType) {
            this.publicityType = publicityType;
        }

        public String getPublicityName() {
            return publicityName;
        }

        public void setPublicityName(String publicityName) {
            this.publicityName = publicityName;
        }
    }
}
