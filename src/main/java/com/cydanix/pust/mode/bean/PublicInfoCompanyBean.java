/*
 * Pairs a name with a list of LocalMedia items and passes both between components as a Parcelable.
 * The name is written first and the list second, and the Parcel constructor reads them in that
 * same order.
 */
package com.cydanix.pust.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传的公式信息
 */
public class PublicInfoCompanyBean implements Parcelable {
    /**
     * name : 关于xxxx
     * urls : pdf 或 图片 或 其他文件地址
     */

    private String name;
    private List<LocalMedia> urls;


    public PublicInfoCompanyBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PublicInfoCompanyBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Never returns null. A missing list is replaced by an empty one that is kept in the field, so
     * items the caller adds to the returned list stay in the bean.
     */
    public List<LocalMedia> getUrls() {
        if (urls == null) // 为了回显的时候传入数组
            urls = new ArrayList<>();
        return urls;
    }

    public PublicInfoCompanyBean setUrls(List<LocalMedia> urls) {
        this.urls = urls;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.urls);
    }

    protected PublicInfoCompanyBean(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList gives null when null was written, so urls can be null after
        // unparcelling until getUrls is first called.
        this.urls = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Creator<PublicInfoCompanyBean> CREATOR = new Creator<PublicInfoCompanyBean>() {
        @Override
        public PublicInfoCompanyBean createFromParcel(Parcel source) {
            return new PublicInfoCompanyBean(source);
        }

        @Override
        public PublicInfoCompanyBean[] newArray(int size) {
            return new PublicInfoCompanyBean[size];
        }
    };
}
