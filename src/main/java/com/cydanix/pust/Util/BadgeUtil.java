package com.cydanix.pust.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Unread count on the launcher icon, through the badge broadcast that launchers supporting it
 * listen for; other launchers ignore it.
 */
public class BadgeUtil {

    public static void setBadgeCount(Context context, int count, int iconResId) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        context.sendBroadcast(intent);
    }
}
