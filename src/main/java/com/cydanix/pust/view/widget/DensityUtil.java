package com.cydanix.pust.view.widget;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the given context's screen.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, so 18dip on a 3x screen gives 54.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
