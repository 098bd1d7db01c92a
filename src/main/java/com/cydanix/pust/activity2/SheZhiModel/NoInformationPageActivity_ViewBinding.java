/*
 * Binds NoInformationPageActivity's annotated fields to their views and routes clicks on the two
 * time rows to onViewClicked, following the ButterKnife binding pattern. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. It keeps the two clickable
 * rows so that unbind can detach their listeners and null the target's fields.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoInformationPageActivity_ViewBinding implements Unbinder {
  private NoInformationPageActivity target;

  private View llStartimeView;
  private View llEndtimeView;

  @UiThread
  public NoInformationPageActivity_ViewBinding(NoInformationPageActivity target) {
    // Binding from an Activity searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInformationPageActivity_ViewBinding(final NoInformationPageActivity target,
                                               View source) {
    this.target = target;

    target.switchWurao = Utils.findRequiredViewAsType(source, R.id.switch_wurao, "field 'switchWurao'", SwitchCompat.class);
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_startime, "field 'llStartime' and method 'onViewClicked'");
    target.llStartime = Utils.castView(view, R.id.ll_startime, "field 'llStartime'", LinearLayout.class);
    llStartimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onViewClicked'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    llEndtimeView = view;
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
    NoInformationPageActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchWurao = null;
    target.tvStartime = null;
    target.llStartime = null;
    target.tvEndtime = null;
    target.llEndtime = null;

    llStartimeView.setOnClickListener(null);
    llStartimeView = null;
    llEndtimeView.setOnClickListener(null);
    llEndtimeView = null;
  }
}
