/*
 * Connects the second publishing screen's fields to views in its layout, looking each up by id and
 * failing if a required view is absent or of the wrong type. Four views, ll_fabutime, ll_neibu,
 * ll_waibu and btn_fabu, also get a debounced click listener that forwards to
 * target.onViewClicked(View). They are kept in fields so unbind can detach them. unbind clears
 * every field and listener, and a second call throws.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class FaBuNoticeContent2PageActivity_ViewBinding implements Unbinder {
  private FaBuNoticeContent2PageActivity target;

  /**
   * Stored click targets, held only so unbind can remove their listeners.
   */
  private View view2131297060;

  private View view2131297120;

  private View view2131297226;

  private View view2131296409;

  @UiThread
  public FaBuNoticeContent2PageActivity_ViewBinding(FaBuNoticeContent2PageActivity target) {
    // Binds against the window's decor view, so ids are searched across the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuNoticeContent2PageActivity_ViewBinding(final FaBuNoticeContent2PageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup keeps the View for listener setup, then
    // castView checks its type for the field.
    View view;
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.llFengmian = Utils.findRequiredViewAsType(source, R.id.ll_fengmian, "field 'llFengmian'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvLuokuandanwei = Utils.findRequiredViewAsType(source, R.id.tv_luokuandanwei, "field 'tvLuokuandanwei'", EditText.class);
    target.llLuokuandanwei = Utils.findRequiredViewAsType(source, R.id.ll_luokuandanwei, "field 'llLuokuandanwei'", LinearLayout.class);
    target.tvFabutime = Utils.findRequiredViewAsType(source, R.id.tv_fabutime, "field 'tvFabutime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fabutime, "field 'llFabutime' and method 'onViewClicked'");
    target.llFabutime = Utils.castView(view, R.id.ll_fabutime, "field 'llFabutime'", LinearLayout.class);
    view2131297060 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread. All four views share one handler, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFaburen = Utils.findRequiredViewAsType(source, R.id.tv_faburen, "field 'tvFaburen'", TextView.class);
    target.llFaburen = Utils.findRequiredViewAsType(source, R.id.ll_faburen, "field 'llFaburen'", LinearLayout.class);
    target.tvNeibu = Utils.findRequiredViewAsType(source, R.id.tv_neibu, "field 'tvNeibu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_neibu, "field 'llNeibu' and method 'onViewClicked'");
    target.llNeibu = Utils.castView(view, R.id.ll_neibu, "field 'llNeibu'", LinearLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaibu = Utils.findRequiredViewAsType(source, R.id.tv_waibu, "field 'tvWaibu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waibu, "field 'llWaibu' and method 'onViewClicked'");
    target.llWaibu = Utils.castView(view, R.id.ll_waibu, "field 'llWaibu'", LinearLayout.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPhoto = Utils.findRequiredViewAsType(source, R.id.rg_photo, "field 'rgPhoto'", RadioGroup.class);
    target.llTishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTishi'", LinearLayout.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rgPhotoLeft = Utils.findRequiredViewAsType(source, R.id.rg_photo_left, "field 'rgPhotoLeft'", RadioGroup.class);
    target.llRgLeftRight = Utils.findRequiredViewAsType(source, R.id.ll_rg_left_right, "field 'llRgLeftRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuNoticeContent2PageActivity target = this.target;
    // target serves as the bound flag: nulling it right away makes any later unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb0 = null;
    target.rb1 = null;
    target.rb3 = null;
    target.llFengmian = null;
    target.gridView = null;
    target.llPhoto = null;
    target.tvLuokuandanwei = null;
    target.llLuokuandanwei = null;
    target.tvFabutime = null;
    target.llFabutime = null;
    target.tvFaburen = null;
    target.llFaburen = null;
    target.tvNeibu = null;
    target.llNeibu = null;
    target.tvWaibu = null;
    target.llWaibu = null;
    target.btnFabu = null;
    target.rgPhoto = null;
    target.llTishi = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rgPhotoLeft = null;
    target.llRgLeftRight = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
