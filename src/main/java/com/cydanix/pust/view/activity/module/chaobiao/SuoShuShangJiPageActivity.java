/*
 * Lets the user pick a parent equipment node from the project's tree for a given category and
 * returns it to the caller. initView reads equipmentType from the intent, fetches the tree and
 * wires the ManagerAdapter callbacks. Row taps toggle expansion, while node taps record the node's
 * id, name and level and mark only that node selected. The title-bar action "完成" packs the
 * recorded choice into a BaseEvenBusDataBean under "result_bean", sets RESULT_OK and finishes;
 * with no choice made it only shows a toast.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.ManagerAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentGetEquipmentTreeByItemIdBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class SuoShuShangJiPageActivity extends BaseActivity {

  RecyclerView mRecyclerView;
  ManagerAdapter mManagerAdapter;
  /**
   * parentId, parentIdName and equipmentLevel hold the last tapped node, and each pick overwrites
   * all three together.
   */
  private String parentId = ""; //所属上级id
  private String parentIdName = ""; //所属上级name 自己定义
  private String equipmentLevel = ""; //层级
  private String equipmentType = ""; //必填 设备分类id

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_list);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    setTitle("所属上级");
    titleRightListener("完成", view -> {
      // A choice is judged by its name alone, so a node with an empty name counts as no choice.
      if (parentIdName.length() > 0) {
        BaseEvenBusDataBean b =
            new BaseEvenBusDataBean(parentId, parentIdName, "", equipmentLevel);
        Intent data = new Intent();
        data.putExtra("result_bean", b);
        setResult(RESULT_OK, data);
        finish();
      } else {
        toast("请选择！");
      }
    });
    // Supplied by the launching screen; it decides which category's tree is loaded.
    equipmentType = getIntent().getStringExtra("equipmentType");

    mManagerAdapter = new ManagerAdapter(null);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mManagerAdapter);
    //获取设备
    equipmentgetEquipmentTreeByItemId(equipmentType, UserKt.getItemId());

    mManagerAdapter.setOnItemCLick(new ManagerAdapter.OnItemCLick() {
      @Override
      public void onClick(int position) {

        // Each pick clears the select flag on every node at all three levels before setting the
        // new one, so at most one node looks selected. notifyDataSetChanged then redraws every
        // row, since the old selection may be in another row.
        DevicesBean.DataBean bean = mManagerAdapter.getData().get(position);

        parentId = bean.getEquipmentId();
        parentIdName = bean.getEquipmentName();
        equipmentLevel = bean.getEquipmentLevel();
        resetData();
        bean.setSelect(true); //选择样式
        mManagerAdapter.notifyDataSetChanged();
      }

      @Override
      public void onClick(int position, int childPosition) {
        DevicesBean.DataBean.ChildEquipmentListBeanX bean = mManagerAdapter.getData()
            .get(
                position).getChildEquipmentList()
            .get(childPosition);
        parentId = bean.getEquipmentId();
        parentIdName = bean.getEquipmentName();
        equipmentLevel = bean.getEquipmentLevel();
        resetData();
        bean.setSelect(true);
        mManagerAdapter.notifyDataSetChanged();
      }

      @Override
      public void onClick(int position, int childPosition, int subPosition) {

        DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean bean =
            mManagerAdapter.getData()
                .get(
                    position).getChildEquipmentList()
                .get(childPosition).getChildEquipmentList()
                .get(subPosition);
        parentId = bean.getEquipmentId();
        parentIdName = bean.getEquipmentName();
        equipmentLevel = bean.getEquipmentLevel();
        resetData();
        bean.setSelect(true);
        mManagerAdapter.notifyDataSetChanged();
      }

      @Override
      public void onClickItem(int position) {
        DevicesBean.DataBean bean = mManagerAdapter.getData().get(position);
        bean.setExpanded(!bean.isExpanded());
        mManagerAdapter.notifyItemChanged(position);
      }

      // Walks the top level, then each second-level list, then each third-level list, clearing
      // select at every node.
      private void resetData() {
        for (DevicesBean.DataBean bean : mManagerAdapter.getData()) {
          bean.setSelect(false);

          for (DevicesBean.DataBean.ChildEquipmentListBeanX bb : bean.getChildEquipmentList()) {
            bb.setSelect(false);

            for (DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean bbb : bb.getChildEquipmentList()) {
              bbb.setSelect(false);
            }
          }
        }
      }

      @Override
      public void onClickItem(int position, int childPosition) {
        DevicesBean.DataBean.ChildEquipmentListBeanX bean =
            mManagerAdapter.getData().get(position).getChildEquipmentList()
                .get(childPosition);
        bean.setExpanded(!bean.isExpanded());
        // Refreshes the top-level row that holds this second-level node, because adapter positions
        // count only top-level entries.
        mManagerAdapter.notifyItemChanged(position);
      }
    });
  }

  private void equipmentgetEquipmentTreeByItemId(String typeid, String itemld) {
    showLoading();
    OkHttpUtils.postString()
        .url("https://item.example/property-item-web/equipment/getEquipmentTreeByItemId")
        .tag(this)
        .addHeader("Accept-Language", "zh-CN,zh")
        .content(new Gson().toJson(new EquipmentGetEquipmentTreeByItemIdBean(typeid, itemld)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            hideLoading();
            toast("加载失败，请检查网络！");
          }

          @Override
          public void onResponse(DevicesBean data, int id) {
            hideLoading();

            // Only httpCode "0" fills the list. Other codes leave it empty with no message, while
            // network errors show a toast.
            if (data.getHttpCode().equals("0")) {
              mManagerAdapter.setNewData(data.getData());
            }
          }
        });
  }
}
