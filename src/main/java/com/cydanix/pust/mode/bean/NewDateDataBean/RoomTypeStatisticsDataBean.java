/*
 * Holds room counts for one level. The envelope wraps one DataBean with a total, a list of
 * key/value count pairs and a childList of rows for the levels below. Values are strings kept as
 * delivered, and no code here checks that the pairs or the rows add up to sumRoomNum.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Room counts of a level by floor area range, with one row per level below it.
 */
public class RoomTypeStatisticsDataBean {

    private String httpCode;
    private String msg;
    private String timestamp;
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

    public static class DataBean {

        private String sumRoomNum;
        /**
         * A list of pairs rather than a map, so order is kept and a repeated key yields two
         * entries instead of one overwriting the other.
         */
        private List<JianzhumianjiListBean> jianzhumianjiList;
        private List<ChildListBean> childList;

        public String getSumRoomNum() {
            return sumRoomNum;
        }

        public void setSumRoomNum(String sumRoomNum) {
            this.sumRoomNum = sumRoomNum;
        }

        public List<JianzhumianjiListBean> getJianzhumianjiList() {
            return jianzhumianjiList;
        }

        public void setJianzhumianjiList(List<JianzhumianjiListBean> jianzhumianjiList) {
            this.jianzhumianjiList = jianzhumianjiList;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        public static class JianzhumianjiListBean {

            /**
             * Both halves are text, so a numeric value must be parsed: Integer.parseInt("12")
             * gives 12.
             */
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A row carries only its own total, with no per-pair breakdown, so pair counts exist only
         * at the top level.
         */
        public static class ChildListBean {

            private String id;
            private String name;
            /**
             * Null until set, so summing rows needs a null check before parsing.
             */
            private String sumRoomNum;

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

            public String getSumRoomNum() {
                return sumRoomNum;
            }

            public void setSumRoomNum(String sumRoomNum) {
                this.sumRoomNum = sumRoomNum;
            }
        }
    }
}
