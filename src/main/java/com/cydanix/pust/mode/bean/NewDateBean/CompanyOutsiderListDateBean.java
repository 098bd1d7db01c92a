/*
 * Mutable holder for a list of person rows, each with an id, name, phone and remark. Besides the
 * code, message and timestamp strings, it carries pages and total counters.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyOutsiderListDateBean {
    private String httpCode;
    private String msg;
    /**
     * Both counters are Strings, so any arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text. Nothing in the code keeps total equal to
     * data.size().
     */
    private String pages;
    private String total;
    private String timestamp;
    /**
     * Returned by reference from getData, so edits made to that list change this bean's contents.
     */
    private List<DataBean> data;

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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String userName;
        private String userPhone;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
