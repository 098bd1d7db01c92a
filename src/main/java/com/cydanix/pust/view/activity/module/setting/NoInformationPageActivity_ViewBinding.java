/*
 * Connects NoInformationPageActivity's fields to the views of its layout and routes clicks on the
 * two time rows to its onViewClicked. The constructor looks up each view by id under the given
 * root. It keeps the two clickable rows so that unbind can detach their listeners and clear every
 * field it set on the activity.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.SwitchButton;

public class NoInformationPageActivity_ViewBinding implements Unbinder {
  private NoInformationPageActivity target;

  /**
   * Holds the start row, and the next field the end row, so unbind can remove the click listeners
   * set here.
   */
  private View view2131297387;

  private View view2131297317;

  public NoInformationPageActivity_ViewBinding(NoInformationPageActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoInformationPageActivity_ViewBinding(final NoInformationPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.switchWurao = Utils.findRequiredViewAsType(source, R.id.switch_wurao, "field 'switchWurao'", SwitchButton.class);
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startime, "field 'llStartime' and method 'onViewClicked'");
    target.llStartime = Utils.castView(view, R.id.ll_startime, "field 'llStartime'", LinearLayout.class);
    view2131297387 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onViewClicked'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoInformationPageActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchWurao = null;
    target.tvStartime = null;
    target.llStartime = null;
    target.tvEndtime = null;
    target.llEndtime = null;

    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
