/*
 * Carries a response whose data is a primitive boolean rather than an object, beside the usual
 * httpCode, msg and timestamp strings.
 */
package com.cydanix.pust.mode.bean;

/**
 * Response whose data is a JSON boolean (attendance machine checks).
 */
public class TestData {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * As a primitive, data reads false when never set, so a missing value cannot be told apart
     * from an explicit false.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
