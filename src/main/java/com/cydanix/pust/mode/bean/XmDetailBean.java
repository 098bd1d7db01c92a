package com.cydanix.pust.mode.bean;

/**
 * Detail of one item (project); the record has the same fields as an entry of XmApplyListBean.
 */
public class XmDetailBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private XmApplyListBean.DataBean data;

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

    public XmApplyListBean.DataBean getData() {
        return data;
    }

    public void setData(XmApplyListBean.DataBean data) {
        this.data = data;
    }
}
