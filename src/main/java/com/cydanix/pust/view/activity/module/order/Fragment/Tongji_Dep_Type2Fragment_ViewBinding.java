/*
 * Connects a Tongji_Dep_Type2Fragment to its inflated layout. The constructor finds ten views by
 * id, checks their classes and stores them in the fragment's fields, and unbind sets those fields
 * back to null, once only. initClick needs llcompleteLvNumsTv, llcompleteNumsTv and
 * llxunjianNumsTv set here. A late network reply stops once it finds recycler null after unbind.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Tongji_Dep_Type2Fragment_ViewBinding implements Unbinder {
  private Tongji_Dep_Type2Fragment target;

  public Tongji_Dep_Type2Fragment_ViewBinding(Tongji_Dep_Type2Fragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the description string, if the id is absent from source or the
    // view has another class.
    target.tvDepOrdertj = Utils.findRequiredViewAsType(source, R.id.tvDepOrdertj, "field 'tvDepOrdertj'", TextView.class);
    // Field and id names differ: tvOrderStatisticsToday takes xunjianNumsTv, and the next two
    // fields take completeNumsTv and completeLvNumsTv.
    target.tvOrderStatisticsToday = Utils.findRequiredViewAsType(source, R.id.xunjianNumsTv, "field 'tvOrderStatisticsToday'", TextView.class);
    target.tvOrderStatisticsWpdCompany = Utils.findRequiredViewAsType(source, R.id.completeNumsTv, "field 'tvOrderStatisticsWpdCompany'", TextView.class);
    target.tvOrderStatisticsYearlvCompany = Utils.findRequiredViewAsType(source, R.id.completeLvNumsTv, "field 'tvOrderStatisticsYearlvCompany'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rvListOrderStatisticsCompany = Utils.findRequiredViewAsType(source, R.id.rv_list_order_statistics_company, "field 'rvListOrderStatisticsCompany'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llcompleteLvNumsTv = Utils.findRequiredViewAsType(source, R.id.llcompleteLvNumsTv, "field 'llcompleteLvNumsTv'", LinearLayout.class);
    target.llcompleteNumsTv = Utils.findRequiredViewAsType(source, R.id.llcompleteNumsTv, "field 'llcompleteNumsTv'", LinearLayout.class);
    target.llxunjianNumsTv = Utils.findRequiredViewAsType(source, R.id.llxunjianNumsTv, "field 'llxunjianNumsTv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tongji_Dep_Type2Fragment target = this.target;
    // Because target is cleared before the fields, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepOrdertj = null;
    target.tvOrderStatisticsToday = null;
    target.tvOrderStatisticsWpdCompany = null;
    target.tvOrderStatisticsYearlvCompany = null;
    target.llList = null;
    target.rvListOrderStatisticsCompany = null;
    target.recycler = null;
    target.llcompleteLvNumsTv = null;
    target.llcompleteNumsTv = null;
    target.llxunjianNumsTv = null;
  }
}
