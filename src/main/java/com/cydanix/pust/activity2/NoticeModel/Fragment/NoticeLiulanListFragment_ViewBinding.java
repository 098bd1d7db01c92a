/*
 * Finds the fragment's list, refresh layout and placeholder image in the inflated view, failing if
 * any is missing or of the wrong type, and assigns them to its fields. unbind sets those fields
 * back to null, which the fragment's network callbacks test to detect a destroyed view.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeLiulanListFragment_ViewBinding implements Unbinder {
    private NoticeLiulanListFragment target;

    @UiThread
    public NoticeLiulanListFragment_ViewBinding(NoticeLiulanListFragment target, View source) {
        this.target = target;

        target.rvListNews = Utils.findRequiredViewAsType(source, R.id.rv_list_news, "field 'rvListNews'", RecyclerView.class);
        target.refreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.refreshLayout_news, "field 'refreshLayoutNews'", SmartRefreshLayout.class);
        target.stationbitmapImgNews = Utils.findRequiredViewAsType(source, R.id.stationbitmap_img_news, "field 'stationbitmapImgNews'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeLiulanListFragment target = this.target;
        // Since the first unbind clears target, a second call on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvListNews = null;
        target.refreshLayoutNews = null;
        target.stationbitmapImgNews = null;
    }
}
