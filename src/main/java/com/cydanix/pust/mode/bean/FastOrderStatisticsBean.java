/*
 * Holds a statistics response: msg, httpCode and timestamp strings around one DataBean carrying a
 * dep name, several ticket counts and three lists of per-reporter, per-sub-dep and per-item
 * counts. Every count is a String, and no method adds counts up or checks that totals match their
 * parts. All nested classes are static, so each can be created on its own, e.g. new
 * FastOrderStatisticsBean.DataBean(). Some setters return this for chaining and the rest return
 * void, so a chain stops at the first void setter.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * No constructor is declared; every field starts null until its setter runs.
 */
public class FastOrderStatisticsBean {

    /**
     * getData() hands back this same instance, not a copy.
     */
    private DataBean data;
    /**
     * A status held as a String; comparing it with a number means parsing it, and null fails that
     * parse.
     */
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
     * Static nested class, so it needs no FastOrderStatisticsBean instance; all fields start null.
     */
    public static class DataBean {

        private String depName;
        /**
         * Counts are Strings and nothing sums them. With personal "2" and public "3",
         * totalTicketCount still holds whatever was set, so a caller wanting the sum must parse
         * each value to get 2 + 3 = 5, and handle null.
         */
        private String personalFastTicketCount;
        private String publicFastTicketCount;
        private String totalTicketCount;
        private String publicTicketCount;
        private String personalTicketCount;
        private List<CountByReporterAndTypeListBean> countByReporterAndTypeList;
        private List<SubDepFastTicketCountListBean> subDepFastTicketCountList;
        private List<ItemCountListBean> itemCountList;

        public List<ItemCountListBean> getItemCountList() {
            return itemCountList;
        }

        /**
         * Returns this, so it chains with setPersonalTicketCount and setPublicTicketCount, which
         * also return this; setDepName and the setters after it return void and end a chain.
         */
        public DataBean setItemCountList(List<ItemCountListBean> itemCountList) {
            this.itemCountList = itemCountList;
            return this;
        }

        public String getPersonalTicketCount() {
            return personalTicketCount;
        }

        public DataBean setPersonalTicketCount(String personalTicketCount) {
            this.personalTicketCount = personalTicketCount;
            return this;
        }

        public String getPublicTicketCount() {
            return publicTicketCount;
        }

        public DataBean setPublicTicketCount(String publicTicketCount) {
            this.publicTicketCount = publicTicketCount;
            return this;
        }

        public String getDepName() {
            return depName;
        }

        /**
         * Returns void, so it cannot sit in the middle of a chain such as
         * data.setItemCountList(list).setPersonalTicketCount("1").
         */
        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getPersonalFastTicketCount() {
            return personalFastTicketCount;
        }

        public void setPersonalFastTicketCount(String personalFastTicketCount) {
            this.personalFastTicketCount = personalFastTicketCount;
        }

        public String getPublicFastTicketCount() {
            return publicFastTicketCount;
        }

        public void setPublicFastTicketCount(String publicFastTicketCount) {
            this.publicFastTicketCount = publicFastTicketCount;
        }

        public String getTotalTicketCount() {
            return totalTicketCount;
        }

        public void setTotalTicketCount(String totalTicketCount) {
            this.totalTicketCount = totalTicketCount;
        }

        public List<CountByReporterAndTypeListBean> getCountByReporterAndTypeList() {
            return countByReporterAndTypeList;
        }

        /**
         * Stores the list reference without copying; the caller's later changes show through the
         * getter.
         */
        public void setCountByReporterAndTypeList(List<CountByReporterAndTypeListBean> countByReporterAndTypeList) {
            this.countByReporterAndTypeList = countByReporterAndTypeList;
        }

        public List<SubDepFastTicketCountListBean> getSubDepFastTicketCountList() {
            return subDepFastTicketCountList;
        }

        public void setSubDepFastTicketCountList(List<SubDepFastTicketCountListBean> subDepFastTicketCountList) {
            this.subDepFastTicketCountList = subDepFastTicketCountList;
        }

        /**
         * Per-item counts keyed by depId and name; only setTotalTicketCount here returns this.
         */
        public static class ItemCountListBean {

            private String depId;
            private String name;
            private String publicTicketCount;
            private String totalTicketCount;
            private String personalTicketCount;

            public String getTotalTicketCount() {
                return totalTicketCount;
            }

            /**
             * Returns this, so item.setTotalTicketCount("4").setName("x") compiles, but
             * item.setName("x").setTotalTicketCount("4") does not, because setName returns void.
             */
            public ItemCountListBean setTotalTicketCount(String totalTicketCount) {
                this.totalTicketCount = totalTicketCount;
                return this;
            }

            public String getPersonalTicketCount() {
                return personalTicketCount;
            }

            public void setPersonalTicketCount(String personalTicketCount) {
                this.personalTicketCount = personalTicketCount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDepId() {
                return depId;
            }

            public void setDepId(String depId) {
                this.depId = depId;
            }

            public String getPublicTicketCount() {
                return publicTicketCount;
            }

            public void setPublicTicketCount(String publicTicketCount) {
                this.publicTicketCount = publicTicketCount;
            }

        }

        /**
         * Per-sub-dep fast ticket counts with an id and depName; as above, only
         * setTotalTicketCount returns this.
         */
        public static class SubDepFastTicketCountListBean {

            private String depName;
            private String id;
            private String personalFastTicketCount;
            private String publicFastTicketCount;
            /**
             * Nothing ties this total to personalFastTicketCount plus publicFastTicketCount; it
             * holds whatever String was set.
             */
            private String totalTicketCount;

            public String getTotalTicketCount() {
                return totalTicketCount;
            }

            public SubDepFastTicketCountListBean setTotalTicketCount(String totalTicketCount) {
                this.totalTicketCount = totalTicketCount;
                return this;
            }

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPersonalFastTicketCount() {
                return personalFastTicketCount;
            }

            public void setPersonalFastTicketCount(String personalFastTicketCount) {
                this.personalFastTicketCount = personalFastTicketCount;
            }

            public String getPublicFastTicketCount() {
                return publicFastTicketCount;
            }

            public void setPublicFastTicketCount(String publicFastTicketCount) {
                this.publicFastTicketCount = publicFastTicketCount;
            }

        }

        /**
         * Per-reporter counts keyed by reporterId, with reporterName alongside; the name is stored
         * as given, not looked up from the id.
         */
        public static class CountByReporterAndTypeListBean {

            private String reporterId;
            private String reporterName;
            private String totalTicketCount;
            private String personalTicketCount;
            private String publicTicketCount;

            public String getTotalTicketCount() {
                return totalTicketCount;
            }

            /**
             * Returns this for chaining; the other setters in this class return void.
             */
            public CountByReporterAndTypeListBean setTotalTicketCount(String totalTicketCount) {
                this.totalTicketCount = totalTicketCount;
                return this;
            }

            public String getPersonalTicketCount() {
                return personalTicketCount;
            }

            public void setPersonalTicketCount(String personalTicketCount) {
                this.personalTicketCount = personalTicketCount;
            }

            public String getPublicTicketCount() {
                return publicTicketCount;
            }

            public void setPublicTicketCount(String publicTicketCount) {
                this.publicTicketCount = publicTicketCount;
            }

            public String getReporterId() {
                return reporterId;
            }

            public void setReporterId(String reporterId) {
                this.reporterId = reporterId;
            }

            public String getReporterName() {
                return reporterName;
            }

            public void setReporterName(String reporterName) {
                this.reporterName = reporterName;
            }

        }
    }
}
