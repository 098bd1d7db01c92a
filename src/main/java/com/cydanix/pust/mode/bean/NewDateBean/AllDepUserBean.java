/*
 * Models a tree returned under a single data object rather than a list. The root holds child nodes
 * and a list of CompanyDepZiJiDateBean entries, and each child node holds those same two lists
 * again plus a flat list of users, so the tree can nest to any depth. Every node also keeps ids, a
 * type, a count and two fields with local defaults. Code reading it walks children recursively,
 * and any list may be null at any level.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AllDepUserBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Unlike the list responses, data here is one object; it is null until set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The root has only the two lists and no id or name, so it is not a ChildrenBean itself and
     * must be handled apart from the nodes when walking the tree.
     */
    public static class DataBean {
        private List<ChildrenBean> children;
        private List<CompanyDepZiJiDateBean> depUsers;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public List<CompanyDepZiJiDateBean> getDepUsers() {
            return depUsers;
        }

        public void setDepUsers(List<CompanyDepZiJiDateBean> depUsers) {
            this.depUsers = depUsers;
        }

        public static class ChildrenBean {
            private String id;
            private String name;
            private String type;
            private String itemId;
            private String userId;
            /**
             * A count held as a string; parse it before any arithmetic, e.g. "12" to 12. Nothing
             * keeps it equal to the size of allUsers.
             */
            private String allUserNum;
            /**
             * tag starts as "0" rather than null, so a new node has a non-null tag even if nothing
             * sets one; setTag can still set it to null.
             */
            private String tag = "0";
            /**
             * num is a boolean despite its name and starts false.
             */
            private boolean num;
            /**
             * Self-referential list: each child can hold further ChildrenBean nodes. Recursion
             * over it ends at nodes whose children list is null or empty, so both cases need
             * handling.
             */
            private List<ChildrenBean> children;
            private List<CompanyDepZiJiDateBean> depUsers;
            private List<AllUsersBean> allUsers;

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

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAllUserNum() {
                return allUserNum;
            }

            public void setAllUserNum(String allUserNum) {
                this.allUserNum = allUserNum;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public boolean isNum() {
                return num;
            }

            public void setNum(boolean num) {
                this.num = num;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public List<CompanyDepZiJiDateBean> getDepUsers() {
                return depUsers;
            }

            public void setDepUsers(List<CompanyDepZiJiDateBean> depUsers) {
                this.depUsers = depUsers;
            }

            public List<AllUsersBean> getAllUsers() {
                return allUsers;
            }

            public void setAllUsers(List<AllUsersBean> allUsers) {
                this.allUsers = allUsers;
            }
        }

        /**
         * Sits beside ChildrenBean inside DataBean and holds only a user id and a name.
         */
        public static class AllUsersBean {
            private String userId;
            private String name;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
