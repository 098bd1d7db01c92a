/*
 * Lists the equipment under the node chosen on the previous page and lets the user toggle items or
 * select all, then posts the selection on EventBus. initView reads equipmentType, Level and Id
 * from the intent and requests the equipment list, which then fills a RecyclerView adapter. Each
 * row's tag string, "0" or "1", holds its selected state, and companyBeanArrayList2 holds the
 * matching CompanyBean entries. The submit button posts that list and finishes the page, and the
 * previous page's subscriber then finishes as well.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.TaskChoiceSheBei2Adapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentGetEquipmentListByIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentGetEquipmentListByIdBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentListByIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddTaskChoiceSheBeiPage2Activity extends BaseActivity {
  RecyclerView mRecyclerView;
  Button btnTijiao;
  TaskChoiceSheBei2Adapter taskChoiceSheBei2Adapter;
  private String equipmentType = "";
  private String Level = "";
  private String Id = "";
  /**
   * Sent as the fixed equipment state in every request made by this page.
   */
  private String equipmentState = "1";

  private Map<Integer, String> shebeiids = new HashMap<>();
  private Map<Integer, String> shebeinames = new HashMap<>();
  List<CompanyBean> companyBeanArrayList = new ArrayList<>();
  /**
   * The live selection. The submit button posts this list object itself, not a copy.
   */
  List<CompanyBean> companyBeanArrayList2 = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_task_choice);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    setTitle("设备选择");
    // The right-hand title action runs click(), which selects every row.
    titleRightListener("全选", view -> click());
    equipmentType = getIntent().getStringExtra("equipmentType");
    Level = getIntent().getStringExtra("Level");
    Id = getIntent().getStringExtra("Id");
    btnTijiao.setVisibility(View.VISIBLE);
    // The adapter starts with null data; setNewData supplies the rows once the request succeeds.
    taskChoiceSheBei2Adapter = new TaskChoiceSheBei2Adapter(null);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(taskChoiceSheBei2Adapter);
    equipmentgetEquipmentTreeByItemId(equipmentType, equipmentState, Id, Level);
    initClick();
  }

  private void initClick() {
    // Toggles the tapped row. On tag "0" it appends a CompanyBean of id and name unless contains
    // (using CompanyBean.equals) finds one, then sets the tag to "1". Otherwise it sets the tag to
    // "0" and removes the entry whose company id equals the row id.
    taskChoiceSheBei2Adapter.setOnItemClickListener((adapter, view, position) -> {
      EquipmentGetEquipmentListByIdDataBean.DataBean bean = taskChoiceSheBei2Adapter.getData().get(position);
      CompanyBean companyBean2 = new CompanyBean(bean.getId(), bean.getEquipmentName(), "");

      if (bean.getTag().equals("0")) {
        if (companyBeanArrayList2.size() > 0) {
          if (!companyBeanArrayList2.contains(companyBean2)) {
            companyBeanArrayList2.add(companyBean2);
          }
        } else {
          companyBeanArrayList2.add(companyBean2);
        }
        bean.setTag("1");
      } else {
        bean.setTag("0");
        int ix = -1;
        // If the same id appears twice, the scan keeps the last matching index.
        for (int i = 0; i < companyBeanArrayList2.size(); i++) {
          if (companyBeanArrayList2.get(i).getCompanyId().equals(bean.getId())) {
            ix = i;
          }
        }
        companyBeanArrayList2.remove(ix);
      }
      taskChoiceSheBei2Adapter.notifyDataSetChanged();
    });
    // With no rows the button does nothing. With rows but nothing chosen it shows a toast.
    // Otherwise it posts the list and closes.
    btnTijiao.setOnClickListener((view) -> {
      if (taskChoiceSheBei2Adapter.getData().size() != 0) {
        if (companyBeanArrayList2.size() != 0) {
          // A plain post, delivered to subscribers registered at that moment, such as the previous
          // page.
          EventBus.getDefault().post(companyBeanArrayList2);
          finish();
        } else {
          toast("请选择设备！");
        }
      }
    });

  }

  /**
   * Marks every row not already tagged "1" and appends its CompanyBean, skipping rows already
   * chosen; it never deselects. For example, tags 0, 1, 0 add rows 0 and 2.
   */
  private void click() {
    List<EquipmentGetEquipmentListByIdDataBean.DataBean> mdata = taskChoiceSheBei2Adapter.getData();
    if (mdata.size() != 0) {
      for (int i = 0; i < mdata.size(); i++) {
        if (!mdata.get(i).getTag().equals("1")) {
          CompanyBean companyBean2 = new CompanyBean(mdata.get(i).getId(), mdata.get(i).getEquipmentName(), "");
          mdata.get(i).setTag("1");
          if (companyBeanArrayList2.size() > 0) {
            if (!companyBeanArrayList2.contains(companyBean2)) {
              companyBeanArrayList2.add(companyBean2);
            }
          } else {
            companyBeanArrayList2.add(companyBean2);
          }
        }
      }
      taskChoiceSheBei2Adapter.notifyDataSetChanged();
    }
  }

  /**
   * Posts type, state, node id and level as JSON. On code "0" the response data replaces the
   * adapter's rows; errors and any other code only hide the loading indicator.
   */
  private void equipmentgetEquipmentTreeByItemId(String equipmentType, String equipmentState, String Id, String Level) {
    showLoading();
    OkHttpUtils.postString()
        .url("https://api.example/property-item-web/equipment/getEquipmentListById/V2")
        .tag(this)
        .addHeader("Accept-Language", "zh-CN,zh")
        .content(new Gson().toJson(new EquipmentGetEquipmentListByIdBean(equipmentType, equipmentState, Id, Level)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new EquipmentGetEquipmentListByIdCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            hideLoading();
          }

          @Override
          public void onResponse(EquipmentGetEquipmentListByIdDataBean response, int id) {
            hideLoading();
            if (response.getHttpCode().equals("0")) {
              taskChoiceSheBei2Adapter.setNewData(response.getData());
            }
          }
        });
  }
}
