/*
 * Shows a selectable tree of property nodes fetched from the server and opens the equipment page
 * for the node the user taps. initView builds the list adapter and requests the room tree, either
 * by item id or by company id depending on the user's scope. The response is flattened into Node
 * batches and added to the adapter, with recursion into children only below level 3. Tapping a
 * node whose level is below 3 starts AddTaskChoiceSheBeiPage2Activity with that node's id and
 * level. When that page posts a List<CompanyBean> on EventBus, this activity's subscriber finishes
 * it too.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.TaskLouDong_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTaskChoiceSheBeiPage1Activity extends BaseActivity {
  /**
   * Set by the view binding class; initView dereferences it, so binding has to happen first.
   */
  ListView listViewGl;
  TaskLouDong_SelectionAdapter taskLouDong_selectionAdapter;
  /**
   * Passed to the adapter as its starting list; the fetched nodes arrive later through addData.
   */
  protected List<Node> mDatas = new ArrayList<Node>();
  List<Node> mlist = new ArrayList<>();
  List<Node> mlist1 = new ArrayList<>();
  List<Node> mlist2 = new ArrayList<>();
  /**
   * Overwritten on each row tap; Level is parsed as an integer to decide whether to navigate.
   */
  private String Id = "";
  private String Level = "";
  private String Name = "";
  private String tag = "";
  private String equipmentType = "";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guan_lian_page);
    ButterKnife.bind(this);
    // EventBus throws when an object registers twice, so the check guards against that.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }


  /**
   * Because the subscription is sticky, a List<CompanyBean> already posted with postSticky is also
   * delivered at registration. POSTING runs the handler on the poster's thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)

  public void onMoonEvent(List<CompanyBean> accountBean) {
    // The second page posts its selection and finishes itself, so finishing here as well returns
    // the user past both pages.
    finish();
    // Clears a stored sticky copy so later registrants do not receive the same selection again.
    EventBus.getDefault().removeStickyEvent(accountBean);
  }


  @Override
  protected void initView() {
    setTitle("选择设备");
    // Null if the starting intent lacks the extra; it is passed through unchanged to the second
    // page.
    equipmentType = getIntent().getStringExtra("equipmentType");
    // The adapter must exist before the request below, because both response paths call addData on
    // it.
    taskLouDong_selectionAdapter = new TaskLouDong_SelectionAdapter(listViewGl, mContext, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
    listViewGl.setAdapter(taskLouDong_selectionAdapter);
    // Exactly one of the two ids is non-empty: item-scoped users query by item id, and all others
    // by company id.
    if (UserKt.isItem()) {
      getitemgetItemRoomTreeAll("", UserKt.getItemId());
    } else {
      getitemgetItemRoomTreeAll(UserKt.getCompanyId(), "");
    }
    initClick();
  }

  private void initClick() {
    setAdapterClick();
  }

  private void getitemgetItemRoomTreeAll(String companyId, String itemId) {
    // Both callbacks call hideLoading, so the indicator is cleared on success or failure.
    showLoading();
    OkHttpUtils
        .postString()
        .url("https://api.example/property-item-web/item/getItemRoomTreeAll")
        .tag(this)
        .addHeader("Accept-Language", "zh-CN,zh")
        .content(new Gson().toJson(new ItemRoomTreeAllBean(companyId, itemId)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new ItemgetItemRoomTreeAllCallback() {
          // On a network or parse failure the list keeps whatever it already showed.
          @Override
          public void onError(Call call, Exception e, int id) {
            hideLoading();
          }

          @Override
          public void onResponse(RoomTreeBean response, int id) {
            try {
              hideLoading();
              // Only code "0" fills the list. Any other code, and any exception in the loop, is
              // silently ignored by the catch below.
              if (response.getHttpCode().equals("0")) {
                // Top-level nodes collect here and are added in one batch after the loop, so each
                // child batch from setzijiData reaches the adapter first. For example, with roots
                // A and B, where A has children, A's children are added, then [A, B].
                List<Node> node2 = new ArrayList<>();
//如果是项目级，需要添加一级节点（项目）
                if (UserKt.isItem()) {
                  node2.add(new Node(UserKt.getItemId(), "", UserKt.getItemName(), new BaseDepDataBean("0")));
                }
                // Checking getData() for null in the loop condition makes a null list behave like
                // an empty one.
                for (int i = 0; response.getData() != null && i < response.getData().size(); i++) {
                  // The level string rides along in the node's bean and comes back as the level
                  // argument of the row click.
                  BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());
                  Log.e("获取房产树1", "onResponse: " + response.getData().get(i).getId());
                  Log.e("获取房产树1", "onResponse: " + response.getData().get(i).getName());
                  Node node3 = new Node(response.getData().get(i).getId(), response.getData().get(i).getParentId(), response.getData().get(i).getName(), baseDepDataBean);
                  if (response.getData().get(i).getChildren() != null && response.getData().get(i).getChildren().size() != 0) {
                    setzijiData(response.getData().get(i).getChildren());
                  }
                  node2.add(node3);
                }
                taskLouDong_selectionAdapter.addData(node2);
                taskLouDong_selectionAdapter.notifyDataSetChanged();
              }
            } catch (Exception e) {
            }
          }
        });
  }

  /**
   * Adds one batch per child list and recurses depth first, with each call adding and notifying on
   * its own. Levels are parsed as integers, and a child at level 3 or deeper is skipped together
   * with its whole subtree, because the recursion sits inside the check. For example, children
   * with levels "1", "2" and "3" add only the first two. A non-numeric level throws, and the catch
   * then drops this call's batch.
   */
  public void setzijiData(List<RoomTreeBean.DataBean> data) {
    try {
      List<Node> node2 = new ArrayList<>();
      for (int i = 0; i < data.size(); i++) {
        if (Integer.parseInt(data.get(i).getLevel()) < 3) {
          BaseDepDataBean baseDepDataBean = new BaseDepDataBean(data.get(i).getLevel());
          Node node3 = new Node(data.get(i).getId(), data.get(i).getParentId(), data.get(i).getName(), baseDepDataBean);
          Log.e("发送范围-子集", "onResponse: " + data.get(i).getChildren());
          if (data.get(i).getChildren() != null && data.get(i).getChildren().size() != 0) {
            setzijiData(data.get(i).getChildren());
          }
          node2.add(node3);
        }
      }
      taskLouDong_selectionAdapter.addData(node2);
      taskLouDong_selectionAdapter.notifyDataSetChanged();
    } catch (Exception e) {
    }
  }

  /**
   * adapter 点击事件
   */
  private void setAdapterClick() {
    // Divider setup sits here only because this method runs once, right after the adapter is
    // attached.
    listViewGl.setDividerHeight(1);
    listViewGl.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
    taskLouDong_selectionAdapter.setmItemOnClickListener(new TaskLouDong_SelectionAdapter.ItemOnClickListener() {
      @Override
      public void itemOnClickListener(View v, int position, String id, String name, String level) {
        try {
          Log.e("用户选择的", "onResponse:id " + id);
          Log.e("用户选择的", "onResponse:name " + name);
          Log.e("用户选择的", "onResponse:name " + level);
          BaseDepDataBean abean = (BaseDepDataBean) taskLouDong_selectionAdapter.getAllNodes().get(position).bean;
          Level = level;
          Id = id + "";
          Name = name + "";
          // Levels 0 to 2, including the synthetic project root at "0", open the second page;
          // deeper levels do nothing. A non-numeric level throws into the empty catch, so the tap
          // is ignored.
          if (Integer.valueOf(Level) < 3) {
//        层级小于三，进入二级页面
            Intent intent = new Intent(mContext, AddTaskChoiceSheBeiPage2Activity.class);
            intent.putExtra("tag", "addshebei_sssj");
            intent.putExtra("equipmentType", equipmentType);
            // The second page reads Level, Id and equipmentType back out to build its equipment
            // query.
            intent.putExtra("Level", Level);
            intent.putExtra("Id", Id);
            startActivity(intent);
          }

        } catch (Exception e) {
        }
      }
    });
    taskLouDong_selectionAdapter.setmImgItemOnClickListener(new TaskLouDong_SelectionAdapter.ItemImgOnClickListener() {
      @Override
      public void ItemImgOnClickListener(View v, int position, String id, String name) {
        // Tapping a row's image only moves the selection marker, without navigating. Invalidating
        // makes the ListView rebuild its rows so the marker shows.
        taskLouDong_selectionAdapter.setSelectedPosition(position);
        taskLouDong_selectionAdapter.notifyDataSetInvalidated();
      }
    });
  }
}
