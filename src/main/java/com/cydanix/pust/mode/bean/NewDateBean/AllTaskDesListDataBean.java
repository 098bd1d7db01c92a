/*
 * Carries one page of entries in the shared envelope plus a pages string. Each entry is a flat
 * record of sixteen strings: its own id, a desId with name, status and type, a single user and a
 * users pair, a department id with two name fields, three time values and an out-time reason.
 * Nothing converts or checks these values, so codes, times and ids all reach callers as raw text.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class AllTaskDesListDataBean {
    private String httpCode;
    private String msg;
    /**
     * pages is text; a caller deciding whether more pages remain must parse it, e.g. "4" gives 4,
     * and with Integer.parseInt a null or empty value throws NumberFormatException.
     */
    private String pages;
    private String timestamp;
    private List<DataBean> data;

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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String desId;
        private String desName;
        /**
         * desStatus and desType are strings, so compare them with equals rather than ==, which
         * tests reference identity.
         */
        private String desStatus;
        private String desType;
        private String userId;
        private String userName;
        /**
         * usersId and usersName differ from userId and userName by one letter and are independent
         * fields, so take care not to swap the getters.
         */
        private String usersId;
        private String usersName;
        private String companyDepId;
        private String companyDepName;
        /**
         * companyDepsName likewise differs from companyDepName by one letter, while a single
         * companyDepId serves both.
         */
        private String companyDepsName;
        /**
         * All three time values are strings; comparing them as plain strings works only when they
         * share one zero-padded, year-first layout.
         */
        private String timeStart;
        private String timeEnd;
        private String timeFinish;
        /**
         * Stored as given and null when never set.
         */
        private String outTimeReason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesId() {
            return desId;
        }

        public void setDesId(String desId) {
            this.desId = desId;
        }

        public String getDesName() {
            return desName;
        }

        public void setDesName(String desName) {
            this.desName = desName;
        }

        public String getDesStatus() {
            return desStatus;
        }

        public void setDesStatus(String desStatus) {
            this.desStatus = desStatus;
        }

        public String getDesType() {
            return desType;
        }

        public void setDesType(String desType) {
            this.desType = desType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUsersId() {
            return usersId;
        }

        public void setUsersId(String usersId) {
            this.usersId = usersId;
        }

        public String getUsersName() {
            return usersName;
        }

        public void setUsersName(String usersName) {
            this.usersName = usersName;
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

        public String getCompanyDepsName() {
            return companyDepsName;
        }

        public void setCompanyDepsName(String companyDepsName) {
            this.companyDepsName = companyDepsName;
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

        public String getTimeFinish() {
            return timeFinish;
        }

        public void setTimeFinish(String timeFinish) {
            this.timeFinish = timeFinish;
        }

        public String getOutTimeReason() {
            return outTimeReason;
        }

        public void setOutTimeReason(String outTimeReason) {
            this.outTimeReason = outTimeReason;
        }
    }
}
