package com.cydanix.pust.mode.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * Theme ("skin") resources: a downloaded APK holding pictures with the same names as the app's
 * own. After setLoadResource(path) succeeds, getters look a name up in that APK first and fall
 * back to the app's own resources; with no skin loaded they return the app's own resources.
 */
public class LoadResourceUtil {

    private static final String TAG = "LoadResourceUtil";

    private static LoadResourceUtil instance;

    private Context mContext;
    /** Resources of the loaded skin APK, null when none is loaded. */
    private Resources mSkinResources;
    private String mSkinPackageName;

    private LoadResourceUtil() {
    }

    public static synchronized LoadResourceUtil getInstance() {
        if (instance == null) {
            instance = new LoadResourceUtil();
        }
        return instance;
    }

    /**
     * Keeps the application context and loads the skin at path when one is given and exists.
     */
    public void init(Context context, String path) {
        mContext = context.getApplicationContext();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            setLoadResource(path);
        }
    }

    /**
     * Loads the skin APK at path. Returns false (and keeps the previous state) when the file is
     * missing or is not a readable APK.
     */
    public boolean setLoadResource(String path) {
        if (mContext == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info == null || info.applicationInfo == null) {
                return false;
            }
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            mSkinResources = pm.getResourcesForApplication(appInfo);
            mSkinPackageName = info.packageName;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "setLoadResource: " + path, e);
            return false;
        }
    }

    /**
     * The picture called name (looked up among mipmaps, then drawables): from the skin when it
     * has one, otherwise the app's own. Null when neither has it.
     */
    public Drawable getMipmapDrawable(String name) {
        if (mSkinResources != null) {
            int id = mSkinResources.getIdentifier(name, "mipmap", mSkinPackageName);
            if (id == 0) {
                id = mSkinResources.getIdentifier(name, "drawable", mSkinPackageName);
            }
            if (id != 0) {
                try {
                    return mSkinResources.getDrawable(id, null);
                } catch (Resources.NotFoundException e) {
                    Log.e(TAG, "getMipmapDrawable: " + name, e);
                }
            }
        }
        if (mContext == null) {
            return null;
        }
        Resources own = mContext.getResources();
        int id = own.getIdentifier(name, "mipmap", mContext.getPackageName());
        if (id == 0) {
            id = own.getIdentifier(name, "drawable", mContext.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(mContext, id);
    }
}
