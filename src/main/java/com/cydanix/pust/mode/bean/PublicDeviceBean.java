/*
 * Holds one facility entry (a name, a description, maintenance text, a phone and a list of
 * name/value pairs) and passes it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must stay in step. Both handle the four strings and then the list,
 * because a Parcel is read back purely by position, so moving or adding a field on one side only
 * shifts every later value. The nested ParamsMode pair is itself Parcelable, so the list can be
 * written element by element and rebuilt on the other side. Setters return this, so a bean can be
 * built in one chained expression.
 */
package com.cydanix.pust.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PublicDeviceBean implements Parcelable {

    /**
     * Every field starts non-null, so a bean from the no-argument constructor never hands back
     * null from its getters. A setter, or a Parcel that carried null, can still put null here.
     */
    private String facilityName = "";
    private String facilityDes = "";
    private String maintenance = "";
    private String facilityPhone = "";
    private List<ParamsMode> publicityFacilityFleldList = new ArrayList<>();

    public PublicDeviceBean() {
    }

    protected PublicDeviceBean(Parcel in) {
        facilityName = in.readString();
        facilityDes = in.readString();
        maintenance = in.readString();
        facilityPhone = in.readString();
        // The field is replaced with a fresh list before reading, so an unparcelled bean never
        // shares a list with the sender. ParamsMode's class loader is passed so readList can
        // resolve that element type.
        in.readList(publicityFacilityFleldList = new ArrayList<>() , ParamsMode.class.getClassLoader());
    }

    public static final Creator<PublicDeviceBean> CREATOR = new Creator<PublicDeviceBean>() {
        @Override
        public PublicDeviceBean createFromParcel(Parcel in) {
            return new PublicDeviceBean(in);
        }

        @Override
        public PublicDeviceBean[] newArray(int size) {
            return new PublicDeviceBean[size];
        }
    };

    public List<ParamsMode> getPublicityFacilityFleldList() {
        return publicityFacilityFleldList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this bean and in anything it is parcelled from.
     */
    public PublicDeviceBean setPublicityFacilityFleldList(List<ParamsMode> publicityFacilityFleldList) {
        this.publicityFacilityFleldList = publicityFacilityFleldList;
        return this;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public PublicDeviceBean setFacilityName(String facilityName) {
        this.facilityName = facilityName;
        return this;
    }

    public String getFacilityDes() {
        return facilityDes;
    }

    public PublicDeviceBean setFacilityDes(String facilityDes) {
        this.facilityDes = facilityDes;
        return this;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public PublicDeviceBean setMaintenance(String maintenance) {
        this.maintenance = maintenance;
        return this;
    }

    public String getFacilityPhone() {
        return facilityPhone;
    }

    public PublicDeviceBean setFacilityPhone(String facilityPhone) {
        this.facilityPhone = facilityPhone;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facilityName);
        dest.writeString(facilityDes);
        dest.writeString(maintenance);
        dest.writeString(facilityPhone);
        // writeList records each element's type along with its data, so every element must be
        // something a Parcel can write, here a ParamsMode.
        dest.writeList(publicityFacilityFleldList);
    }

    /**
     * A static nested pair that can be created without a PublicDeviceBean instance. It is
     * parcelled as two strings, name first and value second, and its constructor reads them back
     * in that order.
     */
    public static class ParamsMode implements Parcelable {
        /**
         * fleldName : 编号
         * fleldValue : WQ9856
         */
        private String fleldName = "";
        private String fleldValue = "";

        public ParamsMode() {
        }

        protected ParamsMode(Parcel in) {
            fleldName = in.readString();
            fleldValue = in.readString();
        }

        public static final Creator<ParamsMode> CREATOR = new Creator<ParamsMode>() {
            @Override
            public ParamsMode createFromParcel(Parcel in) {
                return new ParamsMode(in);
            }

            @Override
            public ParamsMode[] newArray(int size) {
                return new ParamsMode[size];
            }
        };

        public String getFleldName() {
            return fleldName;
        }

        public ParamsMode setFleldName(String fleldName) {
            this.fleldName = fleldName;
            return this;
        }

        public String getFleldValue() {
            return fleldValue;
        }

        public ParamsMode setFleldValue(String fleldValue) {
            this.fleldValue = fleldValue;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fleldName);
            dest.writeString(fleldValue);
        }
    }
}
