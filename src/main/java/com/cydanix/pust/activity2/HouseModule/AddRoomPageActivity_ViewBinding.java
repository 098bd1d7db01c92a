/*
 * Finds each view of the add-room screen by resource id inside a given root view and stores it in
 * the matching field of the activity, so the activity's code can use those fields directly. It
 * also gives each of the three selector rows a click listener, and all three forward to the
 * activity's single onViewClicked method. The one-argument constructor uses the window's decor
 * view as that root. The unbind method clears every field and detaches the three listeners, and it
 * may be called only once.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * The three row views are kept here as well as in the activity, so unbind can still reach them
   * to detach their listeners after it has nulled the activity's fields.
   */
  private View llXztypeRoomView;

  private View llXzldRoomView;

  private View llXzdyRoomView;

  @UiThread
  public AddRoomPageActivity_ViewBinding(AddRoomPageActivity target) {
    // The lookup searches the whole window, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomPageActivity_ViewBinding(final AddRoomPageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted description names the field in the error message.
    target.tvXztypeRoom = Utils.findRequiredViewAsType(source, R.id.tv_xztype_room, "field 'tvXztypeRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xztype_room, "field 'llXztypeRoom' and method 'onViewClicked'");
    target.llXztypeRoom = Utils.castView(view, R.id.ll_xztype_room, "field 'llXztypeRoom'", LinearLayout.class);
    llXztypeRoomView = view;
    // The debouncing listener drops a click that arrives right after another one. All three rows
    // call the same onViewClicked, which has to tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXzldRoom = Utils.findRequiredViewAsType(source, R.id.tv_xzld_room, "field 'tvXzldRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xzld_room, "field 'llXzldRoom' and method 'onViewClicked'");
    target.llXzldRoom = Utils.castView(view, R.id.ll_xzld_room, "field 'llXzldRoom'", LinearLayout.class);
    llXzldRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXzdyRoom = Utils.findRequiredViewAsType(source, R.id.tv_xzdy_room, "field 'tvXzdyRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xzdy_room, "field 'llXzdyRoom' and method 'onViewClicked'");
    target.llXzdyRoom = Utils.castView(view, R.id.ll_xzdy_room, "field 'llXzdyRoom'", LinearLayout.class);
    llXzdyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKaishichengshiRoom = Utils.findRequiredViewAsType(source, R.id.et_kaishichengshi_room, "field 'etKaishichengshiRoom'", EditText.class);
    target.etEndchengshiRoom = Utils.findRequiredViewAsType(source, R.id.et_endchengshi_room, "field 'etEndchengshiRoom'", EditText.class);
    target.etCengshuRoom = Utils.findRequiredViewAsType(source, R.id.et_cengshu_room, "field 'etCengshuRoom'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.recyclerFanghaolist = Utils.findRequiredViewAsType(source, R.id.recycler_fanghaolist, "field 'recyclerFanghaolist'", RecyclerView.class);
    target.llFanghao = Utils.findRequiredViewAsType(source, R.id.ll_fanghao, "field 'llFanghao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomPageActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once.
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
    target.recyclerFanghaolist = null;
    target.llFanghao = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity,
    // and a view that outlives the activity would otherwise keep it alive.
    llXztypeRoomView.setOnClickListener(null);
    llXztypeRoomView = null;
    llXzldRoomView.setOnClickListener(null);
    llXzldRoomView = null;
    llXzdyRoomView.setOnClickListener(null);
    llXzdyRoomView = null;
  }
}
