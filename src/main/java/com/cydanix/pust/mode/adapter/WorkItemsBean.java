/*
 * Plain holder for a response that carries a message, two record totals, a list of strings, a
 * status code and a timestamp. Every field is a String or a List of String with a matching setter
 * and getter, and no value is checked or parsed.
 */
package com.cydanix.pust.mode.adapter;

import java.util.List;

public class WorkItemsBean {

    private String msg; //返回信息
    /**
     * Kept as a String. No numeric parsing happens in this class.
     */
    private String iTotalRecords;
    private List<String> data; //数据列表
    /**
     * Also a String, and set independently of iTotalRecords, with no check that the two agree.
     */
    private String iTotalDisplayRecords;
    private String httpCode; //返回状态码
    private String timestamp; //返回时间戳

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setData(List<String> data) {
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

    /**
     * This returns the stored list reference itself, so a caller's changes to it change the bean's
     * data.
     */
    public List<String> getData() {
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

}
