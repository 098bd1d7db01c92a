/*
 * Plain holder for a patrol-point list response: a status code, one page of point rows and a page
 * count, with each row holding an id, name, description and tag as strings, all stored with no
 * checks or defaults.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Page of patrol points (setposition/list).
 */
public class SetPositionListDataBean {
    private String httpCode;
    /**
     * Stays null until set, since no empty list is substituted here, so callers must check it
     * before iterating.
     */
    private List<DataBean> data;
    /**
     * Kept as a String, so it must be parsed before comparing with an int page number.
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


    /**
     * Static, so rows can be built without an outer response instance.
     */
    public static class DataBean {
        private String id;
        private String positionName;
        private String positionDes;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPositionDes() {
            return positionDes;
        }

        public void setPositionDes(String positionDes) {
            this.positionDes = positionDes;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
}
