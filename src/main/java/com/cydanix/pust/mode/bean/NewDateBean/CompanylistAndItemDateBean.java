package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

/**
 * Mutable holder for a tree of companies and their items, with three top-level strings wrapping a
 * list of DataBean nodes. Each node can hold child DataBean nodes and a flat list of ItemsBean
 * entries. Because children uses the same DataBean type, the type itself sets no depth limit, and
 * code walking the tree must recurse or use a stack and stop on null or empty children. Status
 * fields are strings, while the check flag is a primitive boolean that defaults to false.
 */
public class CompanylistAndItemDateBean {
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
        private String userType;

        private String id;
        private String companyName;
        private String companyLogo;
        private String checkStatus;
        private String openStatus;
        /**
         * A String, unlike check below, so it can be null or any text. The two are separate fields
         * and nothing keeps them in step.
         */
        private String isSelect;
        private String depId;
        /**
         * Primitive boolean, false on every new node. Setting it on a parent does not touch that
         * parent's children or items, so any cascade must be done by the caller.
         */
        private boolean check;
        private List<ItemsBean> items;
        /**
         * Self-referencing list that makes each node a possible subtree root. The setters do not
         * check for cycles, so a recursive walk relies on the data having no node inside its own
         * descendants.
         */
        private List<DataBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        /**
         * Leaf entries that carry their own checkStatus and openStatus strings, set and read
         * independently of the owning company node's fields of the same names.
         */
        public static class ItemsBean {
            private String checkStatus;

            private String id;
            private String itemName;
            private String openStatus;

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

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }
        
            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }
        }
    
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
