/*
 * Holds a list response: msg, httpCode, timestamp, two record-count Strings named iTotalRecords
 * and iTotalDisplayRecords, and a list of DataEntity entries, each with an id, name and type.
 * Values are stored and returned as given, and nothing checks either count against the size of the
 * list.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class FastTaskTypeBean {

    private String msg;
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
     * Non-static inner class whose only constructor takes two arguments, so it needs an enclosing
     * bean and both values, as in bean.new DataEntity(name, type); id stays null until setId is
     * called.
     */
    public class DataEntity {

        private String id;
        private String name;
        private String type;

        public DataEntity(String name, String type) {
            this.name = name;
            this.type = type;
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

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
