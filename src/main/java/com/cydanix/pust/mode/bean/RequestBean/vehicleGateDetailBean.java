/*
 * Holds the response for one vehicle gate: the status code, message and timestamp envelope, plus a
 * single DataBean rather than a list. Accessors only store and return values, so absent fields
 * read null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class vehicleGateDetailBean {
    private String httpCode;
    private String msg;
    private String timestamp;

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

    /**
     * Declared after the envelope accessors, but an ordinary field; getData returns null until
     * setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The gate: its id and name.
     */
    public static class DataBean {
        /**
         * Besides id and gateName, a gate also carries its type name and entrance name as display
         * text.
         */
        private String typeName;
        private String entranceName;

        private String id;
        private String gateName;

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
