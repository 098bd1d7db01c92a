/*
 * Binds RoomMessagePageActivity's views and clicks. The constructor looks up three edit texts, two
 * images, an error label and three clickable labels, and gives each clickable label a debounced
 * handler that calls the activity's onViewClicked. The three clickable views are also kept in this
 * binding, so unbind can detach their listeners after clearing the activity's fields. After unbind
 * the target is null and any further unbind throws.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class RoomMessagePageActivity_ViewBinding implements Unbinder {
  private RoomMessagePageActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity's own field is nulled
   * earlier in unbind.
   */
  private View fwtypeMessageView;

  private View chaoxiangMessageView;

  private View delRoomView;

  @UiThread
  public RoomMessagePageActivity_ViewBinding(RoomMessagePageActivity target) {
    // For an activity, the window's decor view is the root that is searched, so any view in its
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomMessagePageActivity_ViewBinding(final RoomMessagePageActivity target, View source) {
    this.target = target;

    View view;
    target.etLdjzareaMessage = Utils.findRequiredViewAsType(source, R.id.et_ldjzarea_message, "field 'etLdjzareaMessage'", EditText.class);
    target.etUserareaMessage = Utils.findRequiredViewAsType(source, R.id.et_userarea_message, "field 'etUserareaMessage'", EditText.class);
    target.etGongtanareaMessage = Utils.findRequiredViewAsType(source, R.id.et_gongtanarea_message, "field 'etGongtanareaMessage'", EditText.class);
    // findRequiredView and castView are used in place of one typed lookup because the plain View
    // is needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_fwtype_message, "field 'tvFwtypeMessage' and method 'onViewClicked'");
    target.tvFwtypeMessage = Utils.castView(view, R.id.tv_fwtype_message, "field 'tvFwtypeMessage'", TextView.class);
    fwtypeMessageView = view;
    // Debouncing drops rapid repeat taps. The clicked view is passed on so onViewClicked can tell
    // the two labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaoxiang_message, "field 'tvChaoxiangMessage' and method 'onViewClicked'");
    target.tvChaoxiangMessage = Utils.castView(view, R.id.tv_chaoxiang_message, "field 'tvChaoxiangMessage'", TextView.class);
    chaoxiangMessageView = view;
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
    delRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two, the delete label calls the no-argument onViewClicked overload, so
        // it passes no view.
        target.onViewClicked();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMessagePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLdjzareaMessage = null;
    target.etUserareaMessage = null;
    target.etGongtanareaMessage = null;
    target.tvFwtypeMessage = null;
    target.tvChaoxiangMessage = null;
    target.ivfwtypeMessage = null;
    target.ivchaoxiangMessage = null;
    target.tvDelRoom = null;
    target.tvError = null;

    // Removing the listeners stops these views from holding handlers that reference the activity.
    fwtypeMessageView.setOnClickListener(null);
    fwtypeMessageView = null;
    chaoxiangMessageView.setOnClickListener(null);
    chaoxiangMessageView = null;
    delRoomView.setOnClickListener(null);
    delRoomView = null;
  }
}
