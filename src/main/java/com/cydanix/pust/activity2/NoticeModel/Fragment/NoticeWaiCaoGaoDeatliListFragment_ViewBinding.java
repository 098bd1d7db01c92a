/*
 * Assigns the fragment's four view fields from views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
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

public class NoticeWaiCaoGaoDeatliListFragment_ViewBinding implements Unbinder {
  private NoticeWaiCaoGaoDeatliListFragment target;

  @UiThread
  public NoticeWaiCaoGaoDeatliListFragment_ViewBinding(NoticeWaiCaoGaoDeatliListFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or of another type; the quoted field name appears in that error.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.rvListNews = Utils.findRequiredViewAsType(source, R.id.rv_list_news, "field 'rvListNews'", RecyclerView.class);
    target.refreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.refreshLayout_news, "field 'refreshLayoutNews'", SmartRefreshLayout.class);
    target.stationbitmapImgNews = Utils.findRequiredViewAsType(source, R.id.stationbitmap_img_news, "field 'stationbitmapImgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeWaiCaoGaoDeatliListFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.rvListNews = null;
    target.refreshLayoutNews = null;
    target.stationbitmapImgNews = null;
  }
}
