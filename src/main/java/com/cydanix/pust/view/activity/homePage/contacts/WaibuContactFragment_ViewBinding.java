/*
 * Binds the contact fragment's layout views into its fields and routes taps on the add button to
 * the fragment's onViewClicked. The constructor looks up each view by id; a required view that is
 * missing from the layout makes the lookup fail. unbind reverses the work by clearing the fields
 * and detaching the click listener, and it may run only once after construction.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaibuContactFragment_ViewBinding implements Unbinder {
    private WaibuContactFragment target;
    /**
     * Keeps the add button so unbind can detach the listener that was set on it here.
     */
    private View view7f090087;

    public WaibuContactFragment_ViewBinding(final WaibuContactFragment target, View source) {
        this.target = target;

        View view;
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.tvLxrNum = Utils.findRequiredViewAsType(source, R.id.tv_lxr_num, "field 'tvLxrNum'", TextView.class);
        target.recyclerWblxr = Utils.findRequiredViewAsType(source, R.id.recyclerViewWblxr, "field 'recyclerWblxr'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_add_wblxr, "field 'btAddWblxr' and method 'onViewClicked'");
        target.btAddWblxr = Utils.castView(view, R.id.bt_add_wblxr, "field 'btAddWblxr'", Button.class);
        view7f090087 = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llWodeWaibulxrTop = Utils.findRequiredViewAsType(source, R.id.ll_wode_waibulxr_top, "field 'llWodeWaibulxrTop'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WaibuContactFragment target = this.target;
        // A second unbind finds target already nulled and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewsSearch = null;
        target.tvLxrNum = null;
        target.recyclerWblxr = null;
        target.btAddWblxr = null;
        target.llWodeWaibulxrTop = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
    }
}
