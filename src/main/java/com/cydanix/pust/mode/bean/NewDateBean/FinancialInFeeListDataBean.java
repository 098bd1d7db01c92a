/*
 * Holds a status triple and one DataBean that wraps a list of ListBean fee entries. Each entry has
 * an id, costName, costTotal, a tipStart/tipEnd pair and a tag. Reaching an entry takes two steps,
 * getData() and then getList(), and either step returns null if that value was never set.
 * Accessors pass values through unchanged.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class FinancialInFeeListDataBean {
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
         * The only field of DataBean; a null list and an empty list are different states that the
         * caller has to tell apart.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String costName;
            private String costTotal;
            private String tipStart;
            private String tipEnd;
            /**
             * Defaults to "0" for each entry, the same as the tag on fee lines in
             * FinancialInFeeChargeDataBean, so both kinds of entry start in the same state.
             */
            private String tag = "0";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getCostTotal() {
                return costTotal;
            }

            public void setCostTotal(String costTotal) {
                this.costTotal = costTotal;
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

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
