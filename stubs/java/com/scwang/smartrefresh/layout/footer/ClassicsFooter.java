// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter):
// a footer row with a spinner and a status text, built in code.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progressView;
    private final TextView titleView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        int size = (int) (20 * density);
        progressView = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (10 * density);
        addView(progressView, progressParams);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xFF666666);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(RefreshState.None, false);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        params.width = px;
        params.height = px;
        progressView.setLayoutParams(params);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleView.setTextColor(colors[1]);
        }
    }

    /**
     * Any state but Loading shows the pull text or the no-more-data text, unlike the library's
     * ClassicsFooter, which also has release-to-load and load-finished texts.
     */
    @Override
    public void onStateChanged(RefreshState newState, boolean noMoreData) {
        if (newState == RefreshState.Loading) {
            progressView.setVisibility(View.VISIBLE);
            titleView.setText("正在加载...");
        } else {
            progressView.setVisibility(View.GONE);
            titleView.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
    }
}
