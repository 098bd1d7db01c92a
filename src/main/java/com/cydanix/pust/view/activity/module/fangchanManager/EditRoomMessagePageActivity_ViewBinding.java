/*
 * Looks up the room-editing screen's views in a root view, stores them in the activity's fields,
 * and wires three text views to the activity's click handlers. The one-argument constructor uses
 * the window's decor view, so the layout must already be set; the two-argument form accepts any
 * root. Each lookup is required and throws if the id is missing or the view has another type.
 * unbind undoes this once: it nulls every field and detaches the three listeners, and a second
 * call throws.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

/**
 * 编辑房间信息
 */
public class EditRoomMessagePageActivity_ViewBinding implements Unbinder {
    private EditRoomMessagePageActivity target;

    /**
     * These are kept only so unbind can remove the click listeners attached here. In order they
     * hold the type view, the orientation view and the delete view.
     */
    private View view2131755671;
    private View view2131755679;
    private View view2131755685;

    public EditRoomMessagePageActivity_ViewBinding(EditRoomMessagePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditRoomMessagePageActivity_ViewBinding(final EditRoomMessagePageActivity target, View source) {
        this.target = target;

        View view;
        target.etLdjzareaMessage = Utils.findRequiredViewAsType(source, R.id.et_ldjzarea_message, "field 'etLdjzareaMessage'", EditText.class);
        target.etUserareaMessage = Utils.findRequiredViewAsType(source, R.id.et_userarea_message, "field 'etUserareaMessage'", EditText.class);
        target.etGongtanareaMessage = Utils.findRequiredViewAsType(source, R.id.et_gongtanarea_message, "field 'etGongtanareaMessage'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        // The message names both the field and the handler, and it appears in the exception if the
        // view is absent.
        view = Utils.findRequiredView(source, R.id.tv_fwtype_message, "field 'tvFwtypeMessage' and method 'onViewClicked'");
        target.tvFwtypeMessage = Utils.castView(view, R.id.tv_fwtype_message, "field 'tvFwtypeMessage'", TextView.class);
        view2131755671 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both picker fields pass the tapped view, so the same handler learns which of the
                // two was tapped.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_chaoxiang_message, "field 'tvChaoxiangMessage' and method 'onViewClicked'");
        target.tvChaoxiangMessage = Utils.castView(view, R.id.tv_chaoxiang_message, "field 'tvChaoxiangMessage'", TextView.class);
        view2131755679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivfwtypeMessage = Utils.findRequiredViewAsType(source, R.id.ivfwtype_message, "field 'ivfwtypeMessage'", ImageView.class);
        target.ivchaoxiangMessage = Utils.findRequiredViewAsType(source, R.id.ivchaoxiang_message, "field 'ivchaoxiangMessage'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_del_room, "field 'tvDelRoom' and method 'onViewClicked'");
        target.tvDelRoom = Utils.castView(view, R.id.tv_del_room, "field 'tvDelRoom'", TextView.class);
        view2131755685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The delete view calls the no-argument overload instead, so that handler never
                // receives the view.
                target.onViewClicked();
            }
        });

        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        EditRoomMessagePageActivity target = this.target;
        // This guards against unbinding twice. Because target is cleared before the fields are,
        // any later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLdjzareaMessage = null;
        target.etUserareaMessage = null;
        target.etGongtanareaMessage = null;
        target.etRemark = null;
        target.tvFwtypeMessage = null;
        target.tvChaoxiangMessage = null;
        target.ivfwtypeMessage = null;
        target.ivchaoxiangMessage = null;
        target.tvDelRoom = null;
        target.tvError = null;
        target.rvImg = null;
        target.tvCount = null;

        // Listeners are removed from the kept views, not through the activity fields, because
        // those fields were just nulled.
        view2131755671.setOnClickListener(null);
        view2131755671 = null;
        view2131755679.setOnClickListener(null);
        view2131755679 = null;
        view2131755685.setOnClickListener(null);
        view2131755685 = null;
    }
}
