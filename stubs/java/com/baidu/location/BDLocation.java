// Stand-in for the Baidu LBS location SDK's BDLocation (one location result, Parcelable).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Here the type constants and the value constructor are package-private, so only this package can
 * build a fix, whereas the SDK declares its locType constants public.
 */
public class BDLocation implements Parcelable {
    /** GPS fix. */
    static final int TypeGpsLocation = 61;
    /** Network fix. */
    static final int TypeNetWorkLocation = 161;
    /** Server-side positioning failed. */
    static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;
    private final String locationDescribe;

    BDLocation(int locType, double latitude, double longitude, Address address, String locationDescribe) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.locationDescribe = locationDescribe;
    }

    protected BDLocation(Parcel in) {
        locType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = new Address(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        locationDescribe = in.readString();
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getStreet() {
        return address.street;
    }

    public String getCity() {
        return address.city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address.address);
        dest.writeString(address.province);
        dest.writeString(address.city);
        dest.writeString(address.district);
        dest.writeString(address.street);
        dest.writeString(locationDescribe);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
