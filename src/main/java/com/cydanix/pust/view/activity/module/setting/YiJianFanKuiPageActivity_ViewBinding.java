/*
 * Populates the activity's view fields from its layout by resource id and sets them back to null
 * on unbind. Each lookup goes through ButterKnife's Utils, and the fields stay valid only between
 * construction and unbind().
 */
package com.cydanix.pust.view.activity.module.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class YiJianFanKuiPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind(), which makes a second
   * unbind() fail.
   */
  private YiJianFanKuiPageActivity target;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's content.
   */
  public YiJianFanKuiPageActivity_ViewBinding(YiJianFanKuiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YiJianFanKuiPageActivity_ViewBinding(YiJianFanKuiPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.issue1 = Utils.findRequiredViewAsType(source, R.id.issue1, "field 'issue1'", CheckBox.class);
    target.issue2 = Utils.findRequiredViewAsType(source, R.id.issue2, "field 'issue2'", CheckBox.class);
    target.issue3 = Utils.findRequiredViewAsType(source, R.id.issue3, "field 'issue3'", CheckBox.class);
    target.issue4 = Utils.findRequiredViewAsType(source, R.id.issue4, "field 'issue4'", CheckBox.class);
    target.etYifangkui = Utils.findRequiredViewAsType(source, R.id.et_yifangkui, "field 'etYifangkui'", EditText.class);
    target.imgNumTv = Utils.findRequiredViewAsType(source, R.id.imgNumTv, "field 'imgNumTv'", TextView.class);
    target.recyclerViewImgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_imgs, "field 'recyclerViewImgs'", RecyclerView.class);
    target.btnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);

    // The four LinearLayout rows are looked up the same way as the other views, so a layout
    // without any of them fails here.
    target.item_1 =  Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item_1'", LinearLayout.class);
    target.item_2 =  Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item_2'", LinearLayout.class);
    target.item_3 =  Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item_3'", LinearLayout.class);
    target.item_4 =  Utils.findRequiredViewAsType(source, R.id.item_4, "field 'item_4'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    YiJianFanKuiPageActivity target = this.target;
    // Guards against unbinding twice. The first call clears target, so any later call throws
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.issue1 = null;
    target.issue2 = null;
    target.issue3 = null;
    target.issue4 = null;
    target.etYifangkui = null;
    target.imgNumTv = null;
    target.recyclerViewImgs = null;
    target.btnTijiao = null;

    target.item_1 = null;
    target.item_2 = null;
    target.item_3 = null;
    target.item_4 = null;
  }
}
