/*
 * Connects the views of DengJiJlvPageActivity to its fields and the date row's click to
 * onViewClicked, and undoes both in unbind. The constructor looks each view up by id under the
 * given root. unbind clears the fields and the listener and can run only once.
 */
package com.cydanix.pust.activity2.GoInModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class DengJiJlvPageActivity_ViewBinding implements Unbinder {
  private DengJiJlvPageActivity target;

  private View llTimeDjjvView;

  @UiThread
  public DengJiJlvPageActivity_ViewBinding(DengJiJlvPageActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengJiJlvPageActivity_ViewBinding(final DengJiJlvPageActivity target, View source) {
    this.target = target;

    View view;
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvTimeDjjv = Utils.findRequiredViewAsType(source, R.id.tv_time_djjv, "field 'tvTimeDjjv'", TextView.class);
    // The date row is both a bound field and the click source, so it is looked up once and kept in
    // llTimeDjjvView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_time_djjv, "field 'llTimeDjjv' and method 'onViewClicked'");
    target.llTimeDjjv = Utils.castView(view, R.id.ll_time_djjv, "field 'llTimeDjjv'", LinearLayout.class);
    llTimeDjjvView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DengJiJlvPageActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvTimeDjjv = null;
    target.llTimeDjjv = null;
    target.recycler = null;

    // Removing the listener drops its hold on the activity.
    llTimeDjjvView.setOnClickListener(null);
    llTimeDjjvView = null;
  }
}
