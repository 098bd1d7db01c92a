/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * routes clicks on the add button to onViewClicked. unbind reverses both steps and may be called
 * once only.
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

public class WoDePageFragment_ViewBinding implements Unbinder {
  private WoDePageFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btAddWblxrView;

  @UiThread
  public WoDePageFragment_ViewBinding(final WoDePageFragment target, View source) {
    this.target = target;

    View view;
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvLxrNum = Utils.findRequiredViewAsType(source, R.id.tv_lxr_num, "field 'tvLxrNum'", TextView.class);
    target.recyclerWblxr = Utils.findRequiredViewAsType(source, R.id.recycler_wblxr, "field 'recyclerWblxr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_wblxr, "field 'btAddWblxr' and method 'onViewClicked'");
    target.btAddWblxr = Utils.castView(view, R.id.bt_add_wblxr, "field 'btAddWblxr'", Button.class);
    btAddWblxrView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so one tap opens
    // the add screen only once.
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
    WoDePageFragment target = this.target;
    // A second unbind throws, because the target reference is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from keeping the destroyed views alive; the
    // fragment's callbacks check refreshLayout for this null.
    target.etNewsSearch = null;
    target.tvLxrNum = null;
    target.recyclerWblxr = null;
    target.btAddWblxr = null;
    target.llWodeWaibulxrTop = null;
    target.ivNodateWblxr = null;
    target.classHeader = null;
    target.refreshLayout = null;

    // Removes the listener so the button no longer refers back to the fragment.
    btAddWblxrView.setOnClickListener(null);
    btAddWblxrView = null;
  }
}
