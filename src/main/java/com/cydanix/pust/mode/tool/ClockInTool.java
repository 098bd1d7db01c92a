/*
 * A shared helper around the Baidu LocationClient. When location permission is held it starts a
 * client that caches the latest coordinates, address strings and city, and forwards each fix to a
 * LocationChangeCallback. detail() fetches the fast clock-in settings from the server. isJiShuDaka
 * then matches the current wifi SSID or distance to a configured address, and isUporDownBan checks
 * the time window before firing ClockCallback.fastClock. A single static instance is built by
 * either getInstance or getInstance2, whose constructors set slightly different client options.
 */
package com.cydanix.pust.mode.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.agconnect.annotation.Singleton;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.mode.Util.AmpaUtil;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockFastDetailDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockInTool {

    /**
     * Filled by whichever of getInstance or getInstance2 runs first, so that call decides which
     * constructor's settings the shared object gets.
     */
    private static ClockInTool instance;

    public interface LocationChangeCallback {
        void onChange(BDLocation bdLocation);
    }

    public interface ClockCallback {
        void fastClock(String recordId, String clockMode);
    }

    /**
     * Passed as the interval and distance arguments of setOpenAutoNotifyMode in both constructors.
     */
    public static final int locationCallInterval = 2000;
    public static final int locationCallDistance = 10;
    private LatLng mLatLng;
    private String mStreet;
    private String mAoiDetailName;

    public String getmAoiDetailName() {
        return mAoiDetailName;
    }

    //打卡
    public static final String CITY_CODE = "city_code";


    private String mAoiName;

    /**
     * Falls back to the street name when the location description is null or empty.
     */
    public String getAoiName() {
        if (!TextUtils.isEmpty(mAoiName)){
            return mAoiName;
        }
        return mStreet;
    }

    private LocationClient mLocationClient;
    /**
     * Holds address.address from the latest fix, separate from mAoiName, which holds the location
     * description.
     */
    public String aoiName = "";
    private String clockModeTag = "";
    private Context mContext;

    public ClockInTool setAoiName(String aoiName) {
        mAoiName = aoiName;
        return this;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public ClockInTool setLatLng(LatLng latLng) {
        mLatLng = latLng;
        return this;
    }

    private LocationChangeCallback mChangeCallback;

    /**
     * Does nothing if this object was built with a null context. With permission held, the
     * callback is kept on this object, and the static instance is thrown away and rebuilt, which
     * runs a constructor again and starts a new client. Afterwards this object's own client is
     * started if it is not running.
     */
    public void startLocation(Context context, LocationChangeCallback callback) {
        if (mContext == null) {
            return;
        }
        if (XXPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
            mChangeCallback = callback;
            // Clearing the field first forces getInstance past its null check, so a new object is
            // built.
            instance = null;
            instance = getInstance(context);
        }
        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
        }
    }

    public ClockInTool setChangeCallback(LocationChangeCallback changeCallback) {
        mChangeCallback = changeCallback;
        return this;
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Unlike the overload above, this calls start without checking isStarted.
     */
    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * False without mLocationClient, which exists only if location permission was held when the
     * instance was built.
     */
    public boolean isStart(){
        return mLocationClient != null && mLocationClient.isStarted();
    }

    /**
     * When the context is null or permission is missing, no client is created, so stopLocation,
     * startLocation and isStart quietly do nothing.
     */
    private ClockInTool(Context context) {
        mContext = context;
        if (context == null || !XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
            return;
        }
        // The SSID is read once here and never refreshed; isJiShuDaka matches against this stored
        // value.
        mWifissid = CurrencyListUtil.getWIFISSID(mContext);

        try {
            // If building the client throws, the constructor stops here and mLocationClient stays
            // null.
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setIsNeedAddress(true);

        // 可选，设置首次定位模式，SPEED_IN_FIRST_LOC - 首次定位快速定位，并且缓存本地定位数据。
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
        // Results come in Baidu's BD09LL latitude/longitude system.
        option.setCoorType("BD09LL");

        option.setIsEnableBeidouMode(true);
        option.setIsNeedLocationDescribe(true);
        // Asks for automatic updates using the interval and distance constants above, at high
        // sensitivity.
        option.setOpenAutoNotifyMode(locationCallInterval, locationCallDistance, LocationClientOption.LOC_SENSITIVITY_HIGHT);
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("BDLocation", "onReceiveLocation: -----up---------");
                if (bdLocation == null) {
                    return;
                }

                // 此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                // 以下只列举部分获取经纬度相关（常用）的结果信息
                // 更多结果信息获取说明，请参照类参考中BDLocation类中的说明

                if (69 == bdLocation.getLocType()) {
                    // Fixes of these two location types are dropped, so every cached value keeps
                    // its previous content.
                    return;
                }
                if (bdLocation.getLocType() == 167) {
                    return;
                }
                // 获取纬度信息
                mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                // mAoiDetailName joins province, district and address with spaces, so "X", "Y",
                // "Z" gives "X Y Z"; a null part is printed as "null" by String.format.
                Address address = bdLocation.getAddress();
                aoiName = address.address;
                mAoiName = bdLocation.getLocationDescribe();
                mStreet = bdLocation.getStreet();
                mAoiDetailName = String.format("%s %s %s", address.province, address.district, address.address);
                // Persists the fix's city under CITY_CODE so it outlives this object.
                SpTool.put(CITY_CODE, bdLocation.getCity());

                // Called only after every cached field is updated, so the callback can read the
                // getters.
                if (mChangeCallback != null) {
                    mChangeCallback.onChange(bdLocation);
                }
            }
        });
        // Starts at once, so building the instance also begins locating.
        mLocationClient.start();
    }

    /**
     * The request runs asynchronously. Only an HTTP code of "0" goes on to the matching step; any
     * other code ends quietly and the callback is never called.
     */
    public void detail(ClockCallback callback) {
        InterfaceHelperKt.clockDetail(0, response -> {
            if (response.getHttpCode().equals("0")) {
                AttendanceClockFastDetailDataBean.DataBean data = response.getData();
                isJiShuDaka(data, callback);
            }
        });
    }

    /**
     * Double-checked creation, locked on the Singleton annotation class. After the first build the
     * context argument is ignored.
     */
    public static ClockInTool getInstance(Context context) {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new ClockInTool(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same pattern as getInstance, but builds through the two-argument constructor.
     */
    public static ClockInTool getInstance2(Context context) {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new ClockInTool(context, "");
                }
            }
        }
        return instance;
    }

    /**
     * Differs from the first constructor: it has no null-context check, adds the Transport
     * purpose, and keeps going when LocationClient throws, configuring and starting the client
     * only if one was made.
     */
    private ClockInTool(Context context, String str) {
        mContext = context;
        if (XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
            mWifissid = CurrencyListUtil.getWIFISSID(mContext);

            try {
                mLocationClient = new LocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LocationClientOption option = new LocationClientOption();

            option.setIsNeedAddress(true);//反地理编码
            option.setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("BD09LL");
            option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
            option.setIsNeedLocationDescribe(true);
            option.setOpenAutoNotifyMode(locationCallInterval, locationCallDistance, LocationClientOption.LOC_SENSITIVITY_HIGHT);
            option.setIsEnableBeidouMode(true);
            if (mLocationClient != null) {
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // The "down" tag tells these logs apart from the first constructor's "up"
                        // listener.
                        Log.d("BDLocation", "onReceiveLocation: -----down---------");
                        if (bdLocation == null) {
                            return;
                        }

                        // 此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                        // 以下只列举部分获取经纬度相关（常用）的结果信息
                        // 更多结果信息获取说明，请参照类参考中BDLocation类中的说明

                        if (69 == bdLocation.getLocType()) {
                            return;
                        }
                        if (bdLocation.getLocType() == 167) {
                            return;
                        }
                        // 获取纬度信息
                        mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                        Address address = bdLocation.getAddress();
                        aoiName = address.address;
                        mAoiName = bdLocation.getLocationDescribe();
                        mStreet = bdLocation.getStreet();
                        mAoiDetailName = String.format("%s %s %s", address.province, address.district, address.address);
                        SpTool.put(CITY_CODE, bdLocation.getCity());

                        if (mChangeCallback != null) {
                            mChangeCallback.onChange(bdLocation);
                        }
                    }
                });
                mLocationClient.start();
            }
        }
    }

    /**
     * Null when no permission was held at construction, so no wifi entry can match then.
     */
    public String mWifissid;

    /**
     * Fires at most one fast clock-in per call, with a wifi match checked before an address match.
     * A wifi match passes clock mode "2" and an address match "1", as the normal punch does.
     */
    private void isJiShuDaka(AttendanceClockFastDetailDataBean.DataBean data, ClockCallback callback) {

        if (data == null) {
            return;
        }

        // Fast clock-in runs only when this flag is exactly "1".
        if (data.getIsOpenFastClock().equals("1")) {
            // 已通过 wifi 或地址触发过快捷打卡时不再重复触发
            boolean clocked = false;
            if (data.getWifiList() != null && data.getWifiList().size() > 0) {
                for (AttendanceClockFastDetailDataBean.DataBean.WifiListEntity w : data.getWifiList()) {
                    // Compares against the SSID captured when the instance was built, not the
                    // current one.
                    if (w.getWifiName().equals(mWifissid)) {
                        if (!clocked) {
                            clocked = true;
                            isUporDownBan(data, callback, "2");
                        }
                    }
                }
            }

            if (data.getAddressList() != null && data.getAddressList().size() > 0) {
                for (AttendanceClockFastDetailDataBean.DataBean.AddressListEntity a : data.getAddressList()) {
                    // Stored as "longitude,latitude", so "116.4,39.9" becomes LatLng(39.9, 116.4),
                    // because LatLng takes latitude first.
                    String[] split = a.getAddressLongitudeAndLatitude().split(",");
                    // Without a fix yet, no address can match.
                    if (mLatLng != null) {
                        LatLng end = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                        // A range of "300" lets any fix whose calculateLineDistance to the address
                        // is at most 300 trigger the clock-in.
                        if (AmpaUtil.calculateLineDistance(end, mLatLng) <= Integer.parseInt(data.getAttendanceAddressRange())) {
                            if (!clocked) {
                                clocked = true;
                                clockModeTag = "1";
                                isUporDownBan(data, callback, "1");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否需要下班打卡
     *
     * @param dataBean
     */
    private void isUporDownBan(AttendanceClockFastDetailDataBean.DataBean dataBean, ClockCallback clockCallback, String type) {
        // PickUtil.YYYYMMDDHHMMSS() must produce this same pattern, or parse throws and no
        // clock-in fires.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = simpleDateFormat.parse(PickUtil.YYYYMMDDHHMMSS());
            // Off-duty case: rosterPoor is getDatePoor(clockInTime, now) read as an integer. It
            // fires when that is at least zero and no more than timeAfterWork, so 15 against a
            // timeAfterWork of 30 fires, but 45 does not.
            if ("0".equals(dataBean.getRosterLabel())) {
                // 下班打卡
                Date clockInTime = simpleDateFormat.parse(dataBean.getClockInTime());
                String rosterPoor = PickUtil.getDatePoor(clockInTime, now);
                if (Integer.parseInt(rosterPoor) >= 0) {
                    String timeAfterWork = dataBean.getTimeAfterWork(); //下班后
                    if (Integer.parseInt(timeAfterWork) >= Integer.parseInt(rosterPoor)) {
                        clockCallback.fastClock(dataBean.getRecordId(), type);
                    }
                }
            } else {
                // 上班打卡
                Date clockInTime = simpleDateFormat.parse(dataBean.getClockInTime());
                // On-duty case: the same check with the arguments to getDatePoor swapped and
                // timeBeforeWork as the limit.
                String rosterPoor = PickUtil.getDatePoor(now, clockInTime);
                if (Integer.parseInt(rosterPoor) >= 0) {
                    String timeBeforeWork = dataBean.getTimeBeforeWork(); //上班前
                    if (Integer.parseInt(timeBeforeWork) >= Integer.parseInt(rosterPoor)) {
                        clockCallback.fastClock(dataBean.getRecordId(), type);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
