/*
 * Connects an AddBuildingEditorPageActivity to the views of its layout through ButterKnife. The
 * two-argument constructor looks up each view by resource id, stores it in the activity's fields,
 * and gives four of them click listeners that all forward to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the search root. unbind
 * reverses all of this: it clears the fields, detaches the listeners, and may succeed only once
 * per binding.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddBuildingEditorPageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private AddBuildingEditorPageActivity target;

  /**
   * This field and the next three keep the clickable views. unbind needs them to detach listeners
   * after it has already nulled the activity's own fields.
   */
  private View tvLdtypeBuildingView;

  private View tvLdjgdataBuildingView;

  private View tvLdhaoBuildingView;

  private View btDelBuildView;

  @UiThread
  public AddBuildingEditorPageActivity_ViewBinding(AddBuildingEditorPageActivity target) {
    // The decor view is searched, so the activity's content layout must already be set before this
    // runs. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuildingEditorPageActivity_ViewBinding(final AddBuildingEditorPageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names both
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ldtype_building, "field 'tvLdtypeBuilding' and method 'onViewClicked'");
    target.tvLdtypeBuilding = Utils.castView(view, R.id.tv_ldtype_building, "field 'tvLdtypeBuilding'", TextView.class);
    tvLdtypeBuildingView = view;
    // The debouncing listener suppresses repeat clicks that arrive before the previous one has
    // been handled. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These edit fields only need a lookup and cast. They get no listener, so no separate view
    // reference is kept for them.
    target.etLdnameBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldname_building, "field 'etLdnameBuilding'", EditText.class);
    target.etLduseyearBuilding = Utils.findRequiredViewAsType(source, R.id.et_lduseyear_building, "field 'etLduseyearBuilding'", EditText.class);
    target.etLdjzareaBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldjzarea_building, "field 'etLdjzareaBuilding'", EditText.class);
    target.etLduseareaBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldusearea_building, "field 'etLduseareaBuilding'", EditText.class);
    target.etLdjzlicenceBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldjzlicence_building, "field 'etLdjzlicenceBuilding'", EditText.class);
    target.etLdyslicenceBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldyslicence_building, "field 'etLdyslicenceBuilding'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ldjgdata_building, "field 'tvLdjgdataBuilding' and method 'onViewClicked'");
    target.tvLdjgdataBuilding = Utils.castView(view, R.id.tv_ldjgdata_building, "field 'tvLdjgdataBuilding'", TextView.class);
    tvLdjgdataBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLdremake = Utils.findRequiredViewAsType(source, R.id.et_ldremake, "field 'etLdremake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ldhao_building, "field 'tvLdhaoBuilding' and method 'onViewClicked'");
    target.tvLdhaoBuilding = Utils.castView(view, R.id.tv_ldhao_building, "field 'tvLdhaoBuilding'", TextView.class);
    tvLdhaoBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button shares the same handler. The activity receives the clicked view, so it can
    // tell the four sources apart, for example by id.
    view = Utils.findRequiredView(source, R.id.bt_del_build, "field 'btDelBuild' and method 'onViewClicked'");
    target.btDelBuild = Utils.castView(view, R.id.bt_del_build, "field 'btDelBuild'", Button.class);
    btDelBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1LdtypeBuilding = Utils.findRequiredViewAsType(source, R.id.tv1_ldtype_building, "field 'tv1LdtypeBuilding'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBuildingEditorPageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLdtypeBuilding = null;
    target.etLdnameBuilding = null;
    target.etLduseyearBuilding = null;
    target.etLdjzareaBuilding = null;
    target.etLduseareaBuilding = null;
    target.etLdjzlicenceBuilding = null;
    target.etLdyslicenceBuilding = null;
    target.tvLdjgdataBuilding = null;
    target.etLdremake = null;
    target.tvLdhaoBuilding = null;
    target.btDelBuild = null;
    target.tv1LdtypeBuilding = null;
    target.tvError = null;

    // Removing the listeners drops the views' references to the anonymous listeners. Those
    // listeners hold the activity, so they could otherwise keep it reachable from the view tree.
    tvLdtypeBuildingView.setOnClickListener(null);
    tvLdtypeBuildingView = null;
    tvLdjgdataBuildingView.setOnClickListener(null);
    tvLdjgdataBuildingView = null;
    tvLdhaoBuildingView.setOnClickListener(null);
    tvLdhaoBuildingView = null;
    btDelBuildView.setOnClickListener(null);
    btDelBuildView = null;
  }
}
