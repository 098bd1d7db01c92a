/*
 * Holds a reply with a list of DataBean entries, each carrying id, typeId and typeName Strings,
 * plus a pages String. All accessors are bare getters and setters.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Vehicle types of a company or item.
 */
public class CarTypeBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null when unset, and the getter returns the same list the bean holds.
     */
    private List<DataBean> data;
    /**
     * pages is text, so a caller needing a number must parse it: Integer.parseInt("3") gives 3,
     * while a null value throws NumberFormatException.
     */
    private String pages;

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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public static class DataBean {

        /**
         * Each entry carries both an id and a typeId, and nothing in this class links the two
         * values.
         */
        private String id;
        private String typeId;
        private String typeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
