/*
 * Binds KaoqingSettingFragment's view fields by resource id and sends clicks on the two time rows
 * to its onViewClicked. ButterKnife.bind finds this class by its name. The constructor fills the
 * fields. unbind, called from onDestroyView, sets them back to null and detaches the listeners.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.SwitchButton;

/** @noinspection ALL*/
public class KaoqingSettingFragment_ViewBinding implements Unbinder {
  private KaoqingSettingFragment target;

  /**
   * Kept so unbind can detach this row's listener.
   */
  private View sbqTimeClickView;

  private View xbhTimeClickView;

  @UiThread
  public KaoqingSettingFragment_ViewBinding(final KaoqingSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_jsdk, "field 'mSwitchButton'", SwitchButton.class);
    // llBcsz gets a field only, with no click handler.
    target.llBcsz = Utils.findRequiredViewAsType(source, R.id.ll_bcsz, "field 'llBcsz'", LinearLayout.class);
    target.tvSbqTime = Utils.findRequiredViewAsType(source, R.id.tv_sbq_time, "field 'tvSbqTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sbq_time, "field 'llSbqTime' and method 'onViewClicked'");
    target.llSbqTime = Utils.castView(view, R.id.ll_sbq_time, "field 'llSbqTime'", LinearLayout.class);
    sbqTimeClickView = view;
    // Debounced, so several taps in quick succession do not open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXbhTime = Utils.findRequiredViewAsType(source, R.id.tv_xbh_time, "field 'tvXbhTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xbh_time, "field 'llXbhTime' and method 'onViewClicked'");
    target.llXbhTime = Utils.castView(view, R.id.ll_xbh_time, "field 'llXbhTime'", LinearLayout.class);
    xbhTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaoqingSettingFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.llBcsz = null;
    target.tvSbqTime = null;
    target.llSbqTime = null;
    target.tvXbhTime = null;
    target.llXbhTime = null;

    sbqTimeClickView.setOnClickListener(null);
    sbqTimeClickView = null;
    xbhTimeClickView.setOnClickListener(null);
    xbhTimeClickView = null;
  }
}
