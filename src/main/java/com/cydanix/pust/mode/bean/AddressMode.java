/*
 * Serializable holder for a place's name, a longitude-and-latitude string and an attendance range,
 * all kept as strings. Every setter returns the same object so values can be set in one chained
 * expression, and Serializable lets it travel as an Intent extra.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

public class AddressMode implements Serializable {
    private String addressName;
    private String addressLongitudeAndLatitude;
    private String attendanceRange;

    public String getAddressName() {
        return addressName;
    }

    public AddressMode setAddressName(String addressName) {
        this.addressName = addressName;
        return this;
    }

    public String getAddressLongitudeAndLatitude() {
        return addressLongitudeAndLatitude;
    }

    public AddressMode setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
        this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
        return this;
    }

    public String getAttendanceRange() {
        return attendanceRange;
    }

    public AddressMode setAttendanceRange(String attendanceRange) {
        this.attendanceRange = attendanceRange;
        return this;
    }
}
