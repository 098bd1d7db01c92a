/*
 * Holds a single roster object under data, beside the string fields httpCode, msg and timestamp.
 * The nested DataBean keeps every roster attribute as a String: its name, type id, week, punch
 * times, use number, and two pairs of work and off-work times. Nothing is parsed or checked, so
 * any conversion of these strings is left to whoever reads them. Each getter returns exactly what
 * the matching setter last stored, or null if that setter was never called.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class AttendanceRosterDetailDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Holds one object rather than a list, unlike the list-shaped holders in this package, so
     * callers read getData() directly instead of iterating.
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

    public static class DataBean {
        private String id;
        private String attendanceRosterName;
        /**
         * Stored as text with no numeric type, so comparing it against other ids must use string
         * equality, not ==.
         */
        private String attendanceRosterTypeId;
        private String attendanceRosterWeek;
        /**
         * Kept as a String, so a caller needing a count must parse it, and null means the value
         * was never set.
         */
        private String attendancePunchTimes;
        private String beAttendanceGroupUseNumber;
        /**
         * The four time fields form two start and end pairs: firstWorkTime with firstTimeOffWork,
         * and secondWorkingTime with secondTimeOffWork. No check here enforces any order between
         * them or requires the second pair to be present.
         */
        private String firstWorkTime;
        private String firstTimeOffWork;
        private String secondWorkingTime;
        private String secondTimeOffWork;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttendanceRosterName() {
            return attendanceRosterName;
        }

        public void setAttendanceRosterName(String attendanceRosterName) {
            this.attendanceRosterName = attendanceRosterName;
        }

        public String getAttendanceRosterTypeId() {
            return attendanceRosterTypeId;
        }

        public void setAttendanceRosterTypeId(String attendanceRosterTypeId) {
            this.attendanceRosterTypeId = attendanceRosterTypeId;
        }

        public String getAttendanceRosterWeek() {
            return attendanceRosterWeek;
        }

        public void setAttendanceRosterWeek(String attendanceRosterWeek) {
            this.attendanceRosterWeek = attendanceRosterWeek;
        }

        public String getAttendancePunchTimes() {
            return attendancePunchTimes;
        }

        public void setAttendancePunchTimes(String attendancePunchTimes) {
            this.attendancePunchTimes = attendancePunchTimes;
        }

        public String getBeAttendanceGroupUseNumber() {
            return beAttendanceGroupUseNumber;
        }

        public void setBeAttendanceGroupUseNumber(String beAttendanceGroupUseNumber) {
            this.beAttendanceGroupUseNumber = beAttendanceGroupUseNumber;
        }

        public String getFirstWorkTime() {
            return firstWorkTime;
        }

        public void setFirstWorkTime(String firstWorkTime) {
            this.firstWorkTime = firstWorkTime;
        }

        public String getFirstTimeOffWork() {
            return firstTimeOffWork;
        }

        public void setFirstTimeOffWork(String firstTimeOffWork) {
            this.firstTimeOffWork = firstTimeOffWork;
        }

        public String getSecondWorkingTime() {
            return secondWorkingTime;
        }

        public void setSecondWorkingTime(String secondWorkingTime) {
            this.secondWorkingTime = secondWorkingTime;
        }

        public String getSecondTimeOffWork() {
            return secondTimeOffWork;
        }

        public void setSecondTimeOffWork(String secondTimeOffWork) {
            this.secondTimeOffWork = secondTimeOffWork;
        }
    }
}
