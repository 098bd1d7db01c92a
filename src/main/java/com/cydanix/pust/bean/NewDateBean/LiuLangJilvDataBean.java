/*
 * Wraps a paged response: a status code, a list of reader rows each holding a name and a phone,
 * and a page count. All three outer fields stay null until set.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Who read a notice (notice/getBrowsingHistoryById).
 */
public class LiuLangJilvDataBean {
    private String httpCode;
    private List<DataBean> data;
    /**
     * The page count as a string, so it must be parsed before it is compared with a page number;
     * for example, "3" parses to 3.
     */
    private String pages;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }


    public static class DataBean {
        private String userName;
        private String userPhone;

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
    }
}
