/*
 * Models a department's meter reading task summary. The envelope of code, message and timestamp
 * wraps one DataBean whose totals sit beside two row lists: ChildDepVOList entries for sub
 * departments and ChildUserVOList entries for users. Each type is a mutable holder with an
 * implicit no-arg constructor and paired getters and setters. No totals are computed, so the
 * overall counts are never checked against the sum of the rows, and every field is null until set.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Meter reading task counts of a department, with one row per sub department and per user.
 */
public class MeterReadingTaskStatisticsDataBean {

    /**
     * Envelope fields are held as text. httpCode is not interpreted here, so callers decide what
     * counts as success.
     */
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
         * num and taskNum are separate fields with no link between them in this code; neither is
         * derived from the other.
         */
        private String num;
        private String taskNum;
        private String completeNum;
        private String overdueNum;
        /**
         * The rate is stored as delivered, not computed from completeNum and taskNum, so it can
         * disagree with them. To derive one, parse both: 3 of 4 gives 3 * 100 / 4 = 75. Guard a
         * taskNum of 0 against division by zero.
         */
        private String completionRate;
        /**
         * Each list may be null rather than empty when absent, so iterate only after a null check.
         */
        private List<ChildDepVOList> childDepVOList;
        private List<ChildUserVOList> childUserVOList;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public String getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(String completeNum) {
            this.completeNum = completeNum;
        }

        public String getOverdueNum() {
            return overdueNum;
        }

        public void setOverdueNum(String overdueNum) {
            this.overdueNum = overdueNum;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public List<ChildDepVOList> getChildDepVOList() {
            return childDepVOList;
        }

        public void setChildDepVOList(List<ChildDepVOList> childDepVOList) {
            this.childDepVOList = childDepVOList;
        }

        public List<ChildUserVOList> getChildUserVOList() {
            return childUserVOList;
        }

        public void setChildUserVOList(List<ChildUserVOList> childUserVOList) {
            this.childUserVOList = childUserVOList;
        }

        /**
         * One sub department row despite the List suffix in its name: it is the element type, not
         * a collection.
         */
        public static class ChildDepVOList {

            private String id;
            private String name;
            private String taskNum;
            private String completeNum;
            private String overdueNum;
            /**
             * Row counts are strings like the totals, so summing rows needs Integer.parseInt on
             * each. That call throws NumberFormatException on null or on non-integer text such as
             * "2.0".
             */
            private String completionRate;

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

            public String getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(String taskNum) {
                this.taskNum = taskNum;
            }

            public String getCompleteNum() {
                return completeNum;
            }

            public void setCompleteNum(String completeNum) {
                this.completeNum = completeNum;
            }

            public String getOverdueNum() {
                return overdueNum;
            }

            public void setOverdueNum(String overdueNum) {
                this.overdueNum = overdueNum;
            }

            public String getCompletionRate() {
                return completionRate;
            }

            public void setCompletionRate(String completionRate) {
                this.completionRate = completionRate;
            }
        }

        /**
         * Has the same six fields as ChildDepVOList but is a separate class, so a row of one kind
         * cannot go into the other list without copying each field.
         */
        public static class ChildUserVOList {

            private String id;
            private String name;
            private String taskNum;
            private String completeNum;
            private String overdueNum;
            private String completionRate;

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

            public String getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(String taskNum) {
                this.taskNum = taskNum;
            }

            public String getCompleteNum() {
                return completeNum;
            }

            public void setCompleteNum(String completeNum) {
                this.completeNum = completeNum;
            }

            public String getOverdueNum() {
                return overdueNum;
            }

            public void setOverdueNum(String overdueNum) {
                this.overdueNum = overdueNum;
            }

            public String getCompletionRate() {
                return completionRate;
            }

            public void setCompletionRate(String completionRate) {
                this.completionRate = completionRate;
            }
        }
    }
}
