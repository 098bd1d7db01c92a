/*
 * Gathers nine strings for a meter entry: multiple, picture, last and current readings, the watch
 * code, id, name and type, plus a water id. The one constructor takes all nine in declaration
 * order. Each value has a getter and setter, so it can be replaced after the object is built.
 */
package com.cydanix.pust.bean;

public class MeterAddRequsetBean {

    /**
     * All values, the two readings included, are strings; no numeric parsing or range check
     * happens in this class.
     */
    private String multiple;
    private String pic;
    /**
     * recordLast and recordThis are stored independently; nothing here compares them or derives a
     * difference.
     */
    private String recordLast;
    private String recordThis;
    private String watchCode;
    private String watchId;
    private String watchName;
    private String watchType;
    private String waterId;

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRecordLast() {
        return recordLast;
    }

    public void setRecordLast(String recordLast) {
        this.recordLast = recordLast;
    }

    public String getRecordThis() {
        return recordThis;
    }

    public void setRecordThis(String recordThis) {
        this.recordThis = recordThis;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public String getWatchId() {
        return watchId;
    }

    public void setWatchId(String watchId) {
        this.watchId = watchId;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }

    public String getWatchType() {
        return watchType;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    public String getWaterId() {
        return waterId;
    }

    public void setWaterId(String waterId) {
        this.waterId = waterId;
    }

    /**
     * Nine parameters of the same type mean a swapped pair still compiles. The order is multiple,
     * pic, recordLast, recordThis, watchCode, watchId, watchName, watchType, waterId.
     */
    public MeterAddRequsetBean(String multiple, String pic, String recordLast, String recordThis, String watchCode, String watchId, String watchName, String watchType, String waterId) {
        this.multiple = multiple;
        this.pic = pic;
        this.recordLast = recordLast;
        this.recordThis = recordThis;
        this.watchCode = watchCode;
        this.watchId = watchId;
        this.watchName = watchName;
        this.watchType = watchType;
        this.waterId = waterId;
    }
}
