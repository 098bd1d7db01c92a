/*
 * Fills OrderDetailNewActivity's many view fields from its layout and routes clicks on four of
 * them to its onViewClicked handler, passing the clicked view; unbind reverses this. The
 * constructor resolves ids in a fixed order under one root, so the first missing or mistyped view
 * aborts it with the earlier fields already set. Handles on the four clickable views are kept in
 * this object because unbind nulls the activity's fields before it removes the listeners. Unbind
 * is allowed once; a second call throws.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; nulling it in unbind marks the binding as used up.
   */
  private OrderDetailNewActivity target;

  /**
   * Separate references to the four clickable views, since unbind needs them after target's fields
   * are cleared and target itself is no longer held.
   */
  private View llOrderXzweixiurenView;
  private View btSumbitOrderView;
  private View btSumbit1View;
  private View btSumbit2View;

  @UiThread
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    // Binds against the window's decor view, so every id below is searched in the whole window and
    // the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNewActivity_ViewBinding(final OrderDetailNewActivity target, View source) {
    // Kept for unbind; the constructor itself uses the final parameter, which the click listeners
    // capture.
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field, and stored in
    // its own handle before the listener is attached.
    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view is not of the given class.
    target.tvOrderBaoxiutype = Utils.findRequiredViewAsType(source, R.id.tv_order_baoxiutype, "field 'tvOrderBaoxiutype'", TextView.class);
    target.tvOrderGuzhangtype = Utils.findRequiredViewAsType(source, R.id.tv_order_guzhangtype, "field 'tvOrderGuzhangtype'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderBaoxiuren = Utils.findRequiredViewAsType(source, R.id.tv_order_baoxiuren, "field 'tvOrderBaoxiuren'", TextView.class);
    target.tvOrderTibaodianhua = Utils.findRequiredViewAsType(source, R.id.tv_order_tibaodianhua, "field 'tvOrderTibaodianhua'", TextView.class);
    // Despite the tv prefix, this field is bound as an ImageView, so the view with this id must be
    // one.
    target.tvOrderTibaodianimgae = Utils.findRequiredViewAsType(source, R.id.tv_order_tibaodianimgae, "field 'tvOrderTibaodianimgae'", ImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    // Bound without a class, so any kind of View is accepted here.
    target.viewOrderXzweixiuren = Utils.findRequiredView(source, R.id.view_order_xzweixiuren, "field 'viewOrderXzweixiuren'");
    target.tvOrderXzweixiuren = Utils.findRequiredViewAsType(source, R.id.tv_order_xzweixiuren, "field 'tvOrderXzweixiuren'", TextView.class);
    // The description names both the field and the method, so an error message points at the click
    // binding too.
    view = Utils.findRequiredView(source, R.id.ll_order_xzweixiuren, "field 'llOrderXzweixiuren' and method 'onViewClicked'");
    target.llOrderXzweixiuren = Utils.castView(view, R.id.ll_order_xzweixiuren, "field 'llOrderXzweixiuren'", LinearLayout.class);
    llOrderXzweixiurenView = view;
    // The debouncing listener ignores a repeat click that comes before the first has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same onViewClicked with the clicked view as argument.
        target.onViewClicked(p0);
      }
    });
    // From here to the list view, only typed fields are bound; none of these views gets a
    // listener.
    target.tvOrderChuliResultTilte = Utils.findRequiredViewAsType(source, R.id.tv_order_chuli_result_tilte, "field 'tvOrderChuliResultTilte'", TextView.class);
    target.tvOrderWeixiuren = Utils.findRequiredViewAsType(source, R.id.tv_order_weixiuren, "field 'tvOrderWeixiuren'", TextView.class);
    target.tvOrderFinishtime = Utils.findRequiredViewAsType(source, R.id.tv_order_finishtime, "field 'tvOrderFinishtime'", TextView.class);
    target.imMyOrderChulidianimgae = Utils.findRequiredViewAsType(source, R.id.im_my_order_chulidianimgae, "field 'imMyOrderChulidianimgae'", ImageView.class);
    target.tvMyOrderChuliResult = Utils.findRequiredViewAsType(source, R.id.tv_my_order_chuli_result, "field 'tvMyOrderChuliResult'", TextView.class);
    target.llChulijieguo = Utils.findRequiredViewAsType(source, R.id.ll_chulijieguo, "field 'llChulijieguo'", LinearLayout.class);
    target.llOrderChuliResultTilte = Utils.findRequiredViewAsType(source, R.id.ll_order_chuli_result_tilte, "field 'llOrderChuliResultTilte'", LinearLayout.class);
    target.tvOrderYezhuxianggTilte = Utils.findRequiredViewAsType(source, R.id.tv_order_yezhuxiangg_tilte, "field 'tvOrderYezhuxianggTilte'", TextView.class);
    target.tvOrderShoufeijine = Utils.findRequiredViewAsType(source, R.id.tv_order_shoufeijine, "field 'tvOrderShoufeijine'", TextView.class);
    // Typed lookups cover several widget classes; a layout change that swaps, say, this RatingBar
    // for another widget fails here at bind time rather than later.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvOrderPingjianeirong = Utils.findRequiredViewAsType(source, R.id.tv_order_pingjianeirong, "field 'tvOrderPingjianeirong'", TextView.class);
    target.llPingjianeirong = Utils.findRequiredViewAsType(source, R.id.ll_pingjianeirong, "field 'llPingjianeirong'", LinearLayout.class);
    target.llOrderYezhuxianggTilte = Utils.findRequiredViewAsType(source, R.id.ll_order_yezhuxiangg_tilte, "field 'llOrderYezhuxianggTilte'", LinearLayout.class);
    target.etOrderContent = Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'etOrderContent'", EditText.class);
    target.llOrderEtChuliResult = Utils.findRequiredViewAsType(source, R.id.ll_order_et_chuli_result, "field 'llOrderEtChuliResult'", LinearLayout.class);
    target.etShoufeijier = Utils.findRequiredViewAsType(source, R.id.et_shoufeijier, "field 'etShoufeijier'", EditText.class);
    target.llEtShoufeijine = Utils.findRequiredViewAsType(source, R.id.ll_et_shoufeijine, "field 'llEtShoufeijine'", LinearLayout.class);
    target.llIsShoufeijine = Utils.findRequiredViewAsType(source, R.id.ll_is_shoufeijine, "field 'llIsShoufeijine'", LinearLayout.class);
    target.imagePhotoMyorder = Utils.findRequiredViewAsType(source, R.id.image_photo_myorder, "field 'imagePhotoMyorder'", ImageView.class);
    target.rlImagePhotoMyorder = Utils.findRequiredViewAsType(source, R.id.rl_image_photo_myorder, "field 'rlImagePhotoMyorder'", RelativeLayout.class);
    target.imageCreamPhotomyorder = Utils.findRequiredViewAsType(source, R.id.image_cream_photomyorder, "field 'imageCreamPhotomyorder'", ImageView.class);
    target.tvShuomingMyorder = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_myorder, "field 'tvShuomingMyorder'", TextView.class);
    target.llMyorderImage = Utils.findRequiredViewAsType(source, R.id.ll_myorder_image, "field 'llMyorderImage'", LinearLayout.class);
    target.tvChuliliuchengTitle = Utils.findRequiredViewAsType(source, R.id.tv_chuliliucheng_title, "field 'tvChuliliuchengTitle'", TextView.class);
    // This binding sets no adapter on the list; it only stores the reference.
    target.listviewMyorder = Utils.findRequiredViewAsType(source, R.id.listview_myorder, "field 'listviewMyorder'", ListView.class);
    target.llChuliliucheng = Utils.findRequiredViewAsType(source, R.id.ll_chuliliucheng, "field 'llChuliliucheng'", LinearLayout.class);
    // Three submit buttons follow the same pattern as the layout above: one lookup, one cast, one
    // stored handle, one listener.
    view = Utils.findRequiredView(source, R.id.bt_sumbit_order, "field 'btSumbitOrder' and method 'onViewClicked'");
    target.btSumbitOrder = Utils.castView(view, R.id.bt_sumbit_order, "field 'btSumbitOrder'", Button.class);
    btSumbitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sumbit_1, "field 'btSumbit1' and method 'onViewClicked'");
    target.btSumbit1 = Utils.castView(view, R.id.bt_sumbit_1, "field 'btSumbit1'", Button.class);
    btSumbit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sumbit_2, "field 'btSumbit2' and method 'onViewClicked'");
    target.btSumbit2 = Utils.castView(view, R.id.bt_sumbit_2, "field 'btSumbit2'", Button.class);
    btSumbit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwitchCompat is the support-library switch, so the layout must use that class rather than
    // the platform Switch for the cast to pass.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.viewLlEtShoufeijine = Utils.findRequiredView(source, R.id.view_ll_et_shoufeijine, "field 'viewLlEtShoufeijine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBaoxiutype = Utils.findRequiredViewAsType(source, R.id.ll_baoxiutype, "field 'llBaoxiutype'", LinearLayout.class);
    target.llGztype = Utils.findRequiredViewAsType(source, R.id.ll_gztype, "field 'llGztype'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of unbind still works on
    // the activity.
    OrderDetailNewActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity no longer holds views of the
    // layout after unbind.
    target.tvOrderBaoxiutype = null;
    target.tvOrderGuzhangtype = null;
    target.tvOrderAddress = null;
    target.tvOrderBaoxiuren = null;
    target.tvOrderTibaodianhua = null;
    target.tvOrderTibaodianimgae = null;
    target.tvOrderContent = null;
    target.viewOrderXzweixiuren = null;
    target.tvOrderXzweixiuren = null;
    target.llOrderXzweixiuren = null;
    target.tvOrderChuliResultTilte = null;
    target.tvOrderWeixiuren = null;
    target.tvOrderFinishtime = null;
    target.imMyOrderChulidianimgae = null;
    target.tvMyOrderChuliResult = null;
    target.llChulijieguo = null;
    target.llOrderChuliResultTilte = null;
    target.tvOrderYezhuxianggTilte = null;
    target.tvOrderShoufeijine = null;
    target.ratingbar = null;
    target.tvOrderPingjianeirong = null;
    target.llPingjianeirong = null;
    target.llOrderYezhuxianggTilte = null;
    target.etOrderContent = null;
    target.llOrderEtChuliResult = null;
    target.etShoufeijier = null;
    target.llEtShoufeijine = null;
    target.llIsShoufeijine = null;
    target.imagePhotoMyorder = null;
    target.rlImagePhotoMyorder = null;
    target.imageCreamPhotomyorder = null;
    target.tvShuomingMyorder = null;
    target.llMyorderImage = null;
    target.tvChuliliuchengTitle = null;
    target.listviewMyorder = null;
    target.llChuliliucheng = null;
    target.btSumbitOrder = null;
    target.btSumbit1 = null;
    target.btSumbit2 = null;
    target.switch1 = null;
    target.viewLlEtShoufeijine = null;
    target.scrollView = null;
    target.llBaoxiutype = null;
    target.llGztype = null;

    // The listeners capture the activity, so detaching them drops the views' path back to it; the
    // handles are then nulled too.
    llOrderXzweixiurenView.setOnClickListener(null);
    llOrderXzweixiurenView = null;
    btSumbitOrderView.setOnClickListener(null);
    btSumbitOrderView = null;
    btSumbit1View.setOnClickListener(null);
    btSumbit1View = null;
    btSumbit2View.setOnClickListener(null);
    btSumbit2View = null;
  }
}
