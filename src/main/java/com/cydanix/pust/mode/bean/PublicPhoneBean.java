/*
 * Holds a contact's display name and phone number, and passes them between components via
 * Parcelable. The name is written before the number, and both are read back in that order.
 */
package com.cydanix.pust.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通讯录的
 */
public class PublicPhoneBean implements Parcelable {

    /**
     * Both start as empty strings, so a new bean has no nulls. Setters return this, so a contact
     * can be built in one expression.
     */
    private String phoneName = "";
    private String phone = "";

    public PublicPhoneBean() {
    }

    protected PublicPhoneBean(Parcel in) {
        // Reads in the same order that writeToParcel writes, name first and number second;
        // swapping either side swaps the two values.
        phoneName = in.readString();
        phone = in.readString();
    }

    public static final Creator<PublicPhoneBean> CREATOR = new Creator<PublicPhoneBean>() {
        @Override
        public PublicPhoneBean createFromParcel(Parcel in) {
            return new PublicPhoneBean(in);
        }

        @Override
        public PublicPhoneBean[] newArray(int size) {
            return new PublicPhoneBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneName);
        dest.writeString(phone);
    }

    public String getPhoneName() {
        return phoneName;
    }

    public PublicPhoneBean setPhoneName(String phoneName) {
        this.phoneName = phoneName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public PublicPhoneBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
