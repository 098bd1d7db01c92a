/*
 * Links ChaobiaoFragment's view fields to the inflated layout and sends clicks on the equipment
 * row to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChaobiaoFragment_ViewBinding implements Unbinder {
  private ChaobiaoFragment target;

  private View llTaskChaobiaoView;

  @UiThread
  public ChaobiaoFragment_ViewBinding(final ChaobiaoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, naming the field in the
    // message.
    target.tvTaskChaobiao = Utils.findRequiredViewAsType(source, R.id.tv_task_chaobiao, "field 'tvTaskChaobiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_chaobiao, "field 'llTaskChaobiao' and method 'onViewClicked'");
    target.llTaskChaobiao = Utils.castView(view, R.id.ll_task_chaobiao, "field 'llTaskChaobiao'", LinearLayout.class);
    // Kept so that unbind can still remove the click listener after the fragment's own field has
    // been set to null.
    llTaskChaobiaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChaobiaoFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskChaobiao = null;
    target.llTaskChaobiao = null;
    target.recycler = null;
    target.refreshLayout = null;

    llTaskChaobiaoView.setOnClickListener(null);
    llTaskChaobiaoView = null;
  }
}
