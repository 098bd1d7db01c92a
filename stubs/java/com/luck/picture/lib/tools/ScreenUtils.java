// Stand-in for PictureSelector's ScreenUtils (display size in pixels).
package com.luck.picture.lib.tools;

import android.content.Context;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private ScreenUtils() {
    }
}
