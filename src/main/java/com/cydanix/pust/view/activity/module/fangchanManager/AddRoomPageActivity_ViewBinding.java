/*
 * Connects AddRoomPageActivity's view fields to views in its layout by id, and forwards clicks on
 * the room-style row to onViewClicked. unbind reverses both and works only once, because it fails
 * when the target has already been cleared.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddRoomPageActivity_ViewBinding implements Unbinder {
  private AddRoomPageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the room-style row.
   */
  private View view2131297377;

  public AddRoomPageActivity_ViewBinding(AddRoomPageActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddRoomPageActivity_ViewBinding(final AddRoomPageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must contain every one of these views.
    target.tvXztypeRoom = Utils.findRequiredViewAsType(source, R.id.tv_xztype_room, "field 'tvXztypeRoom'", TextView.class);
    target.llXztypeRoom = Utils.findRequiredViewAsType(source, R.id.ll_xztype_room, "field 'llXztypeRoom'", LinearLayout.class);
    target.tvXzldRoom = Utils.findRequiredViewAsType(source, R.id.tv_xzld_room, "field 'tvXzldRoom'", TextView.class);
    target.llXzldRoom = Utils.findRequiredViewAsType(source, R.id.ll_xzld_room, "field 'llXzldRoom'", LinearLayout.class);
    target.tvXzdyRoom = Utils.findRequiredViewAsType(source, R.id.tv_xzdy_room, "field 'tvXzdyRoom'", TextView.class);
    target.llXzdyRoom = Utils.findRequiredViewAsType(source, R.id.ll_xzdy_room, "field 'llXzdyRoom'", LinearLayout.class);
    target.etKaishichengshiRoom = Utils.findRequiredViewAsType(source, R.id.et_kaishichengshi_room, "field 'etKaishichengshiRoom'", EditText.class);
    target.etEndchengshiRoom = Utils.findRequiredViewAsType(source, R.id.et_endchengshi_room, "field 'etEndchengshiRoom'", EditText.class);
    target.etCengshuRoom = Utils.findRequiredViewAsType(source, R.id.et_cengshu_room, "field 'etCengshuRoom'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tv_room_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_room_type'", TextView.class);
    target.recyclerFanghaolist = Utils.findRequiredViewAsType(source, R.id.recycler_fanghaolist, "field 'recyclerFanghaolist'", RecyclerView.class);
    target.llFanghao = Utils.findRequiredViewAsType(source, R.id.ll_fanghao, "field 'llFanghao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_room_type, "method 'onViewClicked'");
    view2131297377 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomPageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXztypeRoom = null;
    target.llXztypeRoom = null;
    target.tvXzldRoom = null;
    target.llXzldRoom = null;
    target.tvXzdyRoom = null;
    target.llXzdyRoom = null;
    target.etKaishichengshiRoom = null;
    target.etEndchengshiRoom = null;
    target.etCengshuRoom = null;
    target.tvError = null;
    target.tv_room_type = null;
    target.recyclerFanghaolist = null;
    target.llFanghao = null;

    // Removing the listener stops the row from calling back into the activity after unbinding.
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}
