package com.cydanix.pust.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * An (id, name) entry offered in pickers and passed between screens. Besides companies it carries
 * any picked thing (types, gates, equipment...); the 4-argument form also keeps the receiving
 * department of a repair type. select is the local selection flag of a list.
 */
public class CompanyBean implements Parcelable {

    private String companyId;
    private String companyName;
    private String type;
    private String depName;
    private String depId;
    private boolean select;

    public CompanyBean(String companyId, String companyName, String type) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.type = type;
    }

    public CompanyBean(String companyId, String companyName, String depName, String depId) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.depName = depName;
        this.depId = depId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Two entries are equal when id and name are equal, so a freshly built entry finds and removes
     * the one already in a list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyBean)) return false;
        CompanyBean that = (CompanyBean) o;
        return Objects.equals(companyId, that.companyId) && Objects.equals(companyName, that.companyName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(companyId, companyName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.type);
        dest.writeString(this.depName);
        dest.writeString(this.depId);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected CompanyBean(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.type = in.readString();
        this.depName = in.readString();
        this.depId = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
