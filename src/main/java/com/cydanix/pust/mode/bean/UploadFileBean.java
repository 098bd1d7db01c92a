/*
 * Holds an upload response whose data is a list of URL strings, plus a separate fileurl string
 * that no code here derives from or links to that list.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Upload result: the URLs of the stored files, in upload order.
 */
public class UploadFileBean {
    /**
     * fileurl changes only through setFileurl; filling data leaves it null.
     */
    private String fileurl;


    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * getData returns this list itself, not a copy, so edits made through it change this bean.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
