/*
 * Holds three top-level strings plus a list whose element type is PointBean's nested
 * TaskSetDesPositionCAdd. This holder defines no payload class of its own, so the fields of its
 * list elements change whenever that type does.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ContentListBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private List<PointBean.TaskSetDesPositionCAdd> data;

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

    public List<PointBean.TaskSetDesPositionCAdd> getData() {
        return data;
    }

    public void setData(List<PointBean.TaskSetDesPositionCAdd> data) {
        this.data = data;
    }
}
