/*
 * Connects ChoiceWeekPageActivity to its layout. It looks up every annotated view, stores it in
 * the activity's fields and routes taps on the seven row containers to onViewClicked. Each row
 * view is also kept in a private field so that unbind can detach its listener later. The binding
 * is meant to be bound once and unbound once.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChoiceWeekPageActivity_ViewBinding implements Unbinder {
  private ChoiceWeekPageActivity target;

  /**
   * Kept only so unbind can clear the click listeners after the activity's own fields are nulled.
   */
  private View rlTreeview1View;

  private View rlTreeview2View;

  private View rlTreeview3View;

  private View rlTreeview4View;

  private View rlTreeview5View;

  private View rlTreeview6View;

  private View rlTreeview7View;

  /**
   * Binds against the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public ChoiceWeekPageActivity_ViewBinding(ChoiceWeekPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Rows are bound in order 1 to 7, and the shared local view is reused for each row container. A
   * required view missing from the layout makes the ButterKnife lookup throw, naming the field in
   * the given description.
   */
  public ChoiceWeekPageActivity_ViewBinding(final ChoiceWeekPageActivity target, View source) {
    this.target = target;

    View view;
    target.ivYuanNo1 = Utils.findRequiredView(source, R.id.iv_yuan_no1, "field 'ivYuanNo1'");
    target.ivYuanYes1 = Utils.findRequiredView(source, R.id.iv_yuan_yes1, "field 'ivYuanYes1'");
    target.contentText1 = Utils.findRequiredViewAsType(source, R.id.contentText1, "field 'contentText1'", TextView.class);
    // The row container is looked up once as a plain View so that the same instance is both stored
    // in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_treeview1, "field 'rlTreeview1' and method 'onViewClicked'");
    target.rlTreeview1 = Utils.castView(view, R.id.rl_treeview1, "field 'rlTreeview1'", RelativeLayout.class);
    rlTreeview1View = view;
    // ButterKnife's debouncing listener drops a second tap that comes before the first one's
    // handling is re-enabled, so a quick double tap toggles the row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo2 = Utils.findRequiredView(source, R.id.iv_yuan_no2, "field 'ivYuanNo2'");
    target.ivYuanYes2 = Utils.findRequiredView(source, R.id.iv_yuan_yes2, "field 'ivYuanYes2'");
    target.contentText2 = Utils.findRequiredViewAsType(source, R.id.contentText2, "field 'contentText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview2, "field 'rlTreeview2' and method 'onViewClicked'");
    target.rlTreeview2 = Utils.castView(view, R.id.rl_treeview2, "field 'rlTreeview2'", RelativeLayout.class);
    rlTreeview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo3 = Utils.findRequiredView(source, R.id.iv_yuan_no3, "field 'ivYuanNo3'");
    target.ivYuanYes3 = Utils.findRequiredView(source, R.id.iv_yuan_yes3, "field 'ivYuanYes3'");
    target.contentText3 = Utils.findRequiredViewAsType(source, R.id.contentText3, "field 'contentText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview3, "field 'rlTreeview3' and method 'onViewClicked'");
    target.rlTreeview3 = Utils.castView(view, R.id.rl_treeview3, "field 'rlTreeview3'", RelativeLayout.class);
    rlTreeview3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo4 = Utils.findRequiredView(source, R.id.iv_yuan_no4, "field 'ivYuanNo4'");
    target.ivYuanYes4 = Utils.findRequiredView(source, R.id.iv_yuan_yes4, "field 'ivYuanYes4'");
    target.contentText4 = Utils.findRequiredViewAsType(source, R.id.contentText4, "field 'contentText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview4, "field 'rlTreeview4' and method 'onViewClicked'");
    target.rlTreeview4 = Utils.castView(view, R.id.rl_treeview4, "field 'rlTreeview4'", RelativeLayout.class);
    rlTreeview4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo5 = Utils.findRequiredView(source, R.id.iv_yuan_no5, "field 'ivYuanNo5'");
    target.ivYuanYes5 = Utils.findRequiredView(source, R.id.iv_yuan_yes5, "field 'ivYuanYes5'");
    target.contentText5 = Utils.findRequiredViewAsType(source, R.id.contentText5, "field 'contentText5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview5, "field 'rlTreeview5' and method 'onViewClicked'");
    target.rlTreeview5 = Utils.castView(view, R.id.rl_treeview5, "field 'rlTreeview5'", RelativeLayout.class);
    rlTreeview5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo6 = Utils.findRequiredView(source, R.id.iv_yuan_no6, "field 'ivYuanNo6'");
    target.ivYuanYes6 = Utils.findRequiredView(source, R.id.iv_yuan_yes6, "field 'ivYuanYes6'");
    target.contentText6 = Utils.findRequiredViewAsType(source, R.id.contentText6, "field 'contentText6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview6, "field 'rlTreeview6' and method 'onViewClicked'");
    target.rlTreeview6 = Utils.castView(view, R.id.rl_treeview6, "field 'rlTreeview6'", RelativeLayout.class);
    rlTreeview6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYuanNo7 = Utils.findRequiredView(source, R.id.iv_yuan_no7, "field 'ivYuanNo7'");
    target.ivYuanYes7 = Utils.findRequiredView(source, R.id.iv_yuan_yes7, "field 'ivYuanYes7'");
    target.contentText7 = Utils.findRequiredViewAsType(source, R.id.contentText7, "field 'contentText7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treeview7, "field 'rlTreeview7' and method 'onViewClicked'");
    target.rlTreeview7 = Utils.castView(view, R.id.rl_treeview7, "field 'rlTreeview7'", RelativeLayout.class);
    rlTreeview7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the target first, so a second call hits the null check and throws instead of nulling
   * fields twice.
   */
  @Override
  public void unbind() {
    ChoiceWeekPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are not kept alive through them after
    // unbinding.
    target.ivYuanNo1 = null;
    target.ivYuanYes1 = null;
    target.contentText1 = null;
    target.rlTreeview1 = null;
    target.ivYuanNo2 = null;
    target.ivYuanYes2 = null;
    target.contentText2 = null;
    target.rlTreeview2 = null;
    target.ivYuanNo3 = null;
    target.ivYuanYes3 = null;
    target.contentText3 = null;
    target.rlTreeview3 = null;
    target.ivYuanNo4 = null;
    target.ivYuanYes4 = null;
    target.contentText4 = null;
    target.rlTreeview4 = null;
    target.ivYuanNo5 = null;
    target.ivYuanYes5 = null;
    target.contentText5 = null;
    target.rlTreeview5 = null;
    target.ivYuanNo6 = null;
    target.ivYuanYes6 = null;
    target.contentText6 = null;
    target.rlTreeview6 = null;
    target.ivYuanNo7 = null;
    target.ivYuanYes7 = null;
    target.contentText7 = null;
    target.rlTreeview7 = null;

    // Removing the listeners releases the anonymous classes, which hold the final target; the
    // private row references are then cleared as well.
    rlTreeview1View.setOnClickListener(null);
    rlTreeview1View = null;
    rlTreeview2View.setOnClickListener(null);
    rlTreeview2View = null;
    rlTreeview3View.setOnClickListener(null);
    rlTreeview3View = null;
    rlTreeview4View.setOnClickListener(null);
    rlTreeview4View = null;
    rlTreeview5View.setOnClickListener(null);
    rlTreeview5View = null;
    rlTreeview6View.setOnClickListener(null);
    rlTreeview6View = null;
    rlTreeview7View.setOnClickListener(null);
    rlTreeview7View = null;
  }
}
