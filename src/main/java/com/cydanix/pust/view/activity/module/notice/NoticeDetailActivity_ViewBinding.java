/*
 * Each of the fourteen NoticeDetailActivity fields listed here is set from a required lookup under
 * the root view in the constructor, and set back to null in unbind. No click listeners are
 * attached, so unbind has nothing else to release. The binding must be built after the activity's
 * layout is set, or the first lookup fails.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

/**
 * Assigns the activity's view fields; unbind clears them again.
 */
public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as used up.
   */
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if an id is missing under source or its view is not of the requested class. The quoted
   * field name is the text used in that error.
   */
  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeFaburen = Utils.findRequiredViewAsType(source, R.id.tv_notice_faburen, "field 'tvNoticeFaburen'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    // Both RecyclerViews are only assigned here. Their layout managers and adapters are left to
    // the activity.
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recyclerView, "field 'fileRecyclerView'", RecyclerView.class);
    target.tvNoticeWeidu = Utils.findRequiredViewAsType(source, R.id.tv_notice_weidu, "field 'tvNoticeWeidu'", TextView.class);
    target.tvNoticeYidu = Utils.findRequiredViewAsType(source, R.id.tv_notice_yidu, "field 'tvNoticeYidu'", TextView.class);
    target.tvNoticeDanwei = Utils.findRequiredViewAsType(source, R.id.tv_notice_danwei, "field 'tvNoticeDanwei'", TextView.class);
    target.tvNoticeLuokuantime = Utils.findRequiredViewAsType(source, R.id.tv_notice_luokuantime, "field 'tvNoticeLuokuantime'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvPackUp = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'tvPackUp'", TextView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so the activity must not touch these views once
    // unbound.
    target.tvNoticeTitle = null;
    target.tvNoticeFaburen = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
    target.imgRecyclerView = null;
    target.fileRecyclerView = null;
    target.tvNoticeWeidu = null;
    target.tvNoticeYidu = null;
    target.tvNoticeDanwei = null;
    target.tvNoticeLuokuantime = null;
    target.tvMore = null;
    target.llFile = null;
    target.tvPackUp = null;
    target.moreLl = null;
  }
}
