/*
 * Holds a four-level tree: the data list of items, each with a childMap of buildings, each
 * building with a childMap of units, and each unit with a childMap of rooms. Every level reuses
 * the field name childMap but has its own element type, so the nesting order is fixed by the
 * classes ChildMapBeanXX, ChildMapBeanX and ChildMapBean, in that order. Any childMap may be null,
 * so code walking down the tree must check each level.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Items with their buildings, units and rooms, for choosing the outside range of a notice.
 */
public class WaibuBean {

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
         * Ids at every level are strings, so an id such as "007" is kept exactly as written.
         */
        private String itemId;
        private String itemName;
        /**
         * Buildings under this item. Example: the first room name of the first item is
         * data.get(0).getChildMap().get(0).getChildMap().get(0).getChildMap().get(0).getRoomName(),
         * and a null or empty list at any of the four steps throws.
         */
        private List<ChildMapBeanXX> childMap;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public List<ChildMapBeanXX> getChildMap() {
            return childMap;
        }

        public void setChildMap(List<ChildMapBeanXX> childMap) {
            this.childMap = childMap;
        }

        /**
         * A building-level node; its id and name are strings and its childMap holds units.
         */
        public static class ChildMapBeanXX {

            private String buildingId;
            private String buildingName;
            private List<ChildMapBeanX> childMap;

            public String getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(String buildingId) {
                this.buildingId = buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public List<ChildMapBeanX> getChildMap() {
                return childMap;
            }

            public void setChildMap(List<ChildMapBeanX> childMap) {
                this.childMap = childMap;
            }

            /**
             * A unit-level node whose childMap holds rooms, the leaves of the tree.
             */
            public static class ChildMapBeanX {

                private String unitId;
                private String unitName;
                private List<ChildMapBean> childMap;

                public String getUnitId() {
                    return unitId;
                }

                public void setUnitId(String unitId) {
                    this.unitId = unitId;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public List<ChildMapBean> getChildMap() {
                    return childMap;
                }

                public void setChildMap(List<ChildMapBean> childMap) {
                    this.childMap = childMap;
                }

                /**
                 * A room is a leaf: it has an id and a name but no childMap, so traversal stops
                 * here.
                 */
                public static class ChildMapBean {

                    private String roomId;
                    private String roomName;

                    public String getRoomId() {
                        return roomId;
                    }

                    public void setRoomId(String roomId) {
                        this.roomId = roomId;
                    }

                    public String getRoomName() {
                        return roomName;
                    }

                    public void setRoomName(String roomName) {
                        this.roomName = roomName;
                    }
                }
            }
        }
    }
}
