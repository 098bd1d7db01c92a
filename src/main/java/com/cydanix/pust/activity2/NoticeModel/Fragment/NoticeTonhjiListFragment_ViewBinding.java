/*
 * Finds the fragment's four views by id in the inflated layout and assigns them to its fields,
 * then clears those fields again on unbind.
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

public class NoticeTonhjiListFragment_ViewBinding implements Unbinder {
    private NoticeTonhjiListFragment target;

    @UiThread
    public NoticeTonhjiListFragment_ViewBinding(NoticeTonhjiListFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of a different type fails here, with the
        // quoted field description used in the error.
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.rvListNews = Utils.findRequiredViewAsType(source, R.id.rv_list_news, "field 'rvListNews'", RecyclerView.class);
        target.refreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.refreshLayout_news, "field 'refreshLayoutNews'", SmartRefreshLayout.class);
        target.stationbitmapImgNews = Utils.findRequiredViewAsType(source, R.id.stationbitmap_img_news, "field 'stationbitmapImgNews'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeTonhjiListFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets the fragment's callbacks detect, by checking for null,
        // that the view has been destroyed.
        target.etNewsSearch = null;
        target.rvListNews = null;
        target.refreshLayoutNews = null;
        target.stationbitmapImgNews = null;
    }
}
