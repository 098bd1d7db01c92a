/*
 * Holds user totals grouped two ways as plain value objects. An envelope with httpCode, msg and
 * timestamp wraps a DataBean that pairs ownerNum with an OwnerTotalBean and userNum with a
 * UserTotalBean. The two total beans have the same three fields, numTake, numFinish and numTotal.
 * They are still separate types, so a value of one cannot be passed where the other is expected.
 * All values are Strings, and nothing is summed or checked here.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

public class TotalCountTypeUserTotalDataBean {

    /**
     * Null until setData is called, so callers must check it before reading the nested totals.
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
         * ownerNum is a String separate from the ownerTotal bean and is never derived from its
         * numTotal here, so the two can differ.
         */
        private String ownerNum;
        private OwnerTotalBean ownerTotal;
        private String userNum;
        private UserTotalBean userTotal;

        public String getOwnerNum() {
            return ownerNum;
        }

        public void setOwnerNum(String ownerNum) {
            this.ownerNum = ownerNum;
        }

        public OwnerTotalBean getOwnerTotal() {
            return ownerTotal;
        }

        public void setOwnerTotal(OwnerTotalBean ownerTotal) {
            this.ownerTotal = ownerTotal;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public UserTotalBean getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(UserTotalBean userTotal) {
            this.userTotal = userTotal;
        }

        /**
         * Static, so it can be built without a DataBean. Each of its three counts is null until
         * set.
         */
        public static class OwnerTotalBean {

            private String numTake;
            private String numFinish;
            private String numTotal;

            public String getNumTake() {
                return numTake;
            }

            public void setNumTake(String numTake) {
                this.numTake = numTake;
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
        }

        /**
         * Matches OwnerTotalBean field for field, but a change to one class does not reach the
         * other. Keep them in step by hand if both must match.
         */
        public static class UserTotalBean {

            private String numTake;
            private String numFinish;
            private String numTotal;

            public String getNumTake() {
                return numTake;
            }

            public void setNumTake(String numTake) {
                this.numTake = numTake;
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
        }
    }
}
