/*
 * Binds the activity's annotated views for ButterKnife. The constructor finds each view by id
 * under the source view, assigns it to the target's field, and hooks the two clickable views to
 * onViewClicked. unbind nulls those fields and detaches the listeners. Binding must happen after
 * the layout is set, because the views are looked up in the existing hierarchy.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class WaiBuFanWei0PageActivity_ViewBinding implements Unbinder {
  private WaiBuFanWei0PageActivity target;

  /**
   * Both clickable views are held here so unbind can remove their listeners.
   */
  private View view2131298517;

  private View view2131296438;

  @UiThread
  public WaiBuFanWei0PageActivity_ViewBinding(WaiBuFanWei0PageActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiBuFanWei0PageActivity_ViewBinding(WaiBuFanWei0PageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_wbfw1, "field 'tvWbfw1' and method 'onViewClicked'");
    target.tvWbfw1 = Utils.castView(view, R.id.tv_wbfw1, "field 'tvWbfw1'", TextView.class);
    view2131298517 = view;
    // ButterKnife's debouncing listener forwards the click to the activity through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWbfw1 = Utils.findRequiredViewAsType(source, R.id.recycler_wbfw1, "field 'recyclerWbfw1'", RecyclerView.class);
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvWbfsfwTitle = Utils.findRequiredViewAsType(source, R.id.tv_wbfsfw_title, "field 'tvWbfsfwTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wbxz, "field 'btnWbxz' and method 'onViewClicked'");
    target.btnWbxz = Utils.castView(view, R.id.btn_wbxz, "field 'btnWbxz'", Button.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiBuFanWei0PageActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbfw1 = null;
    target.recyclerWbfw1 = null;
    target.etNewsSearch = null;
    target.llSearch = null;
    target.tvWbfsfwTitle = null;
    target.btnWbxz = null;

    view2131298517.setOnClickListener(null);
    view2131298517 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
