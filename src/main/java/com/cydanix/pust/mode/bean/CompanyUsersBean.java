/*
 * Carries only a status code, a message and a timestamp, all Strings; there is no data field, so
 * those three values are all that can be read from it.
 */
package com.cydanix.pust.mode.bean;

/**
 * Response envelope of company/queryCompanyUsers.
 */
public class CompanyUsersBean {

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
}
