// Stand-in for the Baidu LBS location SDK's LocationClientOption (settings of a LocationClient).
package com.baidu.location;

public class LocationClientOption {

    public static final int LOC_SENSITIVITY_HIGHT = 1;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public enum FirstLocType {
        SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC
    }

    public enum BDLocationPurpose {
        SignIn, Sport, Transport
    }

    /**
     * These private settings have no getter, so nothing reads them, and the coordinate type and
     * GPS flag are also unused by LocationClient; in the SDK they shape how a fix is made and what
     * it carries.
     */
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean needAddress;
    private FirstLocType firstLocType = FirstLocType.SPEED_IN_FIRST_LOC;
    private String coorType = "gcj02";
    private boolean enableBeidouMode;
    private boolean needLocationDescribe;
    private boolean openGps;
    private int scanSpan;
    private BDLocationPurpose locationPurpose;
    int autoNotifyInterval;
    int autoNotifyDistance;
    int autoNotifySensitivity;
    boolean autoNotify;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setFirstLocType(FirstLocType type) {
        firstLocType = type;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsEnableBeidouMode(boolean enable) {
        enableBeidouMode = enable;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    /**
     * Delivers a new fix when the position changes: checked every interval ms, reported when it
     * moved at least distance metres.
     */
    public void setOpenAutoNotifyMode(int interval, int distance, int sensitivity) {
        autoNotify = true;
        autoNotifyInterval = interval;
        autoNotifyDistance = distance;
        autoNotifySensitivity = sensitivity;
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
        locationPurpose = purpose;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Interval in ms between repeated fixes; below 1000 means a single fix per start(). */
    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
