/*
 * Binds views from the activity's layout to fields on PersonalInformationPageActivity and sends
 * clicks on four of them to its onViewClicked method. Then, in unbind, it undoes that work. The
 * constructor looks up each view by id in the source tree and casts it to the field's type. For
 * clickable views it also keeps a private reference so the listener can be removed later. unbind
 * may run only once after construction: it clears the activity's fields and detaches the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.cydanix.pust.activity2.MyModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationPageActivity_ViewBinding implements Unbinder {
    private PersonalInformationPageActivity target;

    /**
     * These four references are kept only so unbind can detach the click listeners after the
     * matching activity fields have been nulled.
     */
    private View ivNameHeadPersonalView;
    private View llHeadPersonalView;
    private View lrPhonePersonalView;
    private View rlSmrzPersonalView;

    @UiThread
    public PersonalInformationPageActivity_ViewBinding(PersonalInformationPageActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationPageActivity_ViewBinding(final PersonalInformationPageActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the exception message if this id is missing from the
        // source tree.
        view = Utils.findRequiredView(source, R.id.iv_name_head_personal, "field 'ivNameHeadPersonal' and method 'onViewClicked'");
        // castView checks that the found view is a CircleImageView, so a layout with a different
        // widget at this id fails here at bind time.
        target.ivNameHeadPersonal = Utils.castView(view, R.id.iv_name_head_personal, "field 'ivNameHeadPersonal'", CircleImageView.class);
        ivNameHeadPersonalView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. All four clickable views share
        // onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no local reference because there is no listener to clear.
        target.tvNameHeadPersonal = Utils.findRequiredViewAsType(source, R.id.tv_name_head_personal, "field 'tvNameHeadPersonal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_head_personal, "field 'llHeadPersonal' and method 'onViewClicked'");
        target.llHeadPersonal = Utils.castView(view, R.id.ll_head_personal, "field 'llHeadPersonal'", RelativeLayout.class);
        llHeadPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNamePersonal = Utils.findRequiredViewAsType(source, R.id.tv_name_personal, "field 'tvNamePersonal'", TextView.class);
        target.tvPhonePersonal = Utils.findRequiredViewAsType(source, R.id.tv_phone_personal, "field 'tvPhonePersonal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lr_phone_personal, "field 'lrPhonePersonal' and method 'onViewClicked'");
        target.lrPhonePersonal = Utils.castView(view, R.id.lr_phone_personal, "field 'lrPhonePersonal'", RelativeLayout.class);
        lrPhonePersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMingchengPersonal = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng_personal, "field 'tvMingchengPersonal'", TextView.class);
        target.tvDelPersonal = Utils.findRequiredViewAsType(source, R.id.tv_del_personal, "field 'tvDelPersonal'", TextView.class);
        target.tvZwPersonal = Utils.findRequiredViewAsType(source, R.id.tv_zw_personal, "field 'tvZwPersonal'", TextView.class);
        target.tvSmrzPersonal = Utils.findRequiredViewAsType(source, R.id.tv_smrz_personal, "field 'tvSmrzPersonal'", TextView.class);
        target.ivYouSmrz = Utils.findRequiredViewAsType(source, R.id.iv_you_smrz, "field 'ivYouSmrz'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_smrz_personal, "field 'rlSmrzPersonal' and method 'onViewClicked'");
        target.rlSmrzPersonal = Utils.castView(view, R.id.rl_smrz_personal, "field 'rlSmrzPersonal'", RelativeLayout.class);
        rlSmrzPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method still
        // reach the activity once the binding is marked spent.
        PersonalInformationPageActivity target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNameHeadPersonal = null;
        target.tvNameHeadPersonal = null;
        target.llHeadPersonal = null;
        target.tvNamePersonal = null;
        target.tvPhonePersonal = null;
        target.lrPhonePersonal = null;
        target.tvMingchengPersonal = null;
        target.tvDelPersonal = null;
        target.tvZwPersonal = null;
        target.tvSmrzPersonal = null;
        target.ivYouSmrz = null;
        target.rlSmrzPersonal = null;

        // Clearing each listener drops the anonymous class, which holds the captured final target
        // and so keeps a reference to the activity.
        ivNameHeadPersonalView.setOnClickListener(null);
        ivNameHeadPersonalView = null;
        llHeadPersonalView.setOnClickListener(null);
        llHeadPersonalView = null;
        lrPhonePersonalView.setOnClickListener(null);
        lrPhonePersonalView = null;
        rlSmrzPersonalView.setOnClickListener(null);
        rlSmrzPersonalView = null;
    }
}
