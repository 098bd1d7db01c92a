/*
 * Holds a status code and a list of members, each an id and name pair, with plain getters and
 * setters and no logic.
 */
package com.cydanix.pust.bean;

import java.util.List;

/**
 * Members of a department (findUserByDepId).
 */
public class UserByDepIdBean {
    private String httpCode;
    /**
     * This stays null until setData runs, so callers check it before iterating.
     */
    private List<DataBean> data;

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

    /**
     * One member entry; both fields are strings and stay null if never set.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }

}
