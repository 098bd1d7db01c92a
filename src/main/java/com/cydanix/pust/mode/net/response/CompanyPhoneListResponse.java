/*
 * Holds the list of service telephone entries under data, next to httpCode, msg and timestamp.
 * Only the nested DataBean is Serializable, so a single entry can go through Java serialization on
 * its own while the outer response cannot.
 */
package com.cydanix.pust.mode.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * The company's service telephone list. An entry is passed to the edit screen as an extra.
 */
public class CompanyPhoneListResponse {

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

    /**
     * Serializable works because every field is a String. Adding a non-serializable field would
     * make writing an entry fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String serviceName;
        /**
         * servicePhone is kept as text, so formatting such as dashes or a leading plus is
         * preserved.
         */
        private String servicePhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }
    }
}
