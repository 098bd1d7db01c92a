/*
 * Binds the activity's list view field from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Unbind can run only once: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SuoShuShangJiPageActivity_ViewBinding implements Unbinder {
  private SuoShuShangJiPageActivity target;

  @UiThread
  public SuoShuShangJiPageActivity_ViewBinding(SuoShuShangJiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuoShuShangJiPageActivity_ViewBinding(SuoShuShangJiPageActivity target, View source) {
    this.target = target;

    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuoShuShangJiPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewGl = null;
  }
}
