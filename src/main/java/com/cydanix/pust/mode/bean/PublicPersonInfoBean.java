/*
 * Carries one person's details (duty, name, phone, picture and post) as five strings, and passes
 * them between Android components through Parcelable. The Parcel constructor must read the strings
 * in exactly the order writeToParcel writes them. Adding a field means adding it at the same
 * position in both, or every later value lands in the wrong field. Setters return this for
 * chaining, and toString prints all five values.
 */
package com.cydanix.pust.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公开栏信息情况
 */
public class PublicPersonInfoBean implements Parcelable {
    /**
     * Defaults are empty strings, so a freshly built bean returns no nulls. A setter or a
     * parcelled null can still store null.
     */
    private String userObligation = "";
    private String userName = "";
    private String userPhone = "";
    private String userPic = "";
    private String userPost = "";

    public PublicPersonInfoBean() {
    }

    protected PublicPersonInfoBean(Parcel in) {
        userObligation = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        userPic = in.readString();
        userPost = in.readString();
    }

    public static final Creator<PublicPersonInfoBean> CREATOR = new Creator<PublicPersonInfoBean>() {
        @Override
        public PublicPersonInfoBean createFromParcel(Parcel in) {
            return new PublicPersonInfoBean(in);
        }

        @Override
        public PublicPersonInfoBean[] newArray(int size) {
            return new PublicPersonInfoBean[size];
        }
    };

    public String getUserObligation() {
        return userObligation;
    }

    public PublicPersonInfoBean setUserObligation(String userObligation) {
        this.userObligation = userObligation;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public PublicPersonInfoBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public PublicPersonInfoBean setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getUserPic() {
        return userPic;
    }

    /**
     * Stores whatever string it is given; nothing here loads, checks or formats the picture value.
     */
    public PublicPersonInfoBean setUserPic(String userPic) {
        this.userPic = userPic;
        return this;
    }

    public String getUserPost() {
        return userPost;
    }

    public PublicPersonInfoBean setUserPost(String userPost) {
        this.userPost = userPost;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled data holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userObligation);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(userPic);
        dest.writeString(userPost);
    }

    @Override
    public String toString() {
        // The phone number is included as-is, so logging this string writes it out in full.
        return "PublicPersonInfoBean{" +
                "userObligation='" + userObligation + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userPic='" + userPic + '\'' +
                ", userPost='" + userPost + '\'' +
                '}';
    }
}
