/*
 * Models a team clock-in statistics response: an envelope of httpCode, msg and timestamp around a
 * DataBean. The DataBean holds headcounts by outcome (clocked, not clocked, successful, late,
 * early leave, absent, on leave, field service) and a list of ChildListBean entries. Each child
 * entry carries an id, a name, flags and its own clocked and successful counts. Every count is a
 * String, so arithmetic needs parsing first, and a missing value stays null. DataBean and
 * ChildListBean implement Serializable, while the outer envelope does not.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class DakaTeamStatisticsDataBean {

    /**
     * The outer class does not implement Serializable, so pass getData() where a Serializable
     * value is required; writing this envelope with ObjectOutputStream throws
     * NotSerializableException.
     */
    private DataBean data;
    /**
     * Status code kept as text; compare it as a string or parse it.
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
     * Implements Serializable so the statistics can be written out as a whole, including childList
     * because ChildListBean is serializable too; the list implementation passed to setChildList
     * must also be serializable for that to succeed.
     */
    public static class DataBean implements Serializable{
        /**
         * childList : [{"id":"","isHaveChild":"","isItemOrGroup":"","name":""}]
         * countAbsenteeismUserNum :
         * countAskForLeaveUserNum :
         * countClockSuccessUserNum :
         * countClockUserNum :
         * countFieldServiceUserNum :
         * countLateUserNum :
         * countLeaveEarlyUserNum :
         * countNotClockedUserNum :
         */

        private String countAbsenteeismUserNum;
        private String countAskForLeaveUserNum;
        /**
         * All counts are strings: to get a clock rate from countClockSuccessUserNum "8" and
         * countClockUserNum "10", a caller parses both and divides to get 0.8, and a null or empty
         * value makes Integer.parseInt throw NumberFormatException.
         */
        private String countClockSuccessUserNum;
        private String countClockUserNum;
        private String countFieldServiceUserNum;
        private String countLateUserNum;
        private String countLeaveEarlyUserNum;
        private String countNotClockedUserNum;
        /**
         * Stays null, not empty, when never set, so loops over getChildList() need a null check.
         */
        private List<ChildListBean> childList;

        public String getCountClockUserNum() {
            return countClockUserNum;
        }

        public void setCountClockUserNum(String countClockUserNum) {
            this.countClockUserNum = countClockUserNum;
        }

        public String getCountNotClockedUserNum() {
            return countNotClockedUserNum;
        }

        public void setCountNotClockedUserNum(String countNotClockedUserNum) {
            this.countNotClockedUserNum = countNotClockedUserNum;
        }

        public String getCountClockSuccessUserNum() {
            return countClockSuccessUserNum;
        }

        public void setCountClockSuccessUserNum(String countClockSuccessUserNum) {
            this.countClockSuccessUserNum = countClockSuccessUserNum;
        }

        public String getCountAbsenteeismUserNum() {
            return countAbsenteeismUserNum;
        }

        public void setCountAbsenteeismUserNum(String countAbsenteeismUserNum) {
            this.countAbsenteeismUserNum = countAbsenteeismUserNum;
        }

        public String getCountAskForLeaveUserNum() {
            return countAskForLeaveUserNum;
        }

        public void setCountAskForLeaveUserNum(String countAskForLeaveUserNum) {
            this.countAskForLeaveUserNum = countAskForLeaveUserNum;
        }

        public String getCountFieldServiceUserNum() {
            return countFieldServiceUserNum;
        }

        public void setCountFieldServiceUserNum(String countFieldServiceUserNum) {
            this.countFieldServiceUserNum = countFieldServiceUserNum;
        }

        public String getCountLeaveEarlyUserNum() {
            return countLeaveEarlyUserNum;
        }

        public void setCountLeaveEarlyUserNum(String countLeaveEarlyUserNum) {
            this.countLeaveEarlyUserNum = countLeaveEarlyUserNum;
        }

        public String getCountLateUserNum() {
            return countLateUserNum;
        }

        public void setCountLateUserNum(String countLateUserNum) {
            this.countLateUserNum = countLateUserNum;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * One sub-entry of the statistics; besides the keys in the sketch below, it carries
         * itemId, isItemOrDep and its own countClockSuccessUserNum and countClockUserNum.
         */
        public static class ChildListBean implements Serializable{
            /**
             * id :
             * isHaveChild :
             * isItemOrGroup :
             * name :
             */

            private String id;
            /**
             * isHaveChild, isItemOrGroup and isItemOrDep are String flags, not booleans, so their
             * meaning depends on the values the caller compares them against.
             */
            private String isHaveChild;
            private String isItemOrGroup;
            private String name;
            /**
             * itemId is separate from id, so an entry can carry both identifiers at once.
             */
            private String itemId;
            private String isItemOrDep;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getIsItemOrDep() {
                return isItemOrDep;
            }

            public void setIsItemOrDep(String isItemOrDep) {
                this.isItemOrDep = isItemOrDep;
            }

            /**
             * Declared after the methods above but part of the same instance state, and subject to
             * the same string-count rules as the parent's fields.
             */
            private String countClockSuccessUserNum;
            private String countClockUserNum;

            public String getCountClockSuccessUserNum() {
                return countClockSuccessUserNum;
            }

            public void setCountClockSuccessUserNum(String countClockSuccessUserNum) {
                this.countClockSuccessUserNum = countClockSuccessUserNum;
            }

            public String getCountClockUserNum() {
                return countClockUserNum;
            }

            public void setCountClockUserNum(String countClockUserNum) {
                this.countClockUserNum = countClockUserNum;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsHaveChild() {
                return isHaveChild;
            }

            public void setIsHaveChild(String isHaveChild) {
                this.isHaveChild = isHaveChild;
            }

            public String getIsItemOrGroup() {
                return isItemOrGroup;
            }

            public void setIsItemOrGroup(String isItemOrGroup) {
                this.isItemOrGroup = isItemOrGroup;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
