/*
 * Fills the fragment's four bound view fields from the inflated root view and clears them again on
 * unbind. Each lookup by id throws if the view is missing or has another type, so the layout must
 * contain all four ids.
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

public class NoticeNeiCaoGaoDeatliListFragment_ViewBinding implements Unbinder {
  private NoticeNeiCaoGaoDeatliListFragment target;

  @UiThread
  public NoticeNeiCaoGaoDeatliListFragment_ViewBinding(NoticeNeiCaoGaoDeatliListFragment target,
      View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.rvListNews = Utils.findRequiredViewAsType(source, R.id.rv_list_news, "field 'rvListNews'", RecyclerView.class);
    target.refreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.refreshLayout_news, "field 'refreshLayoutNews'", SmartRefreshLayout.class);
    target.stationbitmapImgNews = Utils.findRequiredViewAsType(source, R.id.stationbitmap_img_news, "field 'stationbitmapImgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNeiCaoGaoDeatliListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null; nulling the fields is
    // what lets the fragment's callbacks detect a destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.rvListNews = null;
    target.refreshLayoutNews = null;
    target.stationbitmapImgNews = null;
  }
}
