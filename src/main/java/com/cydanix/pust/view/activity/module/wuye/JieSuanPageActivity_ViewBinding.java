/*
 * Binds the views of a JieSuanPageActivity layout into the activity's fields. Clicks on the
 * llWysfJffs row and on the btnQuxiao and btnQuerenshoukuan buttons all go to the activity's
 * single onViewClicked method, through debouncing listeners. The constructor looks up every view
 * from the source root and fails if an id is absent or has the wrong type. It keeps the three
 * clickable views so that unbind can later detach their listeners. unbind may run only once, and
 * it leaves the activity's bound fields and the kept views null.
 */
package com.cydanix.pust.view.activity.module.wuye;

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
  private JieSuanPageActivity target;

  private View view2131297428;

  private View view2131296439;

  private View view2131296438;

  /**
   * Searches the activity window's decor view, so the content layout must already be set before
   * this constructor runs.
   */
  public JieSuanPageActivity_ViewBinding(JieSuanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JieSuanPageActivity_ViewBinding(final JieSuanPageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView finds it and castView types it. The same
    // instance is then stored in the activity field, kept in a view field and given a listener.
    View view;
    target.tvWysfXzfj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_xzfj, "field 'tvWysfXzfj'", TextView.class);
    target.llWysfXmmc = Utils.findRequiredViewAsType(source, R.id.ll_wysf_xmmc, "field 'llWysfXmmc'", LinearLayout.class);
    target.tvWysfFj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_fj, "field 'tvWysfFj'", TextView.class);
    target.llWysfFj = Utils.findRequiredViewAsType(source, R.id.ll_wysf_fj, "field 'llWysfFj'", LinearLayout.class);
    target.etWysfJfr = Utils.findRequiredViewAsType(source, R.id.et_wysf_jfr, "field 'etWysfJfr'", EditText.class);
    target.llWysfJfr = Utils.findRequiredViewAsType(source, R.id.ll_wysf_jfr, "field 'llWysfJfr'", LinearLayout.class);
    target.tvWysfJffs = Utils.findRequiredViewAsType(source, R.id.tv_wysf_jffs, "field 'tvWysfJffs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysf_jffs, "field 'llWysfJffs' and method 'onViewClicked'");
    target.llWysfJffs = Utils.castView(view, R.id.ll_wysf_jffs, "field 'llWysfJffs'", LinearLayout.class);
    // Kept so unbind can remove this listener, because unbind nulls the activity's own field
    // first.
    view2131297428 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same method, which must tell them apart
        // by that view.
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_quxiao, "field 'btnQuxiao' and method 'onViewClicked'");
    target.btnQuxiao = Utils.castView(view, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_querenshoukuan, "field 'btnQuerenshoukuan' and method 'onViewClicked'");
    target.btnQuerenshoukuan = Utils.castView(view, R.id.btn_querenshoukuan, "field 'btnQuerenshoukuan'", Button.class);
    view2131296438 = view;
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
  public void unbind() {
    JieSuanPageActivity target = this.target;
    // A second call throws because target is nulled just below, so bindings cannot be cleared
    // twice silently.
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

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
