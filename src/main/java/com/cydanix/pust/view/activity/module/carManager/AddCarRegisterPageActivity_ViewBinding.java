/*
 * Connects AddCarRegisterPageActivity to its inflated layout through ButterKnife's helper calls.
 * The two-argument constructor looks up each id under the given root, casts the view and stores it
 * in the matching activity field. Five of the views also get a debounced click listener that
 * forwards to the activity's onViewClicked. Those five views are kept in fields of this object so
 * that unbind can detach their listeners after clearing the activity fields. The layout must
 * already be set on the activity when the binding is built, because every lookup is a required one
 * and fails if the id is absent.
 */
package com.cydanix.pust.view.activity.module.carManager;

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

/**
 * Assigns the activity's view fields and click handlers; unbind clears them again.
 */
public class AddCarRegisterPageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until the first unbind and null
   * afterwards, and that null is how unbind detects a second call.
   */
  private AddCarRegisterPageActivity target;

  /**
   * Views that carry a click listener are kept here only so that unbind can remove the listener.
   * The other bound views need no such handle, since nothing was attached to them.
   */
  private View llCarTypeView;

  private View llCarPeopleNumView;

  private View llCarRukouView;

  private View btCarRegisterView;

  private View llCarTypeOutView;

  @UiThread
  public AddCarRegisterPageActivity_ViewBinding(AddCarRegisterPageActivity target) {
    // Uses the decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source or the view is not of the requested
   * class. The quoted text names the field and, where there is one, the click method, for use in
   * that error.
   */
  @UiThread
  public AddCarRegisterPageActivity_ViewBinding(final AddCarRegisterPageActivity target, View source) {
    this.target = target;

    View view;
    target.llCarNum = Utils.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", LinearLayout.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    // Clickable views are first found untyped, because the same View object is needed both for the
    // typed activity field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after the previous one, so rapid repeated taps do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked. The passed view is the only thing
        // that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_people_num, "field 'llCarPeopleNum' and method 'onViewClicked'");
    target.llCarPeopleNum = Utils.castView(view, R.id.ll_car_people_num, "field 'llCarPeopleNum'", LinearLayout.class);
    llCarPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_car_people_num, "field 'etCarPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_rukou, "field 'llCarRukou' and method 'onViewClicked'");
    target.llCarRukou = Utils.castView(view, R.id.ll_car_rukou, "field 'llCarRukou'", LinearLayout.class);
    llCarRukouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarRukou = Utils.findRequiredViewAsType(source, R.id.et_car_rukou, "field 'etCarRukou'", TextView.class);
    target.etCarRemake = Utils.findRequiredViewAsType(source, R.id.et_car_remake, "field 'etCarRemake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_car_register, "field 'btCarRegister' and method 'onViewClicked'");
    target.btCarRegister = Utils.castView(view, R.id.bt_car_register, "field 'btCarRegister'", Button.class);
    btCarRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only assigned to activity fields and carry no listener, so this
    // object keeps no handle for them.
    target.llCarName = Utils.findRequiredViewAsType(source, R.id.ll_car_name, "field 'llCarName'", LinearLayout.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
    target.llCarPhone = Utils.findRequiredViewAsType(source, R.id.ll_car_phone, "field 'llCarPhone'", LinearLayout.class);
    target.etCarPhone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'etCarPhone'", EditText.class);
    target.llCarIdcard = Utils.findRequiredViewAsType(source, R.id.ll_car_idcard, "field 'llCarIdcard'", LinearLayout.class);
    target.etCarIdcard = Utils.findRequiredViewAsType(source, R.id.et_car_idcard, "field 'etCarIdcard'", EditText.class);
    target.tvCarIntimeOu = Utils.findRequiredViewAsType(source, R.id.tv_car_intime_out, "field 'tvCarIntimeOu'", TextView.class);
    target.tvCarTingliutimeOut = Utils.findRequiredViewAsType(source, R.id.tv_car_tingliutime_out, "field 'tvCarTingliutimeOut'", TextView.class);
    target.tvCarRukouOut = Utils.findRequiredViewAsType(source, R.id.tv_car_rukou_out, "field 'tvCarRukouOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_type_out, "field 'llCarTypeOut' and method 'onViewClicked'");
    target.llCarTypeOut = Utils.castView(view, R.id.ll_car_type_out, "field 'llCarTypeOut'", LinearLayout.class);
    llCarTypeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarTingliutimeOut = Utils.findRequiredViewAsType(source, R.id.ll_car_tingliutime_out, "field 'llCarTingliutimeOut'", LinearLayout.class);
    target.llChuchang = Utils.findRequiredViewAsType(source, R.id.ll_chuchang, "field 'llChuchang'", LinearLayout.class);
    target.btCarnumQuxiao = Utils.findRequiredViewAsType(source, R.id.iv_car_num_quxiao, "field 'btCarnumQuxiao'", Button.class);
    target.btCarnumSmbit = Utils.findRequiredViewAsType(source, R.id.iv_car_num_smbit, "field 'btCarnumSmbit'", Button.class);
    target.tvCarTypeOut = Utils.findRequiredViewAsType(source, R.id.tv_car_type_out, "field 'tvCarTypeOut'", TextView.class);
    target.llCarnum = Utils.findRequiredViewAsType(source, R.id.ll_carnum, "field 'llCarnum'", LinearLayout.class);
    // The keyboard view is checked against android.inputmethodservice.KeyboardView at bind time
    // like every other typed lookup.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.idimagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.iv_image_photo_feedback, "field 'idimagePhotoFeedback'", ImageView.class);
    target.idimageCreamPhotoFeedback = Utils.findRequiredViewAsType(source, R.id.iv_image_create_photo_feedback, "field 'idimageCreamPhotoFeedback'", ImageView.class);
    target.imageCreamPhotoFeedback = Utils.findRequiredViewAsType(source, R.id.iv_image_cream_photo_feedback, "field 'imageCreamPhotoFeedback'", ImageView.class);
    target.imagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.iv_image_tibao_photo_feedback, "field 'imagePhotoFeedback'", ImageView.class);
    target.rlImagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.rl_image_tibao_photo_feedback, "field 'rlImagePhotoFeedback'", RelativeLayout.class);
    target.rlIdimagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.rl_id_image_photo_feedback, "field 'rlIdimagePhotoFeedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarRegisterPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call reaches the throw above instead
    // of clearing the fields again.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any later use of them in
    // the activity will meet null.
    target.llCarNum = null;
    target.etCarNum = null;
    target.llCarType = null;
    target.etCarType = null;
    target.llCarPeopleNum = null;
    target.etCarPeopleNum = null;
    target.llCarRukou = null;
    target.etCarRukou = null;
    target.etCarRemake = null;
    target.btCarRegister = null;
    target.llCarName = null;
    target.etCarName = null;
    target.llCarPhone = null;
    target.etCarPhone = null;
    target.llCarIdcard = null;
    target.etCarIdcard = null;
    target.tvCarIntimeOu = null;
    target.tvCarTingliutimeOut = null;
    target.tvCarRukouOut = null;
    target.llCarTypeOut = null;
    target.llCarTingliutimeOut = null;
    target.llChuchang = null;
    target.btCarnumQuxiao = null;
    target.btCarnumSmbit = null;
    target.tvCarTypeOut = null;
    target.llCarnum = null;
    target.keyboardView = null;
    target.idimagePhotoFeedback = null;
    target.idimageCreamPhotoFeedback = null;
    target.imageCreamPhotoFeedback = null;
    target.imagePhotoFeedback = null;
    target.rlImagePhotoFeedback = null;
    target.rlIdimagePhotoFeedback = null;

    // Each of these listeners captures target, so removing it stops the view from referring to the
    // activity, and then the handle itself is dropped. These handles are non-null here because the
    // constructor either sets all five or throws.
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llCarPeopleNumView.setOnClickListener(null);
    llCarPeopleNumView = null;
    llCarRukouView.setOnClickListener(null);
    llCarRukouView = null;
    btCarRegisterView.setOnClickListener(null);
    btCarRegisterView = null;
    llCarTypeOutView.setOnClickListener(null);
    llCarTypeOutView = null;
  }
}
