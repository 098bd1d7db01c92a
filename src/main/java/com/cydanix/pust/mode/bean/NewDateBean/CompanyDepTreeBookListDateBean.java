/*
 * Holds a list of tree nodes beside the string fields httpCode, msg and timestamp. Each node has
 * an id, a name, a type string and a list of child nodes of the same class, so the data can nest
 * to any depth. Nothing here walks or checks the tree, and code that traverses it must stop at
 * nodes whose children are null or empty.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyDepTreeBookListDateBean {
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

    /**
     * Refers to itself through children, forming a tree where each node owns a list of further
     * DataBean nodes.
     */
    public static class DataBean {
        private String type;
        /**
         * Null on any node never given children, so a recursive walk must null-check before
         * iterating; a node that appears in its own subtree would make such a walk never end.
         */
        private List<DataBean> children;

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
    
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, so adding or removing children through it changes the
         * tree in place.
         */
        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}
