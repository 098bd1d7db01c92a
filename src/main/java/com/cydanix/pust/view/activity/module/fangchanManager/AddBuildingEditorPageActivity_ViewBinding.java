/*
 * Wires the views of the building editor screen into fields of AddBuildingEditorPageActivity and
 * routes clicks on four of them to its onViewClicked. The constructor looks up each view by id
 * under the given root, casts it to the declared widget type and assigns it. It also keeps its own
 * reference to each clickable view. unbind undoes this: it clears the activity's fields, detaches
 * the click listeners and drops the kept views, and it may run only once per binding.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddBuildingEditorPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AddBuildingEditorPageActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View tvLdtypeBuildingView;

  private View tvLdjgdataBuildingView;

  private View tvLdhaoBuildingView;

  private View btDelBuildView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or
   * every lookup fails.
   */
  public AddBuildingEditorPageActivity_ViewBinding(AddBuildingEditorPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBuildingEditorPageActivity_ViewBinding(AddBuildingEditorPageActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id or a wrong widget type
    // fails at bind time with a readable error instead of a later null.
    view = Utils.findRequiredView(source, R.id.tv_ldtype_building, "field 'tvLdtypeBuilding' and method 'onViewClicked'");
    target.tvLdtypeBuilding = Utils.castView(view, R.id.tv_ldtype_building, "field 'tvLdtypeBuilding'", TextView.class);
    tvLdtypeBuildingView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once. All four listeners share that one
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.etLdnameBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldname_building, "field 'etLdnameBuilding'", EditText.class);
    target.etLduseyearBuilding = Utils.findRequiredViewAsType(source, R.id.et_lduseyear_building, "field 'etLduseyearBuilding'", EditText.class);
    target.etLdjzareaBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldjzarea_building, "field 'etLdjzareaBuilding'", EditText.class);
    target.etLduseareaBuilding = Utils.findRequiredViewAsType(source, R.id.et_ldusearea_building, "field 'etLduseareaBuilding'", EditText.class);
    target.et_floorarea_building = Utils.findRequiredViewAsType(source, R.id.et_floorarea_building, "field 'et_floorarea_building'", EditText.class);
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
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddBuildingEditorPageActivity target = this.target;
    // A second call finds target already null and throws, rather than touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLdtypeBuilding = null;
    target.etLdnameBuilding = null;
    target.etLduseyearBuilding = null;
    target.etLdjzareaBuilding = null;
    target.etLduseareaBuilding = null;
    target.et_floorarea_building = null;
    target.tvLdjgdataBuilding = null;
    target.etLdremake = null;
    target.tvLdhaoBuilding = null;
    target.btDelBuild = null;
    target.tv1LdtypeBuilding = null;
    target.tvError = null;
    target.ivEdit = null;
    target.tvCount = null;
    target.rvImg = null;

    // Listeners are removed so the views no longer keep the activity reachable through the
    // anonymous listener classes.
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
