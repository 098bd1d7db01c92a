/*
 * Holds a response whose data part reports finish counts. There is a top-level set (numFinish,
 * numNoFinish, numTotal, rateFinish) plus two lists that repeat the same four counts per entry,
 * one of InTicketCountVOListBean and one of UserTicketCountVOListBean. The outer object adds the
 * status fields msg, httpCode and timestamp. All counts are strings stored as given. Nothing here
 * sums the lists, checks that numFinish plus numNoFinish equals numTotal, or computes rateFinish.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class OrderFinishLvDataBean {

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
     * Static nested, so it and its two nested list types can be created with new
     * OrderFinishLvDataBean.DataBean() and similar, without an outer instance.
     */
    public static class DataBean {

        private String numFinish;
        private String numNoFinish;
        private String numTotal;
        /**
         * Kept exactly as received. A caller deriving a rate itself, e.g. numFinish "3" over
         * numTotal "4" giving 0.75, must parse both values and guard against a numTotal that is
         * null or "0".
         */
        private String rateFinish;
        private List<InTicketCountVOListBean> inTicketCountVOList;
        private List<UserTicketCountVOListBean> userTicketCountVOList;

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

        /**
         * Returns the stored list reference, or null when it was never set; setInTicketCountVOList
         * keeps the caller's list rather than a copy.
         */
        public List<InTicketCountVOListBean> getInTicketCountVOList() {
            return inTicketCountVOList;
        }

        public void setInTicketCountVOList(List<InTicketCountVOListBean> inTicketCountVOList) {
            this.inTicketCountVOList = inTicketCountVOList;
        }

        public List<UserTicketCountVOListBean> getUserTicketCountVOList() {
            return userTicketCountVOList;
        }

        public void setUserTicketCountVOList(List<UserTicketCountVOListBean> userTicketCountVOList) {
            this.userTicketCountVOList = userTicketCountVOList;
        }

        public static class UserTicketCountVOListBean {

            private String depId;
            private String id;
            /**
             * Primitive boolean, false unless setPerson is called. The accessors isPerson and
             * setPerson make the bean property name person, not isPerson.
             */
            private boolean isPerson;
            private String name;
            private String numFinish;
            private String numNoFinish;
            private String numTotal;
            private String rateFinish;

            public String getNumNoFinish() {
                return numNoFinish;
            }

            /**
             * Returns this so calls can be chained, e.g. new
             * UserTicketCountVOListBean().setDepId("1").setPerson(true).setNumNoFinish("2"). Only
             * these three setters chain; the others return void and end a chain. The standard
             * java.beans Introspector does not pick up a setter that returns something other than
             * void as a property writer.
             */
            public UserTicketCountVOListBean setNumNoFinish(String numNoFinish) {
                this.numNoFinish = numNoFinish;
                return this;
            }

            public String getDepId() {
                return depId;
            }

            public UserTicketCountVOListBean setDepId(String depId) {
                this.depId = depId;
                return this;
            }

            public boolean isPerson() {
                return isPerson;
            }

            public UserTicketCountVOListBean setPerson(boolean person) {
                isPerson = person;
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
         * Carries the same id, name and four count fields as UserTicketCountVOListBean but has no
         * depId or isPerson. The two classes share no supertype, so code handling both must treat
         * them separately.
         */
        public static class InTicketCountVOListBean {

            private String id;
            private String name;
            private String numFinish;
            private String numNoFinish;
            private String numTotal;
            private String rateFinish;

            public String getNumNoFinish() {
                return numNoFinish;
            }

            /**
             * Same chaining form as in UserTicketCountVOListBean: this setter returns the bean,
             * while the other setters here return void.
             */
            public InTicketCountVOListBean setNumNoFinish(String numNoFinish) {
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
