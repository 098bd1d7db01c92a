/*
 * Connects the fragment's @BindView fields and its onViewClicked handler to the inflated layout,
 * then clears them on unbind. The constructor looks up each view by id and assigns it to the
 * matching fragment field. It attaches click listeners only to the department and month rows, each
 * forwarding to onViewClicked. unbind nulls every field and detaches both listeners, and can run
 * only once.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Built by ButterKnife.bind in onCreateView and kept by the fragment as its Unbinder.
 */
public class PaiBanHistoryMonthListFragment_ViewBinding implements Unbinder {
  private PaiBanHistoryMonthListFragment target;

  /**
   * The two clickable rows are held here so unbind can detach their listeners.
   */
  private View llDepPblistView;
  private View llDatePblisView;

  @UiThread
  public PaiBanHistoryMonthListFragment_ViewBinding(final PaiBanHistoryMonthListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong view
    // type, naming the field in its message.
    target.tvDepPblist = Utils.findRequiredViewAsType(source, R.id.tv_dep_pblist, "field 'tvDepPblist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dep_pblist, "field 'llDepPblist' and method 'onViewClicked'");
    target.llDepPblist = Utils.castView(view, R.id.ll_dep_pblist, "field 'llDepPblist'", LinearLayout.class);
    llDepPblistView = view;
    // DebouncingOnClickListener drops a tap that arrives while the previous one is still being
    // handled, and passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypePblist = Utils.findRequiredViewAsType(source, R.id.tv_type_pblist, "field 'tvTypePblist'", TextView.class);
    target.llTypePblis = Utils.findRequiredViewAsType(source, R.id.ll_type_pblis, "field 'llTypePblis'", LinearLayout.class);
    target.recyclerPblist = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerPblist'", RecyclerView.class);
    target.tvDatePblist = Utils.findRequiredViewAsType(source, R.id.tv_date_pblist, "field 'tvDatePblist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_pblis, "field 'llDatePblis' and method 'onViewClicked'");
    target.llDatePblis = Utils.castView(view, R.id.ll_date_pblis, "field 'llDatePblis'", LinearLayout.class);
    llDatePblisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classHeader = Utils.findRequiredViewAsType(source, R.id.class_header, "field 'classHeader'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanHistoryMonthListFragment target = this.target;
    // A second unbind fails with IllegalStateException because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulled fields are what the fragment's refreshLayout null checks detect after the view
    // is destroyed.
    target.tvDepPblist = null;
    target.llDepPblist = null;
    target.tvTypePblist = null;
    target.llTypePblis = null;
    target.recyclerPblist = null;
    target.tvDatePblist = null;
    target.llDatePblis = null;
    target.classHeader = null;
    target.refreshLayout = null;

    // Detaching the listeners means the row views no longer hold a reference back to the fragment.
    llDepPblistView.setOnClickListener(null);
    llDepPblistView = null;
    llDatePblisView.setOnClickListener(null);
    llDatePblisView = null;
  }
}
