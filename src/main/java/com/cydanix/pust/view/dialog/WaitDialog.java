/*
 * Builds the loading dialog's whole content in code, with no layout resource: a vertical, centred
 * column that holds a ProgressBar above a grey 14sp caption. The column is padded 20dp on each
 * side and is at least 110dp wide. The builder then passes the column to the base builder as its
 * content view, along with the remaining settings.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator: a spinner with "加载中..." under it. Back and outside touches do not close it;
 * the page closes it when its requests finish.
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            // Sizes are given in dp and multiplied by this density, so the 20dp padding becomes 60
            // pixels on a 3x screen; the int cast truncates rather than rounds.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            layout.setPadding(padding, padding, padding, padding);
            layout.setMinimumWidth((int) (110 * density));
            layout.addView(new ProgressBar(context));
            TextView message = new TextView(context);
            message.setText("加载中...");
            message.setTextColor(Color.parseColor("#666666"));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setPadding(0, (int) (10 * density), 0, 0);
            layout.addView(message);
            setContentView(layout);
            setCancelable(false);
            setWidthRatio(0);
        }
    }
}
