/*
 * Binds the message TextView of ChangephoneOrRealNamePageActivity by id and clears it again on
 * unbind.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangephoneOrRealNamePageActivity_ViewBinding implements Unbinder {
  private ChangephoneOrRealNamePageActivity target;

  public ChangephoneOrRealNamePageActivity_ViewBinding(ChangephoneOrRealNamePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangephoneOrRealNamePageActivity_ViewBinding(ChangephoneOrRealNamePageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_tishi_cprn is absent from the layout or is not a
    // TextView, so a layout mismatch fails at bind time.
    target.tvTishiCprn = Utils.findRequiredViewAsType(source, R.id.tv_tishi_cprn, "field 'tvTishiCprn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangephoneOrRealNamePageActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTishiCprn = null;
  }
}
