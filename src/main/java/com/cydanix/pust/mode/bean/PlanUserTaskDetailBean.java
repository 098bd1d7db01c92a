/*
 * Wraps one executor's plan entry, a UserPlan held in data, in the usual reply envelope of
 * httpCode, msg and timestamp.
 */
package com.cydanix.pust.mode.bean;

/**
 * One executor's entry of a work plan (remark, completion time and photos).
 */
public class PlanUserTaskDetailBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until set, so any access to the entry must first check that it is present.
     */
    private UserPlan data;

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

    public UserPlan getData() {
        return data;
    }

    public void setData(UserPlan data) {
        this.data = data;
    }
}
