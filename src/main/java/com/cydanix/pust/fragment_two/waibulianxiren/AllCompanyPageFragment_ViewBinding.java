/*
 * Connects AllCompanyPageFragment to its layout. The constructor looks up each annotated view in
 * source by id, assigns it to the matching fragment field, and hooks the add button to
 * onViewClicked. unbind reverses this by nulling every field and detaching the click listener, and
 * onDestroyView relies on that when it calls unbind.
 */
package com.cydanix.pust.fragment_two.waibulianxiren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AllCompanyPageFragment_ViewBinding implements Unbinder {
    private AllCompanyPageFragment target;

    /**
     * Keeps a reference to the add button so unbind can remove its listener after the fragment
     * field has been cleared.
     */
    private View view2131296343;

    @UiThread
    public AllCompanyPageFragment_ViewBinding(final AllCompanyPageFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view has another type, and it
        // names the field in the message.
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.tvLxrNum = Utils.findRequiredViewAsType(source, R.id.tv_lxr_num, "field 'tvLxrNum'", TextView.class);
        target.recyclerWblxr = Utils.findRequiredViewAsType(source, R.id.recycler_wblxr, "field 'recyclerWblxr'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_add_wblxr, "field 'btAddWblxr' and method 'onViewClicked'");
        target.btAddWblxr = Utils.castView(view, R.id.bt_add_wblxr, "field 'btAddWblxr'", Button.class);
        view2131296343 = view;
        // A debouncing listener, so a burst of taps before it re-enables calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llWodeWaibulxrTop = Utils.findRequiredViewAsType(source, R.id.ll_wode_waibulxr_top, "field 'llWodeWaibulxrTop'", LinearLayout.class);
        target.ivNodateWblxr = Utils.findRequiredViewAsType(source, R.id.iv_nodate_wblxr, "field 'ivNodateWblxr'", ImageView.class);
        target.classHeader = Utils.findRequiredViewAsType(source, R.id.class_header, "field 'classHeader'", ClassicsHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCompanyPageFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewsSearch = null;
        target.tvLxrNum = null;
        target.recyclerWblxr = null;
        target.btAddWblxr = null;
        target.llWodeWaibulxrTop = null;
        target.ivNodateWblxr = null;
        target.classHeader = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
