/*
 * Holds a work plan statistics reply. An envelope of httpCode, msg and timestamp wraps one
 * DataBean, which carries the department totals and a list of SubListBean rows that repeat the
 * same status counts for each row. Every class here is plain state with a getter and a setter per
 * field and no checks, so each field stays null until it is set. Counts arrive as Strings, and a
 * caller must parse them itself.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Work plan counts of a department with one row per item, department or user below it
 * (type "item", "dep" or "user").
 */
public class PlanStatisticsBean {

    /**
     * The status code is held as a String, so a caller compares it as text, not as a number.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * The payload is null until set, so anyone reading the totals goes through getData() and must
     * handle a missing payload.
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

    /**
     * Department-wide figures. percentage is kept as its own String beside the counts, and nothing
     * here derives it from completed and total, so the two can disagree if only one is set.
     */
    public static class DataBean {

        private String percentage;
        /**
         * total and the five status counts below it are independent Strings. The bean does not
         * check that completed, notStarted, unassigned, inProgress and overdue add up to total.
         */
        private String total;
        private String completed;
        private String notStarted;
        private String unassigned;
        private String inProgress;
        private String overdue;
        /**
         * The list reference is stored as given, not copied, so later changes to the caller's list
         * show through getSubList().
         */
        private List<SubListBean> subList;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCompleted() {
            return completed;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public String getNotStarted() {
            return notStarted;
        }

        public void setNotStarted(String notStarted) {
            this.notStarted = notStarted;
        }

        public String getUnassigned() {
            return unassigned;
        }

        public void setUnassigned(String unassigned) {
            this.unassigned = unassigned;
        }

        public String getInProgress() {
            return inProgress;
        }

        public void setInProgress(String inProgress) {
            this.inProgress = inProgress;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * One row of the breakdown. Its count fields mirror those of DataBean but have no
         * percentage, and id and name refer to whatever kind of node type names.
         */
        public static class SubListBean {

            private String id;
            private String name;
            /**
             * This is a plain String with no enum or check, so an unexpected value is kept as it
             * is.
             */
            private String type;
            private String total;
            private String completed;
            private String notStarted;
            private String unassigned;
            private String inProgress;
            private String overdue;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCompleted() {
                return completed;
            }

            public void setCompleted(String completed) {
                this.completed = completed;
            }

            public String getNotStarted() {
                return notStarted;
            }

            public void setNotStarted(String notStarted) {
                this.notStarted = notStarted;
            }

            public String getUnassigned() {
                return unassigned;
            }

            public void setUnassigned(String unassigned) {
                this.unassigned = unassigned;
            }

            public String getInProgress() {
                return inProgress;
            }

            public void setInProgress(String inProgress) {
                this.inProgress = inProgress;
            }

            public String getOverdue() {
                return overdue;
            }

            public void setOverdue(String overdue) {
                this.overdue = overdue;
            }
        }
    }
}
