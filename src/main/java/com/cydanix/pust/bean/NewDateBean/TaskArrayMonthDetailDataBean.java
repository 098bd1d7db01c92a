/*
 * Wraps one schedule response: a status code and a data object holding a description, the user
 * lists, and a start and an end time. Everything is a string or a nested object that stays null
 * until set, and nothing here parses the times or checks that the end follows the start.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * One monthly patrol schedule (taskArray/month/detail).
 */
public class TaskArrayMonthDetailDataBean {
    private String httpCode;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * desId and des are set separately, so they can disagree, or one can be null while the
         * other is not.
         */
        private String desId;
        private DesBean des;
        /**
         * Identifiers here and display names in the next field, each held as one string; no code
         * here splits them or matches one list against the other.
         */
        private String loopUsers;
        private String loopUserNames;
        /**
         * Unlike the single-date schedule, this type carries an end time as well as a start, and
         * it has no interval or loop count.
         */
        private String timeStart;
        private String timeEnd;

        public String getDesId() {
            return desId;
        }

        public void setDesId(String desId) {
            this.desId = desId;
        }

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

        /**
         * Kept apart from PaiBanDanCiDeatilDataBean.DesBean even though the fields match.
         */
        public static class DesBean {
            private String companyDepId;
            private String companyDepName;
            private String taskDes;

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

            public String getTaskDes() {
                return taskDes;
            }

            public void setTaskDes(String taskDes) {
                this.taskDes = taskDes;
            }


        }


    }

}
