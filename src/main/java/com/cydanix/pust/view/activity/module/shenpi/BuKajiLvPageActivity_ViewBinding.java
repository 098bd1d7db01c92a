/*
 * Binds the activity's views to its fields by id and routes clicks on the month text and the
 * status row to onViewClicked. Both click listeners are DebouncingOnClickListener instances, so a
 * fast second tap is ignored. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.support.annotation.CallSuper;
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

public class BuKajiLvPageActivity_ViewBinding implements Unbinder {
  private BuKajiLvPageActivity target;

  private View tvDataView;

  private View llTjZhuangtaiView;

  @UiThread
  public BuKajiLvPageActivity_ViewBinding(BuKajiLvPageActivity target) {
    // Uses the window's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuKajiLvPageActivity_ViewBinding(final BuKajiLvPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so the layout must contain every bound
    // view.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    // The view is kept so unbind can remove its listener after the target's field is cleared.
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTjType = Utils.findRequiredViewAsType(source, R.id.tv_tj_type, "field 'tvTjType'", TextView.class);
    target.llTjType = Utils.findRequiredViewAsType(source, R.id.ll_tj_type, "field 'llTjType'", LinearLayout.class);
    target.tvTjZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_tj_zhuangtai, "field 'tvTjZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tj_zhuangtai, "field 'llTjZhuangtai' and method 'onViewClicked'");
    target.llTjZhuangtai = Utils.castView(view, R.id.ll_tj_zhuangtai, "field 'llTjZhuangtai'", LinearLayout.class);
    llTjZhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuKajiLvPageActivity target = this.target;
    // A second unbind hits this check because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvTjType = null;
    target.llTjType = null;
    target.tvTjZhuangtai = null;
    target.llTjZhuangtai = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing the listeners stops a click after unbind from reaching the released activity.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    llTjZhuangtaiView.setOnClickListener(null);
    llTjZhuangtaiView = null;
  }
}
