/*
 * Shows the project's equipment tree for one chosen equipment category and routes actions on any
 * node either to a detail screen or to a stop request. initView sets a default category and wires
 * the DeviceAdapter callbacks. onResume and a category pick both call
 * equipmentgetEquipmentTreeByItemId, which replaces the adapter data with the server's tree.
 * Tapping a node at any of the three levels passes that node's equipmentId to showDialog, whose
 * choice either confirms and posts equipmentstop or opens AddSheBeiPageActivity with a tag.
 * equipmentType is the shared state: it goes into every tree request and every launch intent.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.DeviceAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentGetEquipmentTreeByItemIdBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.cydanix.pust.view.dialog.DeviceSettingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class SheBeiSheZhiPageActivity extends BaseActivity {

  TextView tvDepCar;
  LinearLayout llTypeShebei;
  RecyclerView recycler;
  Button btnAddshebei;
  /**
   * Category id sent with every tree request and handed to the add/edit screen; the add button
   * refuses to open while it is empty.
   */
  private String equipmentType = ""; //必填 设备分类id
  DeviceAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_she_bei_she_zhi_page);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    setTitle("能耗设备设置");
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    tvDepCar.setText("水表");
    // The label "水表" is paired with id "0" here, so the add button passes its empty check and a
    // fetch has a category even before the user picks one.
    equipmentType = "0"; //水电气
    // The adapter starts with no data; rows appear only when a successful tree response calls
    // setNewData.
    mAdapter = new DeviceAdapter(R.layout.device_item, null);

    recycler.setAdapter(mAdapter);
    // Tapping a top-level row flips its expanded flag and redraws only that row, so its children
    // show or hide.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {

      DevicesBean.DataBean data = mAdapter.getData().get(position);
      data.setExpanded(!data.isExpanded());
      mAdapter.notifyItemChanged(position);
    });

    mAdapter.setOnItemCLick(new DeviceAdapter.OnItemCLick() {
      @Override
      public void onClick(int position) {
        // Top-level action tap: the dialog acts on this node's id.
        DevicesBean.DataBean bean = mAdapter.getData().get(position);
        showDialog(bean.getEquipmentId());
      }

      @Override
      public void onClick(int position, int childPosition) {
        DevicesBean.DataBean.ChildEquipmentListBeanX bean =
            mAdapter.getData()
                .get(position).getChildEquipmentList()
                .get(childPosition);

        showDialog(bean.getEquipmentId());
      }

      @Override
      public void onClickItem(int position, int childPosition) {
        DevicesBean.DataBean.ChildEquipmentListBeanX bean =
            mAdapter.getData()
                .get(position).getChildEquipmentList()
                .get(childPosition);
        // The second-level bean is changed, but the top-level row at position is refreshed,
        // because the adapter's rows are the top-level entries from getData().
        bean.setExpanded(!bean.isExpanded());
        mAdapter.notifyItemChanged(position);
      }

      @Override
      public void onClick(int position, int childPosition, int subPosition) {

        // A third-level node is reached through two nested child lists, using the three indices
        // the adapter reports.
        DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean bean =
            mAdapter.getData()
                .get(position).getChildEquipmentList()
                .get(childPosition).getChildEquipmentList()
                .get(subPosition);

        showDialog(bean.getEquipmentId());
      }
    });
  }

  private void showDialog(String id) {
    // The dialog reports an action type. Type 0 asks for confirmation before stopping the device.
    // Types 1, 2 and 3 open the detail screen with the tags "edit", "edit_replace" and "see". Any
    // other value does nothing.
    XpopupToolKt.showCustomDialog(mContext, new DeviceSettingDialog(mContext, 0, false, (type, text) -> {
      switch (type) {
        case 0:
          XpopupToolKt.showMessageDialog(mContext, "是否停用该设备", () -> equipmentstop(id));

          break;
        case 1:
          startActivity(id, "edit");

          break;
        case 2:
          startActivity(id, "edit_replace");
          break;
        case 3:
          startActivity(id, "see");
          break;
      }
    }));
  }

  /**
   * Opens AddSheBeiPageActivity. An empty id, as in the add case, is left out of the intent
   * entirely, while the tag and the current equipmentType are always sent.
   */
  private void startActivity(String id, String tag) {
    Intent intent = new Intent(this, AddSheBeiPageActivity.class);
    if (!TextUtils.isEmpty(id)) {
      intent.putExtra("id", id);
    }
    intent.putExtra("tag", tag);
    intent.putExtra("equipmentType", equipmentType);

    startActivity(intent);
  }

  /**
   * Click handler for the category row and the add button; the view binding class wires it to both
   * views.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_type_shebei:
        hideSoftKeyboard();
        // Picking index i updates both the label and equipmentType from entry i, then refetches
        // the tree for that category. chaobiaoshebei() is called anew for each lookup, so the
        // lookups rely on it returning the same order every time.
        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.chaobiaoshebei(), index -> {
          tvDepCar.setText(CurrencyListUtil.chaobiaoshebei().get(index).getCompanyName());
          equipmentType = CurrencyListUtil.chaobiaoshebei().get(index).getCompanyId();
          equipmentgetEquipmentTreeByItemId();
        });
        break;
      case R.id.btn_addshebei:
        // Add mode passes an empty id, so the target screen receives only the tag "add" and the
        // category.
        if (equipmentType.length() != 0) {
          startActivity("", "add");
        } else {
          toast("请选择类型");
        }
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetching on every resume keeps the list current after returning from the add, edit or
    // replace screen.
    equipmentgetEquipmentTreeByItemId();
  }

  //获取设备
  private void equipmentgetEquipmentTreeByItemId() {

    // The loading indicator shown here is hidden in both callbacks, so each finished request
    // clears it.
    showLoading();
    OkHttpUtils.postString()
        .url("https://item.example/property-item-web/equipment/getEquipmentTreeByItemId")
        .tag(this)
        .addHeader("Accept-Language", "zh-CN,zh")
        .content(new Gson().toJson(
            new EquipmentGetEquipmentTreeByItemIdBean(equipmentType, UserKt.getItemId())))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            // A network failure leaves the current list on screen and shows no message.
            hideLoading();
          }

          @Override
          public void onResponse(DevicesBean data, int id) {
            hideLoading();

            // httpCode "0" means success. Any other code is passed with msg to NetShowUtil, and
            // the old list stays on screen.
            if (data.getHttpCode().equals("0")) {
              mAdapter.setNewData(data.getData());
            } else {
              NetShowUtil.ShowTos(data.getHttpCode(), mContext, data.getMsg());
            }
          }
        });
  }

  //设备停用
  private void equipmentstop(String id) {
    // Posts the stop request with the id wrapped in CompanyTypeItemListBean. The reply is parsed
    // with the same DevicesBean callback as the tree fetch, but only httpCode and msg are read,
    // and the list is not refetched here.
    showLoading();
    OkHttpUtils.postString()
        .url("https://item.example/property-item-web/equipment/stop")
        .tag(this)
        .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
        .addHeader("Accept-Language", "zh-CN,zh")
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            hideLoading();
            toast("设备停用失败");
          }

          @Override
          public void onResponse(DevicesBean data, int id) {
            hideLoading();
            if (data.getHttpCode().equals("0")) {
              toast("设备停用成功");
            } else {
              NetShowUtil.ShowTos(data.getHttpCode(), mContext, data.getMsg());
            }
          }
        });
  }
}
