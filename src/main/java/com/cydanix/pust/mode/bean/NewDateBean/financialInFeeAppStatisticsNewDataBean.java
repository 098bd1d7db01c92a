/*
 * Holds a statistics reply: a header of httpCode, msg and timestamp and one DataBean. That
 * DataBean has four String totals and a list of ItemListBean rows, each with an id, an itemName
 * and its own total. Values are only stored and returned, so any summing or checking of totals
 * happens outside this class.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class financialInFeeAppStatisticsNewDataBean {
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
        /**
         * The totals are text, so arithmetic needs parsing first, for example new
         * BigDecimal("12.50"). Nothing here checks that billFinishTotal plus billNoFinishTotal
         * equals billTotal: "10", "7", "3" fits, but "10", "7", "2" would be stored just the same.
         */
        private String inFeeTotal;
        private String billTotal;
        private String billFinishTotal;
        private String billNoFinishTotal;
        /**
         * Stored by reference and possibly null. The per-item totals are not summed or compared
         * with inFeeTotal here.
         */
        private List<ItemListBean> itemList;

        public String getInFeeTotal() {
            return inFeeTotal;
        }

        public void setInFeeTotal(String inFeeTotal) {
            this.inFeeTotal = inFeeTotal;
        }

        public String getBillTotal() {
            return billTotal;
        }

        public void setBillTotal(String billTotal) {
            this.billTotal = billTotal;
        }

        public String getBillFinishTotal() {
            return billFinishTotal;
        }

        public void setBillFinishTotal(String billFinishTotal) {
            this.billFinishTotal = billFinishTotal;
        }

        public String getBillNoFinishTotal() {
            return billNoFinishTotal;
        }

        public void setBillNoFinishTotal(String billNoFinishTotal) {
            this.billNoFinishTotal = billNoFinishTotal;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean {
            private String id;
            private String itemName;
            /**
             * The per-item amount as a String, parsed by the reader if needed.
             */
            private String total;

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

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
