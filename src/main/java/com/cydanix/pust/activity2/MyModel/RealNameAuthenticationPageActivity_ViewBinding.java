/*
 * Finds the authentication screen's views inside a root view, stores each on the activity's
 * fields, and sends clicks on the address row, both ID card images and the submit button to the
 * activity's single onViewClicked handler. A constructor runs once on the UI thread. unbind may
 * then be called once to null the activity's fields and detach the four listeners, whose views are
 * kept in the view fields for that purpose.
 */
package com.cydanix.pust.activity2.MyModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class RealNameAuthenticationPageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private RealNameAuthenticationPageActivity target;

    /**
     * Each of these four fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view2131297493;
    private View view2131296384;
    private View view2131296881;
    private View view2131296880;

    @UiThread
    public RealNameAuthenticationPageActivity_ViewBinding(RealNameAuthenticationPageActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuthenticationPageActivity_ViewBinding(final RealNameAuthenticationPageActivity target, View source) {
        this.target = target;

        View view;
        target.tvGuojiRealname = Utils.findRequiredViewAsType(source, R.id.tv_guoji_realname, "field 'tvGuojiRealname'", TextView.class);
        target.tvAddressRealname = Utils.findRequiredViewAsType(source, R.id.tv_address_realname, "field 'tvAddressRealname'", TextView.class);
        // The view is fetched once untyped and then cast, so the same object serves as both the
        // typed field and the listener holder.
        view = Utils.findRequiredView(source, R.id.rl_address_realname, "field 'rlAddressRealname' and method 'onViewClicked'");
        target.rlAddressRealname = Utils.castView(view, R.id.rl_address_realname, "field 'rlAddressRealname'", RelativeLayout.class);
        view2131297493 = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this handler, so the activity must tell them apart by the
                // id of p0.
                target.onViewClicked(p0);
            }
        });
        target.etNameRealname = Utils.findRequiredViewAsType(source, R.id.et_name_realname, "field 'etNameRealname'", EditText.class);
        target.etIdcardRealname = Utils.findRequiredViewAsType(source, R.id.et_idcard_realname, "field 'etIdcardRealname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard1, "field 'ivIdcard1' and method 'onViewClicked'");
        target.ivIdcard1 = Utils.castView(view, R.id.iv_idcard1, "field 'ivIdcard1'", ImageView.class);
        // ivIdcard1 goes into view2131296880, not the field declared just before it; unbind uses
        // the same pairing.
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard2, "field 'ivIdcard2' and method 'onViewClicked'");
        target.ivIdcard2 = Utils.castView(view, R.id.iv_idcard2, "field 'ivIdcard2'", ImageView.class);
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_tijiao_realname, "field 'btTijiaoRealname' and method 'onViewClicked'");
        target.btTijiaoRealname = Utils.castView(view, R.id.bt_tijiao_realname, "field 'btTijiaoRealname'", Button.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvErrorRealname = Utils.findRequiredViewAsType(source, R.id.tv_error_realname, "field 'tvErrorRealname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationPageActivity target = this.target;
        // A second call fails fast instead of dereferencing the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this object no longer holds the activity once unbinding starts.
        this.target = null;

        target.tvGuojiRealname = null;
        target.tvAddressRealname = null;
        target.rlAddressRealname = null;
        target.etNameRealname = null;
        target.etIdcardRealname = null;
        target.ivIdcard1 = null;
        target.ivIdcard2 = null;
        target.btTijiaoRealname = null;
        target.tvErrorRealname = null;

        // Removing each listener drops the reference to target that the anonymous listeners hold
        // through these views.
        view2131297493.setOnClickListener(null);
        view2131297493 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
