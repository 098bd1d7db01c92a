/*
 * Wraps the root node of a parking-space count tree with status code, message and timestamp
 * Strings. Each SubListBean node keeps a name, a count and its child nodes in subList. The whole
 * tree hangs off getData(), so reading it means recursing through subList.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Parking space counts as a tree: each level has its count and the levels below it.
 */
public class CountParkingSpaceBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * A single root node, not a list; its own spaceCount and its children's counts are separate
     * values, and nothing here checks that the children add up to the parent.
     */
    private SubListBean data;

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

    public SubListBean getData() {
        return data;
    }

    public void setData(SubListBean data) {
        this.data = data;
    }

    /**
     * Implementing Serializable lets a node be written to an object stream.
     */
    public static class SubListBean implements Serializable {

        private String name;
        /**
         * spaceCount is text, so summing or comparing counts needs parsing first.
         */
        private String spaceCount;
        /**
         * Starts null, so a recursive walk must stop on null as well as on an empty list.
         */
        private List<SubListBean> subList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpaceCount() {
            return spaceCount;
        }

        public void setSpaceCount(String spaceCount) {
            this.spaceCount = spaceCount;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }
    }
}
