/*
 * Holds a response whose data is one object made of a nested des record plus nine strings. Every
 * accessor assigns or returns a field directly, and nothing parses the start, end, space or loop
 * values, so any time arithmetic belongs to the caller. New instances, nested ones included, have
 * every field null, so getData().getDes() needs a null check at each step.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class PaiBanDetailBean {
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
         * Nested record that stays null until setDes runs; it is set independently of the other
         * fields.
         */
        private DesBean des;
        /**
         * loopUsers and loopUserNames are set separately, so nothing keeps the two strings
         * consistent with each other.
         */
        private String loopUsers;
        private String loopUserNames;
        private String timeTip;
        private String loopTip;
        /**
         * timeStart, timeEnd and timeSpace are raw strings; the class never checks that the start
         * comes before the end.
         */
        private String timeStart;
        private String timeEnd;
        private String timeSpace;
        /**
         * loopTimes and times are separate fields, and no relation between them is enforced.
         */
        private String loopTimes;
        private String times;

        public DesBean getDes() {
            return des;
        }

        public void setDes(DesBean des) {
            this.des = des;
        }

        public String getLoopUsers() {
            return loopUsers;
        }

        public void setLoopUsers(String loopUsers) {
            this.loopUsers = loopUsers;
        }

        public String getLoopUserNames() {
            return loopUserNames;
        }

        public void setLoopUserNames(String loopUserNames) {
            this.loopUserNames = loopUserNames;
        }

        /**
         * timeTip and loopTip are passed through as stored text, untouched by any code here.
         */
        public String getTimeTip() {
            return timeTip;
        }

        public void setTimeTip(String timeTip) {
            this.timeTip = timeTip;
        }

        public String getLoopTip() {
            return loopTip;
        }

        public void setLoopTip(String loopTip) {
            this.loopTip = loopTip;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public String getTimeSpace() {
            return timeSpace;
        }

        public void setTimeSpace(String timeSpace) {
            this.timeSpace = timeSpace;
        }

        public String getLoopTimes() {
            return loopTimes;
        }

        public void setLoopTimes(String loopTimes) {
            this.loopTimes = loopTimes;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * Holds id, taskDes, companyDepId and companyDepName; the department id and name are
         * stored independently, so updating one leaves the other unchanged.
         */
        public static class DesBean {
            private String id;
            private String taskDes;
            private String companyDepId;
            private String companyDepName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTaskDes() {
                return taskDes;
            }

            public void setTaskDes(String taskDes) {
                this.taskDes = taskDes;
            }

            public String getCompanyDepId() {
                return companyDepId;
            }

            public void setCompanyDepId(String companyDepId) {
                this.companyDepId = companyDepId;
            }

            public String getCompanyDepName() {
                return companyDepName;
            }

            public void setCompanyDepName(String companyDepName) {
                this.companyDepName = companyDepName;
            }
        }
    }
}
