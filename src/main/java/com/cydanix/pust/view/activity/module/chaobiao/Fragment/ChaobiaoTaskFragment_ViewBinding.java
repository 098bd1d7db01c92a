/*
 * Binds the fragment's recycler and refreshLayout fields to the views with those ids in the
 * inflated layout, failing if either is missing or of another type. unbind nulls both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChaobiaoTaskFragment_ViewBinding implements Unbinder {
  private ChaobiaoTaskFragment target;

  public ChaobiaoTaskFragment_ViewBinding(ChaobiaoTaskFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChaobiaoTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
