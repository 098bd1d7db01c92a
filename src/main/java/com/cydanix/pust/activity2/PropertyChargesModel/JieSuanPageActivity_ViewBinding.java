/*
 * Binds the views of a JieSuanPageActivity layout into that activity's fields. It also sends
 * clicks on three of those views to the activity's onViewClicked method. The constructor looks up
 * each id under a root view and stores the result in the matching field. For each clickable view
 * it also keeps its own reference and attaches a debouncing listener. unbind undoes this a single
 * time: it nulls every field it set and detaches the listeners.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class JieSuanPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private JieSuanPageActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the two fields
   * below.
   */
  private View llWysfJffsView;

  private View btnQuxiaoView;

  private View btnQuerenshoukuanView;

  @UiThread
  public JieSuanPageActivity_ViewBinding(JieSuanPageActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieSuanPageActivity_ViewBinding(final JieSuanPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class; the quoted text names the field in that message.
    target.tvWysfXzfj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_xzfj, "field 'tvWysfXzfj'", TextView.class);
    target.llWysfXmmc = Utils.findRequiredViewAsType(source, R.id.ll_wysf_xmmc, "field 'llWysfXmmc'", LinearLayout.class);
    target.tvWysfFj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_fj, "field 'tvWysfFj'", TextView.class);
    target.llWysfFj = Utils.findRequiredViewAsType(source, R.id.ll_wysf_fj, "field 'llWysfFj'", LinearLayout.class);
    target.etWysfJfr = Utils.findRequiredViewAsType(source, R.id.et_wysf_jfr, "field 'etWysfJfr'", EditText.class);
    target.llWysfJfr = Utils.findRequiredViewAsType(source, R.id.ll_wysf_jfr, "field 'llWysfJfr'", LinearLayout.class);
    target.tvWysfJffs = Utils.findRequiredViewAsType(source, R.id.tv_wysf_jffs, "field 'tvWysfJffs'", TextView.class);
    // Looked up as a plain View first so the one instance can be cast into the field and also
    // given a listener; the description names both uses because both depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_wysf_jffs, "field 'llWysfJffs' and method 'onViewClicked'");
    target.llWysfJffs = Utils.castView(view, R.id.ll_wysf_jffs, "field 'llWysfJffs'", LinearLayout.class);
    llWysfJffsView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes it; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_quxiao, "field 'btnQuxiao' and method 'onViewClicked'");
    target.btnQuxiao = Utils.castView(view, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    btnQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_querenshoukuan, "field 'btnQuerenshoukuan' and method 'onViewClicked'");
    target.btnQuerenshoukuan = Utils.castView(view, R.id.btn_querenshoukuan, "field 'btnQuerenshoukuan'", Button.class);
    btnQuerenshoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJsBottom = Utils.findRequiredViewAsType(source, R.id.ll_js_bottom, "field 'llJsBottom'", RelativeLayout.class);
    target.tvSfhj = Utils.findRequiredViewAsType(source, R.id.tv_sfhj, "field 'tvSfhj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieSuanPageActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWysfXzfj = null;
    target.llWysfXmmc = null;
    target.tvWysfFj = null;
    target.llWysfFj = null;
    target.etWysfJfr = null;
    target.llWysfJfr = null;
    target.tvWysfJffs = null;
    target.llWysfJffs = null;
    target.recycler = null;
    target.btnQuxiao = null;
    target.btnQuerenshoukuan = null;
    target.llJsBottom = null;
    target.tvSfhj = null;

    // Removing the listeners releases the anonymous classes that hold target.
    llWysfJffsView.setOnClickListener(null);
    llWysfJffsView = null;
    btnQuxiaoView.setOnClickListener(null);
    btnQuxiaoView = null;
    btnQuerenshoukuanView.setOnClickListener(null);
    btnQuerenshoukuanView = null;
  }
}
