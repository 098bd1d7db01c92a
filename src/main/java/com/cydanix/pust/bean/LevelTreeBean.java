/*
 * Holds a two-level category tree as plain data: the outer object carries a list of top entries,
 * each top entry has identity, naming and department fields plus a list of child entries, and each
 * child has the same fields but no list of its own. Nothing links a child to its parent except its
 * parentId string and its place in the list, and no code here checks that the two agree. Every
 * field starts null and is read and written only through its getter and setter, so a caller must
 * null-check data and childList before iterating.
 */
package com.cydanix.pust.bean;

import java.util.List;

/**
 * Work-order categories as a tree (levelTree): each top entry with its sub-categories.
 */
public class LevelTreeBean {
    /**
     * Null until setData runs; getData returns this same list object, so adding or removing
     * entries through it changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String parentId;
        /**
         * Spelled depid at this level while the child level uses depId, and each accessor follows
         * its own field's spelling: call getDepid on a top entry and getDepId on a child.
         */
        private String depid;
        private String depName;
        private List<ChildListBean> childList;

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

        public String getDepid() {
            return depid;
        }

        public void setDepid(String depid) {
            this.depid = depid;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * Leaf level of the tree: it holds no list, so the tree stops at two levels.
         */
        public static class ChildListBean {
            private String id;
            private String name;
            private String parentId;
            private String depId;
            private String depName;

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

            public String getDepId() {
                return depId;
            }

            public void setDepId(String depId) {
                this.depId = depId;
            }

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }
        }
    }
}
