/*
 * Holds one page of change records: a message, status code, timestamp, two record counts and a
 * list of DataEntity rows, each row giving an id, time, check status and user fields. Every scalar
 * is a String with no parsing or checks. The list is stored and returned by reference, so the
 * caller owns it and edits made through getData change the bean.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class ChangeListBean {

    private String msg;
    /**
     * Both counts are strings, so compare them only after parsing, and expect null when unset. The
     * accessors are named setITotalRecords and getITotalRecords, so name-based property mapping
     * sees ITotalRecords while the field is iTotalRecords.
     */
    private String iTotalRecords;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;
    private List<DataEntity> data;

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
     * Non-static inner class, so each row needs an enclosing ChangeListBean instance before it can
     * be constructed.
     */
    public class DataEntity {

        private String time;
        private String checkStatus;
        private String id;
        private String userName;
        private String userId;

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
