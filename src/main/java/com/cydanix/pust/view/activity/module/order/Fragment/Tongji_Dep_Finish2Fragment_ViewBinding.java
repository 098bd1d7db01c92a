/*
 * Connects a Tongji_Dep_Finish2Fragment to its inflated layout. The constructor finds eleven views
 * in source by id, checks the class of each one and stores it in a field of the fragment. unbind
 * sets those same fields back to null and works only once per binding.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Tongji_Dep_Finish2Fragment_ViewBinding implements Unbinder {
  private Tongji_Dep_Finish2Fragment target;

  public Tongji_Dep_Finish2Fragment_ViewBinding(Tongji_Dep_Finish2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the description string, if source lacks the id or the
    // view has another class, so the layout must contain every one of these ids.
    target.tvDepOrdertj = Utils.findRequiredViewAsType(source, R.id.tvDepOrdertj, "field 'tvDepOrdertj'", TextView.class);
    // Field and id names differ here: tvOrderStatisticsToday takes the view with id xunjianNumsTv,
    // and the next three fields take completeNumsTv, yuqiNumsTv and completeLvNumsTv.
    target.tvOrderStatisticsToday = Utils.findRequiredViewAsType(source, R.id.xunjianNumsTv, "field 'tvOrderStatisticsToday'", TextView.class);
    target.tvOrderStatisticsWpdCompany = Utils.findRequiredViewAsType(source, R.id.completeNumsTv, "field 'tvOrderStatisticsWpdCompany'", TextView.class);
    target.tvOrderStatisticsFinishnumCompany = Utils.findRequiredViewAsType(source, R.id.yuqiNumsTv, "field 'tvOrderStatisticsFinishnumCompany'", TextView.class);
    target.tvOrderStatisticsYearlvCompany = Utils.findRequiredViewAsType(source, R.id.completeLvNumsTv, "field 'tvOrderStatisticsYearlvCompany'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rvListOrderStatisticsCompany = Utils.findRequiredViewAsType(source, R.id.rv_list_order_statistics_company, "field 'rvListOrderStatisticsCompany'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llyuqiNumsTv = Utils.findRequiredViewAsType(source, R.id.llyuqiNumsTv, "field 'llyuqiNumsTv'", LinearLayout.class);
    target.llcompleteNumsTv = Utils.findRequiredViewAsType(source, R.id.llcompleteNumsTv, "field 'llcompleteNumsTv'", LinearLayout.class);
    target.llxunjianNumsTv = Utils.findRequiredViewAsType(source, R.id.llxunjianNumsTv, "field 'llxunjianNumsTv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tongji_Dep_Finish2Fragment target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views of a destroyed layout.
    target.tvDepOrdertj = null;
    target.tvOrderStatisticsToday = null;
    target.tvOrderStatisticsWpdCompany = null;
    target.tvOrderStatisticsFinishnumCompany = null;
    target.tvOrderStatisticsYearlvCompany = null;
    target.llList = null;
    target.rvListOrderStatisticsCompany = null;
    target.recycler = null;
    target.llyuqiNumsTv = null;
    target.llcompleteNumsTv = null;
    target.llxunjianNumsTv = null;
  }
}
