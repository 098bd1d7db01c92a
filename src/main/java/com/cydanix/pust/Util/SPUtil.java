/*
 * Static helpers that read and write key–value pairs in the private SharedPreferences file named
 * "LAN_ZHONG" (mode 0 is Context.MODE_PRIVATE). Every method opens that file through the given
 * Context on each call, so no state is cached here and all sharing happens through the file
 * itself. Writers build an Editor and commit it. The many one-line getters call the two-argument
 * getString with a fixed key, so they see a value only after some caller has stored it with
 * putString under exactly that key.
 */
package com.cydanix.pust.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    /**
     * 往SP中写入数据
     *
     * @param context 上下文
     * @param key     键
     */
    public static void putString(Context context, String key, String s) {
        // Each writer opens a fresh Editor. commit() writes on the calling thread before it
        // returns, so a read right after this call sees the new value. Its boolean result is not
        // checked.
        SharedPreferences sp = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, s);
        editor.commit();
    }

    /**
     * 清除SP
     *
     * @param context 上下文
     */
    public static void clearSp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor editor = sp.edit();
        // clear() empties every key in this file only. That includes the phone, password and ids
        // read by the getters below, so afterwards each of them returns "".
        editor.clear();
        editor.commit();
    }

    /**
     * 读取SP中的数据
     *
     * @param context 上下文
     * @param key     键
     */
    public static String getString(Context context, String key) {
        String s = "";
        // The try turns any failure into "", for instance a ClassCastException when the key holds
        // an int written by putInt. Callers get "" rather than an exception, and "" stands for
        // absent.
        try {
            SharedPreferences sp = context.getSharedPreferences("LAN_ZHONG", 0);
            s = sp.getString(key, "");
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * 往SP中写入数据
     *
     * @param context 上下文
     * @param key     键
     */
    public static void putInt(Context context, String key, int s) {
        SharedPreferences sp = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, s);
        editor.commit();
    }


    /**
     * 读取SP中的数据
     *
     * @param context 上下文
     * @param key     键
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("LAN_ZHONG", 0);
        // Nothing is caught here, unlike the two-argument getString. A missing key gives 0, so a
        // stored 0 and an absent key look the same. A key that holds a String throws
        // ClassCastException.
        int s = sp.getInt(key, 0);
        return s;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences shared = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor edit = shared.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences shared = context.getSharedPreferences("LAN_ZHONG", 0);
        // The caller supplies the default, which is returned when the key was never written or has
        // been removed.
        return shared.getBoolean(key, value);
    }

    /**
     * This three-argument form has no try. The given default, possibly null, comes back for a
     * missing key, and a non-String value under the key throws.
     */
    public static String getString(Context context, String key, String value) {
        SharedPreferences shared = context.getSharedPreferences("LAN_ZHONG", 0);
        return shared.getString(key, value);
    }

    public static String getmasterDepIds(Context context) {
        // Each getter from here on reads one fixed key through the two-argument getString, so a
        // missing key gives "" rather than null. Key strings must match the writers' exactly,
        // including case; for example "Image" and "Name" start with capitals while "address" does
        // not.
        String s = getString(context, "masterDepIds");
        return s;
    }
    public static String getchangeType(Context context) {
        String s = getString(context, "changeType");
        return s;
    }

    public static String getOpenStatus(Context context) {
        String s = getString(context, "openStatus");
        return s;
    }

    public static String getUserPhone(Context context) {
        String s = getString(context, "userPhone");
        return s;
    }

    public static String getUserStationType(Context context) {
        String s = getString(context, "userStationType");
        return s;
    }
    public static String getUserSessionId(Context context) {
        String s = getString(context, "userSessionId");
        return s;
    }


    public static String getUserCompanyId(Context context) {
        String s = getString(context, "userCompanyId");
        return s;
    }


    public static String getUserCompanyName(Context context) {
        String s = getString(context, "userCompanyName");
        return s;
    }


    public static String getcompanyLogo(Context context) {
        String s = getString(context, "companyLogo");
        return s;
    }


    public static String getUserCommunitydepId(Context context) {
        String s = getString(context, "userCommunitydepId");
        return s;
    }

    public static String getUserCommunityId(Context context) {
        String s = getString(context, "userCommunityId");
        return s;
    }

    public static String getUserCommunityName(Context context) {
        String s = getString(context, "userCommunityName");
        return s;
    }

    public static String getSaliasString(Context context) {
        String s = getString(context, "salias");
        return s;
    }

    public static String getPasswordstring(Context context) {
        String s = getString(context, "password");
        return s;
    }

    //头像
    public static String getImagestring(Context context) {
        String s = getString(context, "Image");
        return s;
    }

    //姓名
    public static String getNamestring(Context context) {
        String s = getString(context, "Name");
        return s;
    }

    //部门
    public static String getDepNamestring(Context context) {
        String s = getString(context, "DepName");
        return s;
    }

    //岗位
    public static String getStationNamestring(Context context) {
        String s = getString(context, "StationName");
        return s;
    }

    //地址
    public static String getaddressstring(Context context) {
        String s = getString(context, "address");
        return s;
    }

    //身份证号
    public static String getidcardstring(Context context) {
        String s = getString(context, "idcard");
        return s;
    }


    //企业类型
    public static String getcompanyTypeId(Context context) {
        String s = getString(context, "companyTypeId");
        return s;
    }


    //是否有企业
    public static String getishaveQiye(Context context) {
        String s = getString(context, "ishaveQiye");
        return s;
    }

    //部门id
    public static String getdepId(Context context) {
        String s = getString(context, "depId");
        return s;
    }

    //id
    public static String getuserId(Context context) {
        String s = getString(context, "userId");
        return s;
    }


    //用户类型
    public static String getuserType(Context context) {
        String s = getString(context, "userType");
        return s;
    }

    //用户注册状态
    public static String getcheckStatus(Context context) {
        String s = getString(context, "checkStatus");
        return s;
    }

    //用户注册状态for item
    public static String getcheckStatus_item(Context context) {
        // This key is separate from "checkStatus", so the two values are stored and cleared
        // independently.
        String s = getString(context, "checkStatus_item");
        return s;
    }

    public static void clearuserPhone(Context context) {
        // Removes only the "userPhone" key and leaves the rest of the file, so getUserPhone
        // returns "" afterwards.
        SharedPreferences pre = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor edit = pre.edit();
        edit.remove("userPhone");
        edit.commit();
    }

    public static void clearPasswordstring(Context context) {
        SharedPreferences pre = context.getSharedPreferences("LAN_ZHONG", 0);
        SharedPreferences.Editor edit = pre.edit();
        // The same pattern for "password": one key is removed and committed at once, and
        // getPasswordstring then returns "".
        edit.remove("password");
        edit.commit();
    }

    //勾选用户协议
    public static String getXy(Context context) {
        // The key is "yonghuxieyi", not the method name. getXy_ex reads the distinct key
        // "yonghuxieyi_ex".
        String s = getString(context, "yonghuxieyi");
        return s;
    }
    //勾选用户协议
    public static String getXytag(Context context) {
        String s = getString(context, "xytag");
        return s;
    }

    public static String getXy_ex(Context context) {
        String s = getString(context, "yonghuxieyi_ex");
        return s;
    }

    public static String getcompanyNum(Context context) {
        String s = getString(context, "companyNum");
        return s;
    }

    public static String getnoticeid(Context context) {
        String s = getString(context, "noticeid");
        return s;
    }

    public static String getnoticetitle(Context context) {
        String s = getString(context, "noticetitle");
        return s;
    }

    public static String getnoticereadState(Context context) {
        String s = getString(context, "noticereadState");
        return s;
    }

    public static String getnoMessageTime1(Context context) {
        // Both time values are kept as plain strings under separate keys, and no parsing or format
        // check happens here.
        String s = getString(context, "noMessageTime1");
        return s;
    }

    public static String getnoMessageTime2(Context context) {
        String s = getString(context, "noMessageTime2");
        return s;
    }
}
