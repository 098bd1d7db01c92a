/*
 * Holds a response whose data is a single nested object rather than a list, alongside the same
 * httpCode, msg and timestamp strings as the list responses. Accessors assign and return fields
 * directly, and a new instance starts with every field null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class OrderTypeListDeatilDataBean {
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

    /**
     * Carries four strings named like those in a row of OrderTypeDataBean but has no id; the two
     * nested DataBean classes are distinct types, so one can't be assigned to the other without
     * copying field by field.
     */
    public static class DataBean {
        private String depId;
        private String depName;
        private String typeName;
        private String type;

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
