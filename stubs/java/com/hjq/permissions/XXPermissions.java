// Stand-in for XXPermissions: asks the system for runtime permissions through a headless fragment
// added to the activity and reports granted / denied lists (denied "for good" when the system
// would no longer show its dialog).
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Works out which requested permissions are still missing; if none are, the callback hears at once
 * that all were granted. Otherwise a headless PermissionFragment is committed to the activity and
 * asks the system only for the missing ones. It asks again while constantRequest is set and no
 * denial is permanent, then removes itself and reports the granted and denied lists, possibly
 * both.
 */
public final class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private boolean mConstant;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (!mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    /** Keep asking after an ordinary denial, until granted or denied for good. */
    public XXPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public void request(OnPermission call) {
        List<String> denied = getDenied(mActivity, mPermissions);
        if (denied.isEmpty()) {
            call.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.init(new ArrayList<>(mPermissions), mConstant, call);
        FragmentManager manager = mActivity.getFragmentManager();
        manager.beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    /** Opens this app's page in the system settings. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return denied;
        }
        for (String permission : new LinkedHashSet<>(permissions)) {
            // Every permission is checked with checkSelfPermission here, whereas the library
            // handles special permissions, such as installing packages or drawing over other apps,
            // through their own settings screens.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Headless fragment that owns one system permission request. */
    public static final class PermissionFragment extends Fragment {

        private static int sNextRequestCode = 1;

        private List<String> mRequested;
        private boolean mConstant;
        private OnPermission mCallback;
        private int mRequestCode;

        void init(List<String> permissions, boolean constant, OnPermission callback) {
            mRequested = permissions;
            mConstant = constant;
            mCallback = callback;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // Recreated by the system without a caller: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ask();
        }

        private void ask() {
            mRequestCode = (sNextRequestCode++ & 0xFF);
            List<String> denied = getDenied(getActivity(), mRequested);
            requestPermissions(denied.toArray(new String[0]), mRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != mRequestCode || mCallback == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : mRequested) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            boolean forever = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    forever = true;
                    break;
                }
            }
            if (!denied.isEmpty() && mConstant && !forever) {
                ask();
                return;
            }
            OnPermission callback = mCallback;
            mCallback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, forever);
            }
        }
    }
}
