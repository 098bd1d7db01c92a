/*
 * Binds and releases the search field of NoticeWaiDeatliListFragment: ButterKnife.bind in the
 * fragment's onCreateView constructs this, and unbind, called from onDestroyView, clears the field
 * and the target.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeWaiDeatliListFragment_ViewBinding implements Unbinder {
    private NoticeWaiDeatliListFragment target;

    @UiThread
    public NoticeWaiDeatliListFragment_ViewBinding(NoticeWaiDeatliListFragment target, View source) {
        this.target = target;

        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeWaiDeatliListFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewsSearch = null;
    }
}
