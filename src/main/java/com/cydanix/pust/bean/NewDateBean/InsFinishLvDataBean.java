/*
 * Models a response made of a data payload, an httpCode, a msg and a timestamp. The nested
 * DataBean carries overall finished, unfinished and total counts, a finish rate, and a list of
 * named entries that repeat the finished, total and rate fields. Every value except data is a
 * String, including the counts and rates, so any arithmetic on them needs parsing first.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

public class InsFinishLvDataBean {

    /**
     * No constructor is declared, so the default one leaves this and every other field null until
     * a setter runs.
     */
    private DataBean data;
    private String httpCode;
    private String msg;
    private String timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Counts and the rate are kept as text. Nothing here checks that numFinish plus numNoFinish
     * equals numTotal, or that rateFinish agrees with them.
     */
    public static class DataBean {
        private String numFinish;
        private String numNoFinish;
        private String numTotal;
        private String rateFinish;
        private List<InTaskDesCountVOListBean> inTaskDesCountVOList;

        public String getNumFinish() {
            return numFinish;
        }

        public void setNumFinish(String numFinish) {
            this.numFinish = numFinish;
        }

        public String getNumNoFinish() {
            return numNoFinish;
        }

        public void setNumNoFinish(String numNoFinish) {
            this.numNoFinish = numNoFinish;
        }

        public String getNumTotal() {
            return numTotal;
        }

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public String getRateFinish() {
            return rateFinish;
        }

        public void setRateFinish(String rateFinish) {
            this.rateFinish = rateFinish;
        }

        public List<InTaskDesCountVOListBean> getInTaskDesCountVOList() {
            return inTaskDesCountVOList;
        }

        public void setInTaskDesCountVOList(List<InTaskDesCountVOListBean> inTaskDesCountVOList) {
            this.inTaskDesCountVOList = inTaskDesCountVOList;
        }

        /**
         * Unlike DataBean, an entry has no numNoFinish field, so an entry's unfinished count must
         * be derived. For example, numTotal "10" and numFinish "7" give 3 once both are parsed.
         */
        public static class InTaskDesCountVOListBean {
            private String name;
            private String numFinish;
            private String numTotal;
            private String rateFinish;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumFinish() {
                return numFinish;
            }

            public void setNumFinish(String numFinish) {
                this.numFinish = numFinish;
            }

            public String getNumTotal() {
                return numTotal;
            }

            public void setNumTotal(String numTotal) {
                this.numTotal = numTotal;
            }

            public String getRateFinish() {
                return rateFinish;
            }

            public void setRateFinish(String rateFinish) {
                this.rateFinish = rateFinish;
            }
        }
    }
}
