/*
 * Holds one overtime entry: a date, an hour count, a rest flag and a count of non-working hours.
 * When Gson serializes it, date and hour are written and read under the JSON keys overTime and
 * overTimeLength.
 */
package com.cydanix.pust.mode.bean.apply;

import com.google.gson.annotations.SerializedName;

/**
 * 加班申请，数据模型
 */
public class JiaBanDetail {

    @SerializedName("overTime")
    private String date;
      @SerializedName("overTimeLength")
    private String hour;
    /**
     * The one-argument constructor leaves isRest true and noWorkHour at 24; the three-argument
     * constructor replaces both.
     */
    private boolean isRest = true;
    private int noWorkHour = 24;

    public JiaBanDetail(String date) {
        this.date = date;
    }

    public JiaBanDetail(String date, boolean isRest, int noWorkHour) {
        this.date = date;
        this.isRest = isRest;
        this.noWorkHour = noWorkHour;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public boolean isRest() {
        return isRest;
    }

    public void setRest(boolean rest) {
        isRest = rest;
    }

    public int getNoWorkHour() {
        return noWorkHour;
    }

    public void setNoWorkHour(int noWorkHour) {
        this.noWorkHour = noWorkHour;
    }
}
