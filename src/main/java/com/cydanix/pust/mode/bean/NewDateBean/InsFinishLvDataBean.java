/*
 * Models a task-completion response: an envelope of httpCode, msg and timestamp around a DataBean.
 * The DataBean holds overall finished, unfinished and total counts, a finish rate and two lists of
 * per-entry breakdowns. InTaskDesCountVOListBean and UserTaskDesCountVOListBean have identical
 * fields and methods but are distinct types, so a list of one cannot be assigned to the other. All
 * values are strings stored without parsing or cross-checking, and no method relates the counts to
 * each other or recomputes rateFinish.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class InsFinishLvDataBean {
    /**
     * Null until setData is called, so check it before reaching into the nested lists.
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

    public static class DataBean {
        /**
         * inTaskDesCountVOList : [{"id":"","name":"","numFinish":"","numTotal":"","rateFinish":""}]
         * numFinish :
         * numNoFinish :
         * numTotal :
         * rateFinish :
         * userTaskDesCountVOList : [{"id":"","name":"","numFinish":"","numTotal":"","rateFinish":""}]
         */

        private String numFinish;
        /**
         * Unlike the per-entry beans, this numNoFinish has no initializer, so it reads null when
         * absent rather than an empty string.
         */
        private String numNoFinish;
        /**
         * numTotal, numFinish and numNoFinish are independent strings: a total of "10" with "7"
         * finished is never checked against an unfinished value of "3".
         */
        private String numTotal;
        /**
         * Stored as the given text, not computed from the counts, so its format (fraction,
         * percentage or otherwise) depends on whoever sets it.
         */
        private String rateFinish;
        /**
         * Both lists stay null if never set, and the setters keep the passed list itself rather
         * than a copy.
         */
        private List<InTaskDesCountVOListBean> inTaskDesCountVOList;
        private List<UserTaskDesCountVOListBean> userTaskDesCountVOList;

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

        public List<UserTaskDesCountVOListBean> getUserTaskDesCountVOList() {
            return userTaskDesCountVOList;
        }

        public void setUserTaskDesCountVOList(List<UserTaskDesCountVOListBean> userTaskDesCountVOList) {
            this.userTaskDesCountVOList = userTaskDesCountVOList;
        }

        /**
         * Per-entry breakdown held in inTaskDesCountVOList; it carries numNoFinish in addition to
         * the keys in the sketch below.
         */
        public static class InTaskDesCountVOListBean {
            /**
             * id :
             * name :
             * numFinish :
             * numTotal :
             * rateFinish :
             */

            private String id;
            private String name;
            private String numFinish;
            private String numTotal;
            private String rateFinish;
            /**
             * Starts as an empty string, so getNumNoFinish returns null only if null is set
             * explicitly; a caller parsing it still gets NumberFormatException for the empty
             * default.
             */
            private String numNoFinish="";
            public String getNumNoFinish() {
                return numNoFinish;
            }

            /**
             * Returns this so calls can be chained; for example, new
             * InTaskDesCountVOListBean().setNumNoFinish("3").getNumNoFinish() yields "3", while
             * the other setters return void and cannot be chained.
             */
            public InTaskDesCountVOListBean setNumNoFinish(String numNoFinish) {
                this.numNoFinish = numNoFinish;
                return this;
            }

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

        /**
         * Same fields and behaviour as InTaskDesCountVOListBean but used for the entries of
         * userTaskDesCountVOList, so the two lists cannot share elements without conversion.
         */
        public static class UserTaskDesCountVOListBean {
            /**
             * id :
             * name :
             * numFinish :
             * numTotal :
             * rateFinish :
             */

            private String id;
            private String name;
            private String numFinish;
            private String numTotal;
            private String rateFinish;
            /**
             * Empty-string default, as in the sibling class, while the parent DataBean's
             * numNoFinish defaults to null.
             */
            private String numNoFinish="";

            public String getNumNoFinish() {
                return numNoFinish;
            }

            /**
             * Chained setter returning this; the remaining setters here return void.
             */
            public UserTaskDesCountVOListBean setNumNoFinish(String numNoFinish) {
                this.numNoFinish = numNoFinish;
                return this;
            }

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
