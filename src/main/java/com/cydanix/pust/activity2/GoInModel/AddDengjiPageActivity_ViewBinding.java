/*
 * Looks up the views of an AddDengjiPageActivity layout by id and stores them in the activity's
 * fields. It also sends clicks on the avatar image, the entrance row and the register button to
 * target.onViewClicked(View) through debouncing listeners. The constructor does all lookups at
 * once. unbind later clears every field, detaches the three listeners and drops the target. A
 * second unbind throws IllegalStateException, because the cleared target is what marks the
 * bindings as gone.
 */
package com.cydanix.pust.activity2.GoInModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddDengjiPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null in unbind and then acts as the
   * already-unbound flag.
   */
  private AddDengjiPageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View view2131296759;

  private View view2131297153;

  private View view2131296352;

  @UiThread
  public AddDengjiPageActivity_ViewBinding(AddDengjiPageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have called
    // setContentView before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDengjiPageActivity_ViewBinding(final AddDengjiPageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found in the source tree or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.tvXmDengji = Utils.findRequiredViewAsType(source, R.id.tv_xm_dengji, "field 'tvXmDengji'", TextView.class);
    target.llXmDengji = Utils.findRequiredViewAsType(source, R.id.ll_xm_dengji, "field 'llXmDengji'", LinearLayout.class);
    // Found as a plain View and then cast separately, because the same object is stored both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.im_touxiang_dengji, "field 'imTouxiangDengji' and method 'onViewClicked'");
    target.imTouxiangDengji = Utils.castView(view, R.id.im_touxiang_dengji, "field 'imTouxiangDengji'", ImageView.class);
    view2131296759 = view;
    // A DebouncingOnClickListener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources call this one method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.llTouxiangDengji = Utils.findRequiredViewAsType(source, R.id.ll_touxiang_dengji, "field 'llTouxiangDengji'", LinearLayout.class);
    // These tv-prefixed fields are bound as EditText, so the layout must declare EditText at these
    // ids or binding throws.
    target.tvNameDengji = Utils.findRequiredViewAsType(source, R.id.tv_name_dengji, "field 'tvNameDengji'", EditText.class);
    target.llNameDengji = Utils.findRequiredViewAsType(source, R.id.ll_name_dengji, "field 'llNameDengji'", LinearLayout.class);
    target.tvPhonedengji = Utils.findRequiredViewAsType(source, R.id.tv_phonedengji, "field 'tvPhonedengji'", EditText.class);
    target.llPhoneDengji = Utils.findRequiredViewAsType(source, R.id.ll_phone_dengji, "field 'llPhoneDengji'", LinearLayout.class);
    target.tvIdcardDengji = Utils.findRequiredViewAsType(source, R.id.tv_idcard_dengji, "field 'tvIdcardDengji'", EditText.class);
    target.llIdcardDengji = Utils.findRequiredViewAsType(source, R.id.ll_idcard_dengji, "field 'llIdcardDengji'", LinearLayout.class);
    target.tvFanghaoDengji = Utils.findRequiredViewAsType(source, R.id.tv_fanghao_dengji, "field 'tvFanghaoDengji'", EditText.class);
    target.llFanghaoDengji = Utils.findRequiredViewAsType(source, R.id.ll_fanghao_dengji, "field 'llFanghaoDengji'", LinearLayout.class);
    target.tvRukouDengji = Utils.findRequiredViewAsType(source, R.id.tv_rukou_dengji, "field 'tvRukouDengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rykou_dengji, "field 'llRykouDengji' and method 'onViewClicked'");
    target.llRykouDengji = Utils.castView(view, R.id.ll_rykou_dengji, "field 'llRykouDengji'", LinearLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDengjiRemake = Utils.findRequiredViewAsType(source, R.id.et_dengji_remake, "field 'etDengjiRemake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_car_register, "field 'btCarRegister' and method 'onViewClicked'");
    target.btCarRegister = Utils.castView(view, R.id.bt_car_register, "field 'btCarRegister'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so any view type at this id is accepted.
    target.viewTimeDengji = Utils.findRequiredView(source, R.id.view_time_dengji, "field 'viewTimeDengji'");
    target.tvTimeDengji = Utils.findRequiredViewAsType(source, R.id.tv_time_dengji, "field 'tvTimeDengji'", TextView.class);
    target.llTimeDengji = Utils.findRequiredViewAsType(source, R.id.ll_time_dengji, "field 'llTimeDengji'", LinearLayout.class);
    target.viewzhibanrenDengji = Utils.findRequiredView(source, R.id.viewzhibanren_dengji, "field 'viewzhibanrenDengji'");
    target.tvzhibanrenDengji = Utils.findRequiredViewAsType(source, R.id.tvzhibanren_dengji, "field 'tvzhibanrenDengji'", TextView.class);
    target.llZhibanrenDengji = Utils.findRequiredViewAsType(source, R.id.ll_zhibanren_dengji, "field 'llZhibanrenDengji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDengjiPageActivity target = this.target;
    // Reading the target before nulling it lets the fields below be cleared while a repeated call
    // still fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXmDengji = null;
    target.llXmDengji = null;
    target.imTouxiangDengji = null;
    target.llTouxiangDengji = null;
    target.tvNameDengji = null;
    target.llNameDengji = null;
    target.tvPhonedengji = null;
    target.llPhoneDengji = null;
    target.tvIdcardDengji = null;
    target.llIdcardDengji = null;
    target.tvFanghaoDengji = null;
    target.llFanghaoDengji = null;
    target.tvRukouDengji = null;
    target.llRykouDengji = null;
    target.etDengjiRemake = null;
    target.btCarRegister = null;
    target.viewTimeDengji = null;
    target.tvTimeDengji = null;
    target.llTimeDengji = null;
    target.viewzhibanrenDengji = null;
    target.tvzhibanrenDengji = null;
    target.llZhibanrenDengji = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // listener that calls into the released activity.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
