/*
 * Holds only a status code and a message as strings, each null until set, so a caller learns from
 * this object how the request went and no other values.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * Notice counts by state (notice/getCountMsgNoticeByState).
 */
public class NoticeGetCountMsgNoticeByStateDataBean {
    private String httpCode;
    private String msg;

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

}
