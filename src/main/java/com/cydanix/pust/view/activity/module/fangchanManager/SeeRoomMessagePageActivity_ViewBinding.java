/*
 * Links ten view fields of SeeRoomMessagePageActivity, covering area inputs, type and orientation
 * labels, a delete control, an error label, remark text and an image list. Each view is found by
 * id under a source view and cast to its declared type. unbind resets every one of those fields to
 * null and drops the activity reference.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SeeRoomMessagePageActivity_ViewBinding implements Unbinder {
    private SeeRoomMessagePageActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set, or the required lookups below cannot find their views.
     */
    public SeeRoomMessagePageActivity_ViewBinding(SeeRoomMessagePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * This form takes an explicit root view, for when the views to bind sit under some view other
     * than the window's decor view.
     */
    public SeeRoomMessagePageActivity_ViewBinding(SeeRoomMessagePageActivity target, View source) {
        this.target = target;

        // Each lookup names the field in quotes so a missing or mistyped view can be reported
        // against it.
        target.etLdjzareaMessage = Utils.findRequiredViewAsType(source, R.id.et_ldjzarea_message, "field 'etLdjzareaMessage'", EditText.class);
        target.etUserareaMessage = Utils.findRequiredViewAsType(source, R.id.et_userarea_message, "field 'etUserareaMessage'", EditText.class);
        target.etGongtanareaMessage = Utils.findRequiredViewAsType(source, R.id.et_gongtanarea_message, "field 'etGongtanareaMessage'", EditText.class);
        target.tvFwtypeMessage = Utils.findRequiredViewAsType(source, R.id.tv_fwtype_message, "field 'tvFwtypeMessage'", TextView.class);
        target.tvChaoxiangMessage = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang_message, "field 'tvChaoxiangMessage'", TextView.class);
        target.tvDelRoom = Utils.findRequiredViewAsType(source, R.id.tv_del_room, "field 'tvDelRoom'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recyclerRoomHeng, "field 'tvRecyclerRoomHeng'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeeRoomMessagePageActivity target = this.target;
        // The reference is cleared before the fields, so a repeated unbind fails with
        // IllegalStateException rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, so the activity holds no views
        // once unbind returns.
        target.etLdjzareaMessage = null;
        target.etUserareaMessage = null;
        target.etGongtanareaMessage = null;
        target.tvFwtypeMessage = null;
        target.tvChaoxiangMessage = null;
        target.tvDelRoom = null;
        target.tvError = null;
        target.tvRecyclerRoomHeng = null;
        target.tvRemark = null;
        target.rvImg = null;
    }
}
