/*
 * Holds a status triple and a list of DataBean items, each with an id, an itemName, a num string
 * and an expanded flag. All fields are plain values behind getters and setters, with nothing
 * computed or checked.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemListByCompanyIdDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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
        /**
         * Declared apart from the other fields, with its accessors at the end of the class; like
         * the other Strings here, it starts as null.
         */
        private String num;

        private String id;
        private String itemName;
        /**
         * Starts false on each new item and changes only through setExpanded; no other field
         * depends on it.
         */
        private boolean expanded;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
