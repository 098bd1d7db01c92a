/*
 * Holds four plain strings (httpCode, msg, timestamp and data), with data carried as a single
 * String rather than a nested object, and no logic beyond getters and setters.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class BaseDataString1Bean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Any structure inside this string is left for the caller to interpret; the class stores it
     * verbatim.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
