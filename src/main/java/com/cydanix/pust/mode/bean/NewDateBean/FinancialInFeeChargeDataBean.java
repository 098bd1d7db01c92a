/*
 * Holds a status triple and a single DataBean (not a list) for one item: its id, itemName and a
 * list of FinancialInFeeDetailListBean fee lines. Each fee line keeps a costName and an itemCode,
 * a tipStart/tipEnd pair, and the amounts total, costTotal, costDiscount, costLateFee and
 * costRatio, all as Strings, plus a tag that defaults to "0". No code here sums, parses or relates
 * the amounts. Any arithmetic requires the caller to convert the strings first, and null or
 * non-numeric text will fail at that point, not here.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class FinancialInFeeChargeDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * A single object rather than the list used by several other beans here; it stays null until
     * setData is called.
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

    public static class DataBean {
        private String id;
        private String itemName;
        private List<FinancialInFeeDetailListBean> financialInFeeDetailList;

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

        public List<FinancialInFeeDetailListBean> getFinancialInFeeDetailList() {
            return financialInFeeDetailList;
        }

        public void setFinancialInFeeDetailList(List<FinancialInFeeDetailListBean> financialInFeeDetailList) {
            this.financialInFeeDetailList = financialInFeeDetailList;
        }

        /**
         * Static nested class, so a fee line can be built without any DataBean instance, for
         * example new FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean().
         */
        public static class FinancialInFeeDetailListBean {
            private String id;
            private String itemCode;
            private String costName;
            /**
             * tipStart and tipEnd are paired Strings with no check that one comes before the
             * other.
             */
            private String tipStart;
            private String tipEnd;
            /**
             * The five amount fields are independent. For example, setting costTotal to "100" and
             * costDiscount to "10" leaves total untouched, because no setter recomputes another
             * field.
             */
            private String total;
            private String costTotal;
            private String costDiscount;
            private String costLateFee;
            private String costRatio;
            /**
             * Set to "0" for every new fee line, so lines never passed to setTag read "0".
             */
            private String tag = "0";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getTipStart() {
                return tipStart;
            }

            public void setTipStart(String tipStart) {
                this.tipStart = tipStart;
            }

            public String getTipEnd() {
                return tipEnd;
            }

            public void setTipEnd(String tipEnd) {
                this.tipEnd = tipEnd;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCostTotal() {
                return costTotal;
            }

            public void setCostTotal(String costTotal) {
                this.costTotal = costTotal;
            }

            public String getCostDiscount() {
                return costDiscount;
            }

            public void setCostDiscount(String costDiscount) {
                this.costDiscount = costDiscount;
            }

            public String getCostLateFee() {
                return costLateFee;
            }

            public void setCostLateFee(String costLateFee) {
                this.costLateFee = costLateFee;
            }

            public String getCostRatio() {
                return costRatio;
            }

            public void setCostRatio(String costRatio) {
                this.costRatio = costRatio;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
