/*
 * Holds two strings from a notification payload, a class name and an extras value. extrasMap keeps
 * the extras as raw text, as in the example above, so callers must parse it themselves.
 */
package com.cydanix.pust.mode.bean;

public class PushNewBean {


    /**
     * androidBadgeClass : com.cydanix.pust.activity.NotficationActivity
     * extrasMap : {"jumpType":"0"}
     */

    private String androidBadgeClass;

    private String extrasMap;


    public void setAndroidBadgeClass(String androidBadgeClass) {
        this.androidBadgeClass = androidBadgeClass;
    }


    public void setExtrasMap(String extrasMap) {
        this.extrasMap = extrasMap;
    }

    public String getAndroidBadgeClass() {
        return androidBadgeClass;
    }


    public String getExtrasMap() {
        return extrasMap;
    }
}
