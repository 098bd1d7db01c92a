/*
 * Fills NoticeSeeListFragment's search box, list, refresh container and empty-state image from its
 * inflated layout, and nulls them again in unbind. The fragment's network callbacks and event
 * handler check these fields for null to detect that its view is gone.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeSeeListFragment_ViewBinding implements Unbinder {
  private NoticeSeeListFragment target;

  @UiThread
  public NoticeSeeListFragment_ViewBinding(NoticeSeeListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all four.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.rvListNews = Utils.findRequiredViewAsType(source, R.id.rv_list_news, "field 'rvListNews'", RecyclerView.class);
    target.refreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.refreshLayout_news, "field 'refreshLayoutNews'", SmartRefreshLayout.class);
    target.stationbitmapImgNews = Utils.findRequiredViewAsType(source, R.id.stationbitmap_img_news, "field 'stationbitmapImgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSeeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.etNewsSearch = null;
    target.rvListNews = null;
    target.refreshLayoutNews = null;
    target.stationbitmapImgNews = null;
  }
}
