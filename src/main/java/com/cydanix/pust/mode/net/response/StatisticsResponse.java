/*
 * Holds a server reply of entry and exit totals: the envelope of httpCode, msg and timestamp wraps
 * a DataBean. That DataBean has overall sumInto and sumOut plus a list of ChildListBean rows, each
 * a child with its own pair of sums. All totals are Strings, so summing or comparing them needs
 * parsing first. Nothing here checks that the child sums add up to the overall ones.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Entry/exit totals with one row per child (item or door).
 */
public class StatisticsResponse {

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

        private String sumInto;
        private String sumOut;
        /**
         * Null until set. setChildList keeps the given list object itself, so later changes to
         * that list show through getChildList.
         */
        private List<ChildListBean> childList;

        public String getSumInto() {
            return sumInto;
        }

        public void setSumInto(String sumInto) {
            this.sumInto = sumInto;
        }

        public String getSumOut() {
            return sumOut;
        }

        public void setSumOut(String sumOut) {
            this.sumOut = sumOut;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * One row of the breakdown: a name and its own in and out totals, all as text.
         */
        public static class ChildListBean {

            private String childName;
            private String childSumInto;
            private String childSumOut;

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public String getChildSumInto() {
                return childSumInto;
            }

            public void setChildSumInto(String childSumInto) {
                this.childSumInto = childSumInto;
            }

            public String getChildSumOut() {
                return childSumOut;
            }

            public void setChildSumOut(String childSumOut) {
                this.childSumOut = childSumOut;
            }
        }
    }
}
