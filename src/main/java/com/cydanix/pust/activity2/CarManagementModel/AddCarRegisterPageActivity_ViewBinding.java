/*
 * Looks up every view that AddCarRegisterPageActivity uses from one root view, casts each to its
 * widget class and stores it in the activity's fields. Five of those views (llCarType,
 * llCarPeopleNum, llCarRukou, btCarRegister and ll_car_type_out) also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked(View). Those five views are kept
 * in private fields so unbind can detach their listeners later. The binding must be built once on
 * the UI thread after the layout exists. unbind may run only once: it nulls every activity field
 * set here, and a second call throws IllegalStateException.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddCarRegisterPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private AddCarRegisterPageActivity target;

  /**
   * Views that carry a click listener. They are held only so unbind can remove the listeners; for
   * ll_car_type_out this is the only reference, because the activity has no field for it.
   */
  private View viewLlCarType;
  private View viewLlCarPeopleNum;
  private View viewLlCarRukou;
  private View viewBtCarRegister;
  private View viewLlCarTypeOut;

  @UiThread
  public AddCarRegisterPageActivity_ViewBinding(AddCarRegisterPageActivity target) {
    // Uses the window's decor view as the search root. The content view must already be set, or
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarRegisterPageActivity_ViewBinding(final AddCarRegisterPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string only names the member in that error message.
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.llCarNum = Utils.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", LinearLayout.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    // A view that is both a field and a click target is found once. It is then cast for the field
    // and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    viewLlCarType = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before it has
    // re-enabled itself on the main thread. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    target.etCarPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_car_people_num, "field 'etCarPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_people_num, "field 'llCarPeopleNum' and method 'onViewClicked'");
    target.llCarPeopleNum = Utils.castView(view, R.id.ll_car_people_num, "field 'llCarPeopleNum'", LinearLayout.class);
    viewLlCarPeopleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.image_photo_feedback, "field 'imagePhotoFeedback'", ImageView.class);
    target.rlImagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.rl_image_photo_feedback, "field 'rlImagePhotoFeedback'", RelativeLayout.class);
    target.imageCreamPhotoFeedback = Utils.findRequiredViewAsType(source, R.id.image_cream_photo_feedback, "field 'imageCreamPhotoFeedback'", ImageView.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
    target.llCarName = Utils.findRequiredViewAsType(source, R.id.ll_car_name, "field 'llCarName'", LinearLayout.class);
    target.etCarIdcard = Utils.findRequiredViewAsType(source, R.id.et_car_idcard, "field 'etCarIdcard'", EditText.class);
    target.llCarIdcard = Utils.findRequiredViewAsType(source, R.id.ll_car_idcard, "field 'llCarIdcard'", LinearLayout.class);
    target.etCarPhone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'etCarPhone'", EditText.class);
    target.llCarPhone = Utils.findRequiredViewAsType(source, R.id.ll_car_phone, "field 'llCarPhone'", LinearLayout.class);
    target.etCarRukou = Utils.findRequiredViewAsType(source, R.id.et_car_rukou, "field 'etCarRukou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_rukou, "field 'llCarRukou' and method 'onViewClicked'");
    target.llCarRukou = Utils.castView(view, R.id.ll_car_rukou, "field 'llCarRukou'", LinearLayout.class);
    viewLlCarRukou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarRemake = Utils.findRequiredViewAsType(source, R.id.et_car_remake, "field 'etCarRemake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_car_register, "field 'btCarRegister' and method 'onViewClicked'");
    target.btCarRegister = Utils.castView(view, R.id.bt_car_register, "field 'btCarRegister'", Button.class);
    viewBtCarRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.btCarnumSmbit = Utils.findRequiredViewAsType(source, R.id.bt_carnum_smbit, "field 'btCarnumSmbit'", Button.class);
    target.btCarnumQuxiao = Utils.findRequiredViewAsType(source, R.id.bt_carnum_quxiao, "field 'btCarnumQuxiao'", Button.class);
    target.llCarnum = Utils.findRequiredViewAsType(source, R.id.ll_carnum, "field 'llCarnum'", LinearLayout.class);
    target.tvCarRukouOut = Utils.findRequiredViewAsType(source, R.id.tv_car_rukou_out, "field 'tvCarRukouOut'", TextView.class);
    target.tvCarIntimeOu = Utils.findRequiredViewAsType(source, R.id.tv_car_intime_ou, "field 'tvCarIntimeOu'", TextView.class);
    target.tvCarTingliutimeOut = Utils.findRequiredViewAsType(source, R.id.tv_car_tingliutime_out, "field 'tvCarTingliutimeOut'", TextView.class);
    target.tvCarTypeOut = Utils.findRequiredViewAsType(source, R.id.tv_car_type_out, "field 'tvCarTypeOut'", TextView.class);
    target.llChuchang = Utils.findRequiredViewAsType(source, R.id.ll_chuchang, "field 'llChuchang'", LinearLayout.class);
    // This view is bound only as a click target, with no activity field, so its lookup description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ll_car_type_out, "method 'onViewClicked'");
    viewLlCarTypeOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarRegisterPageActivity target = this.target;
    // Guards against a second unbind, because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before anything else, so a repeated call always hits the guard
    // above.
    this.target = null;

    // Nulling the fields means the activity no longer references views from a layout that is being
    // torn down.
    target.etCarNum = null;
    target.llCarNum = null;
    target.etCarType = null;
    target.llCarType = null;
    target.etCarPeopleNum = null;
    target.llCarPeopleNum = null;
    target.imagePhotoFeedback = null;
    target.rlImagePhotoFeedback = null;
    target.imageCreamPhotoFeedback = null;
    target.etCarName = null;
    target.llCarName = null;
    target.etCarIdcard = null;
    target.llCarIdcard = null;
    target.etCarPhone = null;
    target.llCarPhone = null;
    target.etCarRukou = null;
    target.llCarRukou = null;
    target.etCarRemake = null;
    target.btCarRegister = null;
    target.keyboardView = null;
    target.btCarnumSmbit = null;
    target.btCarnumQuxiao = null;
    target.llCarnum = null;
    target.tvCarRukouOut = null;
    target.tvCarIntimeOu = null;
    target.tvCarTingliutimeOut = null;
    target.tvCarTypeOut = null;
    target.llChuchang = null;

    // The listeners are removed because each anonymous listener captures target. Without this
    // step, the views would keep the activity reachable.
    viewLlCarType.setOnClickListener(null);
    viewLlCarType = null;
    viewLlCarPeopleNum.setOnClickListener(null);
    viewLlCarPeopleNum = null;
    viewLlCarRukou.setOnClickListener(null);
    viewLlCarRukou = null;
    viewBtCarRegister.setOnClickListener(null);
    viewBtCarRegister = null;
    viewLlCarTypeOut.setOnClickListener(null);
    viewLlCarTypeOut = null;
  }
}
