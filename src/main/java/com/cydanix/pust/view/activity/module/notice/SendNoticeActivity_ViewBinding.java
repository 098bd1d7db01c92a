/*
 * Wires the send-notice screen's views into the fields of a SendNoticeActivity and later clears
 * them. The binding keeps its target until unbind. unbind nulls every view field and drops the
 * target, so the activity no longer holds references into the layout. A second unbind call throws.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SendNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a repeated call.
   */
  private SendNoticeActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below must exist somewhere in the
   * activity's whole content view.
   */
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is absent from source or the view is not of the requested
   * class. A layout missing any of these views therefore fails here, when binding, rather than on
   * first use. The quoted field name only feeds that error message.
   */
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecyclerView, "field 'fileRecyclerView'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.btnFabuNext = Utils.findRequiredViewAsType(source, R.id.btn_fabu_next, "field 'btnFabuNext'", Button.class);
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.timeBtn, "field 'timeBtn'", Button.class);
    target.rgPhoto = Utils.findRequiredViewAsType(source, R.id.rg_photo, "field 'rgPhoto'", RadioGroup.class);
    target.rgPhotoLeft = Utils.findRequiredViewAsType(source, R.id.rg_photo_left, "field 'rgPhotoLeft'", RadioGroup.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", RecyclerView.class);
    target.tvFaburen = Utils.findRequiredViewAsType(source, R.id.tv_faburen, "field 'tvFaburen'", TextView.class);
    target.addFileIv = Utils.findRequiredViewAsType(source, R.id.addFileIv, "field 'addFileIv'", ImageView.class);
    target.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.fileSizeTv, "field 'fileSizeTv'", TextView.class);
    target.tvLuokuandanwei = Utils.findRequiredViewAsType(source, R.id.tv_luokuandanwei, "field 'tvLuokuandanwei'", TextView.class);
    target.tvNeibu = Utils.findRequiredViewAsType(source, R.id.tv_neibu, "field 'tvNeibu'", TextView.class);
    // Both scope toggles are bound as CheckBox although their names end in Rb, so the layout must
    // declare them as CheckBox or a subclass of it, not as RadioButton.
    target.neibuRb = Utils.findRequiredViewAsType(source, R.id.neibuRb, "field 'neibuRb'", CheckBox.class);
    target.waibuRb = Utils.findRequiredViewAsType(source, R.id.waibuRb, "field 'waibuRb'", CheckBox.class);
    target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'mRb0'", RadioButton.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    target.mRbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'mRbLeft'", RadioButton.class);
    target.mRbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'mRbRight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SendNoticeActivity target = this.target;
    // Reading the field into a local first lets the method clear the field before touching views.
    // The null check turns a second unbind into an IllegalStateException instead of a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the activity's references to the inflated views; after this
    // the activity must not use these fields until it is bound again.
    target.etTitle = null;
    target.etContent = null;
    target.gridView = null;
    target.fileRecyclerView = null;
    target.llPhoto = null;
    target.btnFabuNext = null;
    target.timeBtn = null;
    target.rgPhoto = null;
    target.rgPhotoLeft = null;
    target.gridView1 = null;
    target.tvFaburen = null;
    target.addFileIv = null;
    target.fileSizeTv = null;
    target.tvLuokuandanwei = null;
    target.tvNeibu = null;
    target.neibuRb = null;
    target.waibuRb = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRb3 = null;
    target.mRbLeft = null;
    target.mRbRight = null;
  }
}
