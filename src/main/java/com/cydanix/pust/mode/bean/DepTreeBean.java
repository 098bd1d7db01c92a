/*
 * Holds a department tree reply: status code, message and timestamp Strings, plus a list of root
 * DataBean nodes, each with its own children list. Besides id, name, parentId, itemId and type,
 * every node carries two booleans, so the same objects hold both the tree data and its per-node
 * picker state.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Department tree. select and unfold are the local state of the tree picker.
 */
public class DepTreeBean {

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
         * A node is tied to its parent both by parentId and by its place in the parent's children
         * list; changing one does not update the other.
         */
        private String id;
        private String name;
        private String parentId;
        private String itemId;
        private String type;
        /**
         * Starts null; a leaf may leave it null, so a recursive walk checks for null before
         * iterating.
         */
        private List<DataBean> children;
        /**
         * Both flags default to false, so a newly built node is unselected and not unfolded until
         * setSelect or setUnfold changes it. Setting a flag on a parent does not touch its
         * children.
         */
        private boolean select;
        private boolean unfold;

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

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }
    }
}
