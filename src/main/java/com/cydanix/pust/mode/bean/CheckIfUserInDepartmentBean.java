/*
 * Has the same shape as BaseInfo: four Strings with bare accessors and no conversion.
 */
package com.cydanix.pust.mode.bean;

/**
 * Answer of companyDep/checkIfUserInDepartment: data "1" already in this department, "0" in another one.
 */
public class CheckIfUserInDepartmentBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is text, so compare it with equals rather than ==. Writing "1".equals(getData()) also
     * copes with a null data without throwing.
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
