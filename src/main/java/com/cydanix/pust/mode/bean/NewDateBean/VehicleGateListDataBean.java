/*
 * Holds a gate list reply: a header of httpCode, msg and timestamp and a list of DataBean rows.
 * Each row has an id, a gateName, a typeName and an entranceName. Accessors only read or write,
 * and the list is stored and returned by reference.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class VehicleGateListDataBean {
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
     * Field order has no effect on behaviour. entranceName is declared first, and its accessors
     * are simply placed last.
     */
    public static class DataBean {
        private String entranceName;

        /**
         * The only value meant for matching, such as against a vehicle's entry gate id. Use
         * equals, because it is a String.
         */
        private String id;
        private String gateName;
        private String typeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGateName() {
            return gateName;
        }

        public void setGateName(String gateName) {
            this.gateName = gateName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    
        public String getEntranceName() {
            return entranceName;
        }

        public void setEntranceName(String entranceName) {
            this.entranceName = entranceName;
        }
    }
}
