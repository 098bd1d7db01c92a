/*
 * Holds a paged list response made of a message, an HTTP code string, a timestamp, two record
 * counts kept as strings, and a list of DataEntity rows. Each field is filled only through its
 * setter and read back unchanged through its getter. Nothing is validated, defaulted or copied, so
 * any field never set reads as null. Each row carries a code, a name, a type, an id, a parentId
 * and a list of child strings.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class FcTypeBean {

    private String msg;
    /**
     * Both record counts are Strings rather than numbers, so a caller must parse them before
     * comparing or doing arithmetic.
     */
    private String iTotalRecords;
    private List<DataEntity> data;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }
    /**
     * The list is stored by reference, so later changes to the caller's list show through getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }
    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }
    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * DataEntity is a non-static inner class, so an instance can only be created from an enclosing
     * FcTypeBean, for example outer.new DataEntity().
     */
    public class DataEntity {

        private String code;
        /**
         * Children are plain strings rather than nested DataEntity objects, so this type models
         * only one level of rows.
         */
        private List<String> children;
        private String name;
        private String id;
        private String type;
        private String parentId;

        public void setCode(String code) {
            this.code = code;
        }
        public void setChildren(List<String> children) {
            this.children = children;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setType(String type) {
            this.type = type;
        }
        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCode() {
            return code;
        }

        public List<String> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
