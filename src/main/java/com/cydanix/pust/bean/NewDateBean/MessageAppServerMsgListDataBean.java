package com.cydanix.pust.bean.NewDateBean;

import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;

import java.util.List;

/**
 * Message groups with unread counts (message/appServerMsgList), one row per message type and
 * company; a row has the same fields as the program's message row.
 */
public class MessageAppServerMsgListDataBean {
    private String httpCode;
    private String msg;
    private List<MsgListBean.DataBean.NoTopVOListBean> data;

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

    public List<MsgListBean.DataBean.NoTopVOListBean> getData() {
        return data;
    }

    public void setData(List<MsgListBean.DataBean.NoTopVOListBean> data) {
        this.data = data;
    }
}
