/*
 * Holds a response with a message, an HTTP code string, a timestamp and one DataEntity. That
 * DataEntity holds an overall inFeeTotal string and a list of ItemListEntity rows, each with a
 * name, a total, an id and a level. All amounts are Strings, and nothing here sums the rows or
 * checks them against inFeeTotal. Any field never set reads as null.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class InfeeBean {

    private String msg;
    /**
     * Data is a single object, and it is null until setData is called.
     */
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * DataEntity is a non-static inner class, and ItemListEntity is nested inside it the same way.
     * A row therefore needs both outer objects to exist first, for example data.new
     * ItemListEntity() on a DataEntity made with bean.new DataEntity().
     */
    public class DataEntity {

        /**
         * The total is text, so it must be parsed before arithmetic, and a missing total reads as
         * null, not zero.
         */
        private String inFeeTotal;
        private List<ItemListEntity> itemList;

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }
        public void setInFeeTotal(String inFeeTotal) {
            this.inFeeTotal = inFeeTotal;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public String getInFeeTotal() {
            return inFeeTotal;
        }

        public class ItemListEntity {

            private String itemName;
            private String total;
            private String id;
            /**
             * Level is a String, and nothing in this class sorts or groups rows by it.
             */
            private String level;

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
            public void setTotal(String total) {
                this.total = total;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setLevel(String level) {
                this.level = level;
            }

            public String getItemName() {
                return itemName;
            }

            public String getTotal() {
                return total;
            }

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
