/*
 * Connects the view fields of AddCellPageActivity to the views of its layout. Clicks on the start,
 * end, code-style and unit-select views go to onViewClicked. The constructor looks up and casts
 * each view and keeps its own reference to the four clickable ones. unbind clears the activity's
 * fields and removes those listeners, and it may run only once.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddCellPageActivity_ViewBinding implements Unbinder {
  private AddCellPageActivity target;

  private View tvDyshuliangstarUnitsView;

  private View tvDyshuliangendUnitsView;

  private View tvDycodeUnitsView;

  /**
   * The unit-select row has a click handler but no activity field, so this kept reference is the
   * only one unbind can use to detach it.
   */
  private View llUnitSelectView;

  /**
   * Uses the window's decor view as root, so the content view must be set first, as onCreate does.
   */
  public AddCellPageActivity_ViewBinding(AddCellPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCellPageActivity_ViewBinding(AddCellPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvXztypeUnits = Utils.findRequiredViewAsType(source, R.id.tv_xztype_units, "field 'tvXztypeUnits'", TextView.class);
    target.tvXzldUnits = Utils.findRequiredViewAsType(source, R.id.tv_xzld_units, "field 'tvXzldUnits'", TextView.class);
    target.etDycengshuUnits = Utils.findRequiredViewAsType(source, R.id.et_dycengshu_units, "field 'etDycengshuUnits'", EditText.class);
    target.etUnitUnits = Utils.findRequiredViewAsType(source, R.id.et_unit_units, "field 'etUnitUnits'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The description names both the field and the method, so a missing view or a wrong type
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_dyshuliangstar_units, "field 'tvDyshuliangstarUnits' and method 'onViewClicked'");
    target.tvDyshuliangstarUnits = Utils.castView(view, R.id.tv_dyshuliangstar_units, "field 'tvDyshuliangstarUnits'", TextView.class);
    tvDyshuliangstarUnitsView = view;
    // Debounced so that a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dyshuliangend_units, "field 'tvDyshuliangendUnits' and method 'onViewClicked'");
    target.tvDyshuliangendUnits = Utils.castView(view, R.id.tv_dyshuliangend_units, "field 'tvDyshuliangendUnits'", TextView.class);
    tvDyshuliangendUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dycode_units, "field 'tvDycodeUnits' and method 'onViewClicked'");
    target.tvDycodeUnits = Utils.castView(view, R.id.tv_dycode_units, "field 'tvDycodeUnits'", TextView.class);
    tvDycodeUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button is bound without a listener, because the activity only hides it.
    target.btDelBuild = Utils.findRequiredViewAsType(source, R.id.bt_del_build, "field 'btDelBuild'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_unit_select, "method 'onViewClicked'");
    llUnitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCellPageActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXztypeUnits = null;
    target.tvXzldUnits = null;
    target.etDycengshuUnits = null;
    target.etUnitUnits = null;
    target.tvError = null;
    target.tvDyshuliangstarUnits = null;
    target.tvDyshuliangendUnits = null;
    target.tvDycodeUnits = null;
    target.btDelBuild = null;

    // Detaching the listeners lets the views stop referring to the activity once it is gone.
    tvDyshuliangstarUnitsView.setOnClickListener(null);
    tvDyshuliangstarUnitsView = null;
    tvDyshuliangendUnitsView.setOnClickListener(null);
    tvDyshuliangendUnitsView = null;
    tvDycodeUnitsView.setOnClickListener(null);
    tvDycodeUnitsView = null;
    llUnitSelectView.setOnClickListener(null);
    llUnitSelectView = null;
  }
}
