/*
 * Links NoticeDetailActivity's eleven @BindView fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each id under the given root and casts it to the
 * field type; if a view is missing or of the wrong type, ButterKnife throws with a message naming
 * the field. unbind sets every field back to null and can run once per binding.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeFaburen = Utils.findRequiredViewAsType(source, R.id.tv_notice_faburen, "field 'tvNoticeFaburen'", TextView.class);
    target.tvNoticeYidu = Utils.findRequiredViewAsType(source, R.id.tv_notice_yidu, "field 'tvNoticeYidu'", TextView.class);
    target.tvNoticeWeidu = Utils.findRequiredViewAsType(source, R.id.tv_notice_weidu, "field 'tvNoticeWeidu'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.imNotice = Utils.findRequiredViewAsType(source, R.id.im_notice, "field 'imNotice'", ImageView.class);
    target.im1Notice = Utils.findRequiredViewAsType(source, R.id.im1_notice, "field 'im1Notice'", ImageView.class);
    target.im2Notice = Utils.findRequiredViewAsType(source, R.id.im2_notice, "field 'im2Notice'", ImageView.class);
    target.tvNoticeDanwei = Utils.findRequiredViewAsType(source, R.id.tv_notice_danwei, "field 'tvNoticeDanwei'", TextView.class);
    target.tvNoticeLuokuantime = Utils.findRequiredViewAsType(source, R.id.tv_notice_luokuantime, "field 'tvNoticeLuokuantime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.tvNoticeTitle = null;
    target.tvNoticeFaburen = null;
    target.tvNoticeYidu = null;
    target.tvNoticeWeidu = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
    target.imNotice = null;
    target.im1Notice = null;
    target.im2Notice = null;
    target.tvNoticeDanwei = null;
    target.tvNoticeLuokuantime = null;
  }
}
