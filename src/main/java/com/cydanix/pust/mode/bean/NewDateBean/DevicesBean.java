/*
 * Mutable holder for an equipment tree of exactly three levels: DataBean nodes hold
 * ChildEquipmentListBeanX nodes, which in turn hold ChildEquipmentListBean leaves. Each level
 * repeats the id, name, level and select fields. The upper two levels also carry an expanded flag
 * and a child list, while the bottom level has neither, so this shape cannot go deeper than three.
 * The three node types share no common supertype, so code that walks the tree needs a separate
 * loop or method per level.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class DevicesBean {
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
        private String equipmentId;
        private String equipmentName;
        private String equipmentLevel;
        /**
         * Primitive boolean that starts false. It is independent of select, so a node can be
         * selected while collapsed, or expanded while unselected.
         */
        private boolean expanded;
        private boolean select;
        /**
         * Null until set. Like every list here, it is returned by reference, so adding to the
         * result of getChildEquipmentList grows this node's children.
         */
        private List<ChildEquipmentListBeanX> childEquipmentList;

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getEquipmentLevel() {
            return equipmentLevel;
        }

        public void setEquipmentLevel(String equipmentLevel) {
            this.equipmentLevel = equipmentLevel;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildEquipmentListBeanX> getChildEquipmentList() {
            return childEquipmentList;
        }

        public void setChildEquipmentList(List<ChildEquipmentListBeanX> childEquipmentList) {
            this.childEquipmentList = childEquipmentList;
        }

        /**
         * Middle level with the same fields as DataBean, except that its children are the leaf
         * type rather than ChildEquipmentListBeanX, so this type cannot hold a fourth level.
         */
        public static class ChildEquipmentListBeanX {
            private String equipmentId;
            private String equipmentName;
            private String equipmentLevel;
            /**
             * Like the top-level flag, defaults to false and changes only through setExpanded;
             * toggling it on a parent leaves this value unchanged.
             */
            private boolean expanded;
            private boolean select;
            private List<ChildEquipmentListBean> childEquipmentList;

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getEquipmentName() {
                return equipmentName;
            }

            public void setEquipmentName(String equipmentName) {
                this.equipmentName = equipmentName;
            }

            public String getEquipmentLevel() {
                return equipmentLevel;
            }

            public void setEquipmentLevel(String equipmentLevel) {
                this.equipmentLevel = equipmentLevel;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildEquipmentListBean> getChildEquipmentList() {
                return childEquipmentList;
            }

            public void setChildEquipmentList(List<ChildEquipmentListBean> childEquipmentList) {
                this.childEquipmentList = childEquipmentList;
            }

            /**
             * Leaf level with no expanded flag and no child list, so code that reads expansion or
             * children across levels must handle this type separately.
             */
            public static class ChildEquipmentListBean {
                private String equipmentId;
                private String equipmentName;
                private String equipmentLevel;
                /**
                 * Defaults to false, and selecting a middle or top node does not mark its leaves,
                 * so a select-all over a subtree must visit every leaf itself. For example, a top
                 * node with 2 middle nodes of 3 leaves each needs 1 + 2 + 6 = 9 setSelect calls to
                 * mark everything.
                 */
                private boolean select;

                public String getEquipmentId() {
                    return equipmentId;
                }

                public void setEquipmentId(String equipmentId) {
                    this.equipmentId = equipmentId;
                }

                public String getEquipmentName() {
                    return equipmentName;
                }

                public void setEquipmentName(String equipmentName) {
                    this.equipmentName = equipmentName;
                }

                public String getEquipmentLevel() {
                    return equipmentLevel;
                }

                public void setEquipmentLevel(String equipmentLevel) {
                    this.equipmentLevel = equipmentLevel;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
