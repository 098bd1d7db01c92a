/*
 * Stores a status code, message and timestamp as strings next to a list of entries, each with a
 * tag, id, name and select flag. Values go in only through the setters and come back unchanged
 * through the getters.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class RoleDepRolesListDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * The getter hands out this same list object, so adding to or clearing the returned list
     * changes what the bean holds. It stays null until setData is called.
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
        private String tag;

        private String id;
        private String name;
        /**
         * Starts false, and only setSelect changes it.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
