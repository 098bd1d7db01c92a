/*
 * ButterKnife binding for the activity. The constructor looks up each view by id under the given
 * root, the window decor view by default. It assigns each view to the matching activity field and
 * routes clicks on btn_chaobiao through a debouncing listener to onViewClicked. unbind clears
 * those fields and the listener.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChaoBiaoDetailPageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as already cleared.
     */
    private ChaoBiaoDetailPageActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnChaobiaoView;

    @UiThread
    public ChaoBiaoDetailPageActivity_ViewBinding(ChaoBiaoDetailPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChaoBiaoDetailPageActivity_ViewBinding(final ChaoBiaoDetailPageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has a different view type; the
        // text names the field in that error.
        target.tvSbcode = Utils.findRequiredViewAsType(source, R.id.tv_sbcode, "field 'tvSbcode'", TextView.class);
        target.tvSbname = Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvSbname'", TextView.class);
        target.tvSbweizhi = Utils.findRequiredViewAsType(source, R.id.tv_sbweizhi, "field 'tvSbweizhi'", TextView.class);
        target.tvShangcidushu = Utils.findRequiredViewAsType(source, R.id.tv_shangcidushu, "field 'tvShangcidushu'", TextView.class);
        target.etBencidushu = Utils.findRequiredViewAsType(source, R.id.et_bencidushu, "field 'etBencidushu'", EditText.class);
        target.etYongshuiliang = Utils.findRequiredViewAsType(source, R.id.et_yongshuiliang, "field 'etYongshuiliang'", TextView.class);
        // The button is looked up once, cast for the field, and kept for unbind, and its click
        // listener calls onViewClicked.
        View view = Utils.findRequiredView(source, R.id.btn_chaobiao, "field 'btnChaobiao' and method 'onViewClicked'");
        target.btnChaobiao = Utils.castView(view, R.id.btn_chaobiao, "field 'btnChaobiao'", Button.class);
        btnChaobiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYongliang = Utils.findRequiredViewAsType(source, R.id.tv_yongliang, "field 'tvYongliang'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChaoBiaoDetailPageActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSbcode = null;
        target.tvSbname = null;
        target.tvSbweizhi = null;
        target.tvShangcidushu = null;
        target.etBencidushu = null;
        target.etYongshuiliang = null;
        target.btnChaobiao = null;
        target.tvYongliang = null;
        target.tvCount = null;
        target.rvImg = null;

        // Removing the listener drops the listener's reference back to the activity.
        btnChaobiaoView.setOnClickListener(null);
        btnChaobiaoView = null;
    }
}
