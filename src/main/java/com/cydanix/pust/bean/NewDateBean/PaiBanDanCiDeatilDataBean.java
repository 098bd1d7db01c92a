/*
 * Wraps one schedule response: a status code and a data object with a nested description, timing
 * strings and user lists. Every value is a string or a nested object that stays null until set, so
 * callers check data and des before reading department or task text. No field is parsed or
 * validated here; times, counts and user lists are exactly the strings the setters received.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * One single-date patrol schedule (taskArray/single/detail).
 */
public class PaiBanDanCiDeatilDataBean {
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
        private DesBean des;
        /**
         * desId sits beside the des object, and nothing here keeps the id and the object in step.
         */
        private String desId;
        private String timeTip;
        /**
         * Start time as raw text; its format is not checked here.
         */
        private String timeStart;
        /**
         * An interval held as text; its unit and format are not fixed by this class.
         */
        private String timeSpace;
        /**
         * A count held as text; for example, "4" must be parsed to 4 before any loop or
         * arithmetic.
         */
        private String loopTimes;
        /**
         * Pairs with loopUsers below, names here and identifiers there, each held as a single
         * string; no code here splits them or checks that the two have the same number of entries.
         */
        private String loopUserNames;
        private String loopUsers;
        private String loopTip;

        public DesBean getDes() {
            return des;
        }

        public void setDes(DesBean des) {
            this.des = des;
        }

        public String getDesId() {
            return desId;
        }

        public void setDesId(String desId) {
            this.desId = desId;
        }

        public String getTimeTip() {
            return timeTip;
        }

        public void setTimeTip(String timeTip) {
            this.timeTip = timeTip;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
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

        public String getLoopUserNames() {
            return loopUserNames;
        }

        public void setLoopUserNames(String loopUserNames) {
            this.loopUserNames = loopUserNames;
        }

        public String getLoopUsers() {
            return loopUsers;
        }

        public void setLoopUsers(String loopUsers) {
            this.loopUsers = loopUsers;
        }

        public String getLoopTip() {
            return loopTip;
        }

        public void setLoopTip(String loopTip) {
            this.loopTip = loopTip;
        }

        /**
         * Has the same three fields as the description type in TaskArrayMonthDetailDataBean, but
         * it is a separate class, so one cannot be passed where the other is expected.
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
