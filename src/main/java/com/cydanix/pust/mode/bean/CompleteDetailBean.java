/*
 * Wraps one CompleteUserInfoBean with status code, message and timestamp Strings. getData returns
 * the same instance that setData stored, so edits to it are seen through this wrapper.
 */
package com.cydanix.pust.mode.bean;

/**
 * Personnel file of one employee; data is null when none was filled in yet.
 */
public class CompleteDetailBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Starts null; unlike the lists inside CompleteUserInfoBean, no default object is created
     * here.
     */
    private CompleteUserInfoBean data;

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

    public CompleteUserInfoBean getData() {
        return data;
    }

    public void setData(CompleteUserInfoBean data) {
        this.data = data;
    }
}
