/*
 * Looks up views in a fragment's inflated layout, stores them in the fragment's fields, and later
 * releases them. The constructor resolves each view by id from the source view. It also attaches
 * click listeners to the two rows that forward to the fragment's onViewClicked. Calling unbind
 * once clears every field and detaches both listeners; a second call throws.
 */
package com.cydanix.pust.activity2.PropertyChargesModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WuYeShouFeiPageFragment_ViewBinding implements Unbinder {
    private WuYeShouFeiPageFragment target;

    /**
     * These keep the two clickable rows so that unbind can remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View wysfXzfjView, wysfJfztView;

    @UiThread
    public WuYeShouFeiPageFragment_ViewBinding(final WuYeShouFeiPageFragment target, View source) {
        this.target = target;

        target.tvWysfXzfj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_xzfj, "field 'tvWysfXzfj'", TextView.class);

        View view;
        // The descriptive string is used only in the error raised when the id is missing from the
        // layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.ll_wysf_xzfj, "field 'llWysfXzfj' and method 'onViewClicked'");
        target.llWysfXzfj = Utils.castView(view, R.id.ll_wysf_xzfj, "field 'llWysfXzfj'", LinearLayout.class);
        wysfXzfjView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the row
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows call this same handler and pass the tapped view, so the handler can
                // tell the two rows apart.
                target.onViewClicked(p0);
            }
        });
        target.tvWysfJfzt = Utils.findRequiredViewAsType(source, R.id.tv_wysf_jfzt, "field 'tvWysfJfzt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wysf_jfzt, "field 'llWysfJfzt' and method 'onViewClicked'");
        target.llWysfJfzt = Utils.castView(view, R.id.ll_wysf_jfzt, "field 'llWysfJfzt'", LinearLayout.class);
        wysfJfztView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are only assigned to the fragment's fields; none of them gets a
        // listener.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvSkQian = Utils.findRequiredViewAsType(source, R.id.tv_sk_qian, "field 'tvSkQian'", TextView.class);
        target.rlYijiao = Utils.findRequiredViewAsType(source, R.id.rl_yijiao, "field 'rlYijiao'", RelativeLayout.class);
        target.checkboxQx = Utils.findRequiredViewAsType(source, R.id.checkbox_qx, "field 'checkboxQx'", CheckBox.class);
        target.tvWeijiaoQian = Utils.findRequiredViewAsType(source, R.id.tv_weijiao_qian, "field 'tvWeijiaoQian'", TextView.class);
        target.btnJiesuan = Utils.findRequiredViewAsType(source, R.id.btn_jiesuan, "field 'btnJiesuan'", Button.class);
        target.rlWeijiao = Utils.findRequiredViewAsType(source, R.id.rl_weijiao, "field 'rlWeijiao'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WuYeShouFeiPageFragment target = this.target;
        // The cleared target acts as the marker that unbinding has already run, so a repeated call
        // fails here instead of failing later on the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWysfXzfj = null;
        target.llWysfXzfj = null;
        target.tvWysfJfzt = null;
        target.llWysfJfzt = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.tvSkQian = null;
        target.rlYijiao = null;
        target.checkboxQx = null;
        target.tvWeijiaoQian = null;
        target.btnJiesuan = null;
        target.rlWeijiao = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the row
        // views no longer reference it.
        wysfXzfjView.setOnClickListener(null);
        wysfXzfjView = null;
        wysfJfztView.setOnClickListener(null);
        wysfJfztView = null;
    }
}
