/*
 * Binds the range screen's summary TextView and confirm Button to their fields and routes clicks
 * on both to onViewClicked, which tells them apart by view id. Both views are kept so unbind can
 * remove their listeners after nulling the fields. A second unbind throws.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class WaiBuFanWeiPageActivity_ViewBinding implements Unbinder {
  private WaiBuFanWeiPageActivity target;

  private View tvWbfw1Click;
  private View btnWbxzClick;

  public WaiBuFanWeiPageActivity_ViewBinding(WaiBuFanWeiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaiBuFanWeiPageActivity_ViewBinding(final WaiBuFanWeiPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wbfw1, "field 'tvWbfw1' and method 'onViewClicked'");
    target.tvWbfw1 = Utils.castView(view, R.id.tv_wbfw1, "field 'tvWbfw1'", TextView.class);
    tvWbfw1Click = view;
    // The debouncing listener drops a tap that follows too closely after one already handled, so
    // one double tap cannot, for example, start the review screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wbxz, "field 'btnWbxz' and method 'onViewClicked'");
    target.btnWbxz = Utils.castView(view, R.id.btn_wbxz, "field 'btnWbxz'", Button.class);
    btnWbxzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WaiBuFanWeiPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbfw1 = null;
    target.btnWbxz = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    tvWbfw1Click.setOnClickListener(null);
    tvWbfw1Click = null;
    btnWbxzClick.setOnClickListener(null);
    btnWbxzClick = null;
  }
}
