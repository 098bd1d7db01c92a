/*
 * Holds a time plus an optional department id, entrance id, watch type and date. Five constructors
 * each add one more value in that fixed order. Only time and depId have accessors.
 */
package com.cydanix.pust.bean;

public class WordOrderDepStatisticsRequestBean {
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sets only time; the other four values stay null.
     */
    public WordOrderDepStatisticsRequestBean(String time) {
        this.time = time;
    }

    private String time;
    private String depId;
    private String entranceId;
    private String watchType;
    private String date;

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public WordOrderDepStatisticsRequestBean(String time, String depId) {
        this.time = time;
        this.depId = depId;
    }
    /**
     * entranceId, watchType and date can be set only through constructors, since no setters exist
     * for them.
     */
    public WordOrderDepStatisticsRequestBean(String time, String depId, String entranceId) {
        this.time = time;
        this.depId = depId;
        this.entranceId = entranceId;

    }

    public WordOrderDepStatisticsRequestBean(String time, String depId, String entranceId, String watchType) {
        this.time = time;
        this.depId = depId;
        this.entranceId = entranceId;
        this.watchType = watchType;
    }

    public WordOrderDepStatisticsRequestBean(String time, String depId, String entranceId, String watchType, String date) {
        this.time = time;
        this.depId = depId;
        this.entranceId = entranceId;
        this.watchType = watchType;
        this.date = date;
    }
}
