/*
 * Connects a MyFragment to the views inside a given root view and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. Seven of these views also get a click listener that forwards to the fragment's single
 * onViewClicked(View), so that method must tell them apart by the view passed in. Those seven
 * views are also kept here so that unbind can detach their listeners. Construction must come first
 * and unbind may run at most once, after which the fragment's view fields are null.
 */
package com.cydanix.pust.fragment_two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private MyFragment target;

  /**
   * References to the clickable views, kept only so unbind can clear their listeners; the
   * fragment's own fields are nulled separately.
   */
  private View toolbarLeftImgView;
  private View tvNameMyView;
  private View llTopMyView;
  private View llMyQiyeView;
  private View llMyShareView;
  private View llMyShezhiView;
  private View llMyIdcardView;

  /**
   * Must run on the UI thread. Each lookup fails with an exception naming the field if its id is
   * missing from source, so the layout must contain all thirteen ids.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that the same instance can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick; every
    // clickable view here reaches the same handler with itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.ivHeadMy = Utils.findRequiredViewAsType(source, R.id.iv_head_my, "field 'ivHeadMy'", CircleImageView.class);
    target.tvLlNameMy = Utils.findRequiredViewAsType(source, R.id.tv_ll_name_my, "field 'tvLlNameMy'", TextView.class);
    target.llHeadMy = Utils.findRequiredViewAsType(source, R.id.ll_head_my, "field 'llHeadMy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name_my, "field 'tvNameMy' and method 'onViewClicked'");
    target.tvNameMy = Utils.castView(view, R.id.tv_name_my, "field 'tvNameMy'", TextView.class);
    tvNameMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiyeMy = Utils.findRequiredViewAsType(source, R.id.tv_qiye_my, "field 'tvQiyeMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_my, "field 'llTopMy' and method 'onViewClicked'");
    target.llTopMy = Utils.castView(view, R.id.ll_top_my, "field 'llTopMy'", LinearLayout.class);
    llTopMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_qiye, "field 'llMyQiye' and method 'onViewClicked'");
    target.llMyQiye = Utils.castView(view, R.id.ll_my_qiye, "field 'llMyQiye'", LinearLayout.class);
    llMyQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_share, "field 'llMyShare' and method 'onViewClicked'");
    target.llMyShare = Utils.castView(view, R.id.ll_my_share, "field 'llMyShare'", LinearLayout.class);
    llMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shezhi, "field 'llMyShezhi' and method 'onViewClicked'");
    target.llMyShezhi = Utils.castView(view, R.id.ll_my_shezhi, "field 'llMyShezhi'", LinearLayout.class);
    llMyShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_idcard, "field 'llMyIdcard' and method 'onViewClicked'");
    target.llMyIdcard = Utils.castView(view, R.id.ll_my_idcard, "field 'llMyIdcard'", LinearLayout.class);
    llMyIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'", TextView.class);
    target.toolbarCenterTv = Utils.findRequiredViewAsType(source, R.id.toolbar_center_tv, "field 'toolbarCenterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the fragment can still be reached below; a
    // second call finds null and throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.ivHeadMy = null;
    target.tvLlNameMy = null;
    target.llHeadMy = null;
    target.tvNameMy = null;
    target.tvQiyeMy = null;
    target.llTopMy = null;
    target.llMyQiye = null;
    target.llMyShare = null;
    target.llMyShezhi = null;
    target.llMyIdcard = null;
    target.toolbarLeftTv = null;
    target.toolbarCenterTv = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment, which they
    // reach through the captured target.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    tvNameMyView.setOnClickListener(null);
    tvNameMyView = null;
    llTopMyView.setOnClickListener(null);
    llTopMyView = null;
    llMyQiyeView.setOnClickListener(null);
    llMyQiyeView = null;
    llMyShareView.setOnClickListener(null);
    llMyShareView = null;
    llMyShezhiView.setOnClickListener(null);
    llMyShezhiView = null;
    llMyIdcardView.setOnClickListener(null);
    llMyIdcardView = null;
  }
}
