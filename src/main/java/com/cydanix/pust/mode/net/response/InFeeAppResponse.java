/*
 * Holds fee totals for a company or item in data, next to httpCode, msg and timestamp, along with
 * one ItemListBean per sub level in itemList. The top DataBean and each row use the same four
 * amount names, billTotal, billFinishTotal, billNoFinishTotal and rate, all as strings. Nothing
 * here parses, sums or checks that the rows add up to the top values; that work, and any null
 * handling, lies with the caller.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Fee collection rate of a company or item, with one row per sub level. Amounts are text.
 */
public class InFeeAppResponse {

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

        private String billTotal;
        private String billFinishTotal;
        private String billNoFinishTotal;
        private String rate;
        /**
         * itemList is stored by reference. A null list stays null, and an empty one yields no
         * rows.
         */
        private List<ItemListBean> itemList;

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

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Replaces the list wholesale; there is no add method, so all rows are set in one call.
         */
        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Each row carries the same four amount fields as the parent plus id, name, level and
         * paking, so one formatting routine can serve both the totals and the rows.
         */
        public static class ItemListBean {

            private String id;
            private String name;
            /**
             * level is a string, so any branching on it compares text, as in
             * "2".equals(row.getLevel()), not numbers.
             */
            private String level;
            /**
             * paking is carried as given, and no member here reads or interprets it.
             */
            private String paking;
            private String billTotal;
            private String billFinishTotal;
            private String billNoFinishTotal;
            /**
             * rate is text. Double.parseDouble("80") gives 80.0 but throws NumberFormatException
             * for "80%", so callers must know the format before parsing.
             */
            private String rate;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPaking() {
                return paking;
            }

            public void setPaking(String paking) {
                this.paking = paking;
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

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }
    }
}
