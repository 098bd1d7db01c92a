/*
 * Holds update-check details (a code, a message, an update status, a version code and name, an
 * upload time, change text, a download URL and a package size) with getters, chaining setters and
 * a toString that prints every field. It implements Serializable, and since every field is a
 * String, instances can go through standard Java serialization.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

public class VersionUpdateBean implements Serializable{

    /**
     * The field names start with a capital letter, so each setter assigns without a this prefix,
     * and its lower-case parameter name never shadows the field.
     */
    private String Code;
    private String Msg;
    private String UpdateStatus;
    private String VersionCode;
    private String VersionName;
    private String UploadTime;
    private String ModifyContent;
    private String DownloadUrl;
    private String ApkSize;

    public String getCode() {
        return Code;
    }

    /**
     * Returns this so that calls can chain, as in new VersionUpdateBean().setCode(c).setMsg(m).
     * All the setters below follow the same pattern.
     */
    public VersionUpdateBean setCode(String code) {
        Code = code;
        return this;
    }

    public String getMsg() {
        return Msg;
    }

    public VersionUpdateBean setMsg(String msg) {
        Msg = msg;
        return this;
    }

    public String getUpdateStatus() {
        return UpdateStatus;
    }

    public VersionUpdateBean setUpdateStatus(String updateStatus) {
        UpdateStatus = updateStatus;
        return this;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public VersionUpdateBean setVersionCode(String versionCode) {
        VersionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return VersionName;
    }

    public VersionUpdateBean setVersionName(String versionName) {
        VersionName = versionName;
        return this;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public VersionUpdateBean setUploadTime(String uploadTime) {
        UploadTime = uploadTime;
        return this;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public VersionUpdateBean setModifyContent(String modifyContent) {
        ModifyContent = modifyContent;
        return this;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public VersionUpdateBean setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
        return this;
    }

    public String getApkSize() {
        return ApkSize;
    }

    public VersionUpdateBean setApkSize(String apkSize) {
        ApkSize = apkSize;
        return this;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, while Code, UpdateStatus, VersionCode and
        // ApkSize are not. With Code "0" and Msg "ok", the output begins VersionUpdateBean{Code=0,
        // Msg='ok', and any unset field prints as null.
        return "VersionUpdateBean{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", UpdateStatus=" + UpdateStatus +
                ", VersionCode=" + VersionCode +
                ", VersionName='" + VersionName + '\'' +
                ", UploadTime='" + UploadTime + '\'' +
                ", ModifyContent='" + ModifyContent + '\'' +
                ", DownloadUrl='" + DownloadUrl + '\'' +
                ", ApkSize=" + ApkSize +
                '}';
    }
}
