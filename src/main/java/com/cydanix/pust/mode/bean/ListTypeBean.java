/*
 * Carries a paged list response of code/name pairs inside a msg, httpCode and timestamp envelope;
 * callers read getData(), then each entry's code and name.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * 周边配套类型
 */
public class ListTypeBean {

    private String msg;
    /**
     * Both totals are Strings, so paging arithmetic needs parsing, and iTotalDisplayRecords is
     * stored on its own rather than derived from data.size().
     */
    private String iTotalRecords;
    private List<DataEntity> data;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessors use ITotal capitalisation, so bean naming sees properties ITotalRecords and
     * ITotalDisplayRecords rather than the field names.
     */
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
     * This is an inner (non-static) class, so a DataEntity can only be created through an
     * enclosing ListTypeBean instance.
     */
    public class DataEntity {

        private String code;
        private String name;

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
