/*
 * Holds a list response of items, each DataEntity carrying a name, id and type, alongside a
 * message, status code, timestamp and two record counts. All scalars are unparsed Strings that
 * start null. The list is kept and returned by the same reference, so edits made through getData
 * change the bean.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class CompanyItemListBean {

    private String msg;
    private String iTotalRecords;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessor named setITotalRecords maps to the property ITotalRecords under name-based
     * mapping, while the field is iTotalRecords.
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
     * Non-static inner class, so a row needs an enclosing CompanyItemListBean before it can be
     * created.
     */
    public class DataEntity {

        private String name;
        private String id;
        private String type;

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
