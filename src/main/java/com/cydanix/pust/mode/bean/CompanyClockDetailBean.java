/*
 * Holds one attendance roster detail: a message, status code and timestamp wrapping a DataEntity
 * with the roster's company, item, name, week, punch count, and two pairs of work and off-work
 * times. All values are Strings that start null and are only copied in and out by setters and
 * getters. Nothing here parses times, checks that a work time comes before its off-work time, or
 * ties the punch count to how many times are filled. Callers must do those conversions and checks
 * themselves.
 */
package com.cydanix.pust.mode.bean;

public class CompanyClockDetailBean {

    private String msg;
    private DataEntity data;
    /**
     * Text code; numeric comparison needs Integer.parseInt, which throws on null or non-numeric
     * content.
     */
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the given reference, so the caller and the bean share one DataEntity. Null is
     * accepted and later returned by getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Inner, non-static class, so construction needs an enclosing CompanyClockDetailBean, as in
     * outer.new DataEntity().
     */
    public class DataEntity {

        private String companyId;
        /**
         * The first and second shift times (firstWorkTime, firstTimeOffWork, secondWorkingTime,
         * secondTimeOffWork) are independent strings, and second-shift fields that are never set
         * simply stay null.
         */
        private String firstTimeOffWork;
        private String secondWorkingTime;
        private String companyName;
        private String secondTimeOffWork;
        private String remark;
        private String updateTime;
        /**
         * This type id, itemId, companyId and id are separate keys; setting one never changes
         * another.
         */
        private String attendanceRosterTypeId;
        private String itemId;
        private String createBy;
        private String createTime;
        private String updateBy;
        /**
         * Text flag. Compare it with equals, because == on strings tests reference identity.
         */
        private String enable;
        /**
         * A count held as text, so arithmetic on it needs parsing. Nothing here limits it to the
         * number of time fields present, which is two work times and two off-work times.
         */
        private String attendancePunchTimes;
        private String firstWorkTime;
        private String id;
        /**
         * Kept as a String like every other field, so counting or comparing it requires a parse.
         */
        private String beAttendanceGroupUseNumber;
        private String attendanceRosterName;
        /**
         * Stored verbatim; no format for the week value is enforced here.
         */
        private String attendanceRosterWeek;
        private String belongTag;
        private String itemName;

        /**
         * Setters assign the argument directly with no trimming, validation or null rejection, and
         * the getters below return exactly what was last set.
         */
        public void setAttendanceRosterName(String attendanceRosterName) {
            this.attendanceRosterName = attendanceRosterName;
        }

        public void setFirstTimeOffWork(String firstTimeOffWork) {
            this.firstTimeOffWork = firstTimeOffWork;
        }

        public void setSecondWorkingTime(String secondWorkingTime) {
            this.secondWorkingTime = secondWorkingTime;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setAttendanceRosterWeek(String attendanceRosterWeek) {
            this.attendanceRosterWeek = attendanceRosterWeek;
        }

        public void setBelongTag(String belongTag) {
            this.belongTag = belongTag;
        }

        public void setSecondTimeOffWork(String secondTimeOffWork) {
            this.secondTimeOffWork = secondTimeOffWork;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setAttendanceRosterTypeId(String attendanceRosterTypeId) {
            this.attendanceRosterTypeId = attendanceRosterTypeId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setAttendancePunchTimes(String attendancePunchTimes) {
            this.attendancePunchTimes = attendancePunchTimes;
        }

        public void setFirstWorkTime(String firstWorkTime) {
            this.firstWorkTime = firstWorkTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBeAttendanceGroupUseNumber(String beAttendanceGroupUseNumber) {
            this.beAttendanceGroupUseNumber = beAttendanceGroupUseNumber;
        }

        public String getAttendanceRosterName() {
            return attendanceRosterName;
        }

        public String getFirstTimeOffWork() {
            return firstTimeOffWork;
        }

        public String getSecondWorkingTime() {
            return secondWorkingTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAttendanceRosterWeek() {
            return attendanceRosterWeek;
        }

        public String getBelongTag() {
            return belongTag;
        }

        public String getSecondTimeOffWork() {
            return secondTimeOffWork;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getAttendanceRosterTypeId() {
            return attendanceRosterTypeId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getItemName() {
            return itemName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getAttendancePunchTimes() {
            return attendancePunchTimes;
        }

        public String getFirstWorkTime() {
            return firstWorkTime;
        }

        public String getId() {
            return id;
        }

        public String getBeAttendanceGroupUseNumber() {
            return beAttendanceGroupUseNumber;
        }
    }
}
