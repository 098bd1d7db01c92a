/*
 * Wires WoDeBuMengPageFragment to its layout by finding each bound view by id, casting it and
 * storing it in the fragment's fields. It also routes clicks on the add button to onViewClicked.
 * unbind reverses all of this once, setting each field and the listener back to null.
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

public class WoDeBuMengPageFragment_ViewBinding implements Unbinder {
  private WoDeBuMengPageFragment target;

  /**
   * The add button is kept here so that unbind can detach its click listener.
   */
  private View btAddWblxrView;

  @UiThread
  public WoDeBuMengPageFragment_ViewBinding(final WoDeBuMengPageFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvLxrNum = Utils.findRequiredViewAsType(source, R.id.tv_lxr_num, "field 'tvLxrNum'", TextView.class);
    target.recyclerWblxr = Utils.findRequiredViewAsType(source, R.id.recycler_wblxr, "field 'recyclerWblxr'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.bt_add_wblxr, "field 'btAddWblxr' and method 'onViewClicked'");
    target.btAddWblxr = Utils.castView(view, R.id.bt_add_wblxr, "field 'btAddWblxr'", Button.class);
    btAddWblxrView = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap opens
    // the activity only once.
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
    WoDeBuMengPageFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listener drops the button's reference to the fragment through target.
    btAddWblxrView.setOnClickListener(null);
    btAddWblxrView = null;
  }
}
