/*
 * Wraps a list of statistics rows with status code, message and timestamp Strings. Each DataBean
 * row holds a name and a groupName, one count with its unit, the date and weekday of the record,
 * and detailedAskTimeText, all as Strings. No value is converted or checked here.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Attendance statistics rows of one status (late, absent, leave...).
 */
public class DetailListByStatusBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData runs; the bean never supplies an empty list itself.
     */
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

        private String name;
        private String groupName;
        /**
         * recordNumber and recordNumberUnit are separate Strings, so any total across rows needs
         * recordNumber parsed, and a sum only makes sense across rows with the same unit.
         */
        private String recordNumber;
        private String recordNumberUnit;
        /**
         * recordDate and recordWeek are stored independently; nothing works out the weekday from
         * the date, so the two can disagree if set separately.
         */
        private String recordDate;
        private String recordWeek;
        /**
         * Free text; no structure is parsed out of it here.
         */
        private String detailedAskTimeText;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public String getRecordNumberUnit() {
            return recordNumberUnit;
        }

        public void setRecordNumberUnit(String recordNumberUnit) {
            this.recordNumberUnit = recordNumberUnit;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordWeek() {
            return recordWeek;
        }

        public void setRecordWeek(String recordWeek) {
            this.recordWeek = recordWeek;
        }

        public String getDetailedAskTimeText() {
            return detailedAskTimeText;
        }

        public void setDetailedAskTimeText(String detailedAskTimeText) {
            this.detailedAskTimeText = detailedAskTimeText;
        }
    }
}
