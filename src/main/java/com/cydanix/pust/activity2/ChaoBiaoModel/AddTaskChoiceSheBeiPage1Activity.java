/*
 * Shows a property-room tree, fetched from the server, in a selectable list so the user can pick a
 * room when adding equipment. initView builds the adapter, starts the request and then attaches
 * the click handlers, which all use that adapter. A tap on a row opens
 * AddTaskChoiceSheBeiPage2Activity with the node's id and level, and passes on the equipmentType
 * extra. A sticky EventBus event carrying a company list closes this page, so this screen closes
 * when that event is posted.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.adapter.TaskLouDong_SelectionAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemgetItemRoomTreeAllDataBean;
import com.cydanix.pust.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTaskChoiceSheBeiPage1Activity extends BaseActivity {
    @BindView(R.id.listView_gl)
    ListView listViewGl;
    /**
     * Passed to the adapter as its starting list; it begins empty and the tree arrives later
     * through addData.
     */
    protected List<Node> mDatas = new ArrayList<>();

    TaskLouDong_SelectionAdapter taskLouDong_selectionAdapter;
    List<Node> mlist = new ArrayList<>();
    List<Node> mlist1 = new ArrayList<>();

    List<Node> mlist2 = new ArrayList<>();
    /**
     * Id and Level are filled in from the tapped node just before they are put into the next
     * page's intent.
     */
    private String Id="";
    private String Level="";
    private String Name="";
    private String tag="";
    private String equipmentType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_page);
        ButterKnife.bind(this);
        // Registering subscribes onMoonEvent; because the subscription is sticky, an event posted
        // before this point is delivered during this call, which finishes the page at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister only if registered, so that a destroy without a matching register does not
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * POSTING runs the handler on whichever thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(List<CompanyBean> companyBeanArrayLists) {
        //接收到广播后的执行方法
        try {
            // The page finishes whatever list arrives; the sticky event is then removed so a later
            // subscriber to the same type does not receive it again.
            finish();
            EventBus.getDefault().removeStickyEvent(companyBeanArrayLists);
        } catch (Exception e) {
            // finish is repeated here so the page still closes if removing the sticky event
            // throws.
            finish();
        }
    }
    @Override
    protected void initView() {
        // Null if the starting intent has no such extra; it is passed on to the next page
        // unchanged.
        equipmentType=getIntent().getStringExtra("equipmentType");
        taskLouDong_selectionAdapter = new TaskLouDong_SelectionAdapter(listViewGl, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        listViewGl.setAdapter(taskLouDong_selectionAdapter);
        // The request needs the adapter to exist, because its callback adds nodes to it.
        getitemgetItemRoomTreeAll(SPUtil.getUserCompanyId(this),SPUtil.getUserCommunityId(this));
        // Must run after the adapter is created, since the click handlers are set on it.
        initClick();
    }
    private void initClick() {
        setAdapterClick();
    }
    @Override
    protected void iniToolBar() {
        // Only the centre title is shown; the right-hand toolbar text is hidden.
        mBarCenterTxt.setText("选择设备");
        mBarRightTxt.setVisibility(View.GONE);
    }
    private void getitemgetItemRoomTreeAll(String companyId, String itemId) {  //获取房产树
        Map<String, String> headers = new HashMap<>();
        // Concatenation turns a null session id into the text "null" rather than leaving the
        // header out.
        String cookie = "" + SPUtil.getUserSessionId(getBaseContext());
        headers.put("Cookie", cookie);
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/getItemRoomTreeAll")
                .headers(headers)
                .content(new Gson().toJson(new ItemRoomTreeAllBean(companyId,itemId))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemgetItemRoomTreeAllCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request only a toast appears and the list stays empty.
                        Toast.makeText(AddTaskChoiceSheBeiPage1Activity.this,"请求错误，请确保网络连接正常",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(ItemgetItemRoomTreeAllDataBean response, int id) {
                        Log.e("获取房产树","onResponse: "+new Gson().toJson(response));
                        // Any exception while reading the response is caught and logged, so a
                        // malformed body leaves the list partly filled or empty.
                        try{
                        // Only httpCode "0" fills the list; any other code leaves it empty and
                        // shows no message.
                        if (response.getHttpCode().equals("0")){
                            List<Node> nodeLists = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());
                                Node<BaseDepDataBean> node = new Node(response.getData().get(i).getId(), response.getData().get(i).getParentId(), response.getData().get(i).getName(), baseDepDataBean);
                                // Each top-level node's subtree is sent to the adapter before the
                                // top-level batch, so for a root A with child B and grandchild C,
                                // addData gets [C], then [B], then [A].
                                if (response.getData().get(i).getChildren().size()!=0){
                                    setzijiData(response.getData().get(i).getChildren());
                                }
                                // Parent and child nodes are linked only by id and parentId, not
                                // by list position.
                                nodeLists.add(node);
                            }
                            taskLouDong_selectionAdapter.addData(nodeLists);                               //adapter填充数据集
                            taskLouDong_selectionAdapter.notifyDataSetChanged();
                        }
                        }catch (Exception e){
                            Log.e("获取房产树","onResponse: ", e);
                        }
                    }
                });
    }

    /**
     * Walks a subtree depth-first: each node is added to this level's batch, and its children are
     * sent to the adapter first through a recursive call. The whole level is then added as one
     * batch and the list is refreshed, so one tree triggers one refresh per node that has
     * children.
     */
    public void setzijiData(List<ItemgetItemRoomTreeAllDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> array){
        List<Node> nodeLists = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            BaseDepDataBean baseDepDataBean = new BaseDepDataBean(array.get(i).getLevel());
            Node<BaseDepDataBean> node = new Node(array.get(i).getId(), array.get(i).getParentId(), array.get(i).getName(), baseDepDataBean);
            nodeLists.add(node);
            Log.e("发送范围-子集","onResponse: "+array.get(i).getChildren().size());
            Log.e("发送范围-子集","onResponse: "+array.get(i).getChildren());
            if (array.get(i).getChildren().size()!=0){
                setzijiData(array.get(i).getChildren());
            }
        }
        taskLouDong_selectionAdapter.addData(nodeLists);                               //adapter填充数据集
        taskLouDong_selectionAdapter.notifyDataSetChanged();
    }
    private void setAdapterClick() {
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(getResources().getDrawable(R.drawable.list_divider));
        //item点击
        taskLouDong_selectionAdapter.setmItemOnClickListener(new TaskLouDong_SelectionAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int pos, String id, String name) {
                Intent intent1 = new Intent(AddTaskChoiceSheBeiPage1Activity.this,AddTaskChoiceSheBeiPage2Activity.class);
                // The position is looked up in the adapter's getAllNodes list; every node made
                // above carries a BaseDepDataBean, which makes the cast valid.
                Node node = (Node) taskLouDong_selectionAdapter.getAllNodes().get(pos);
                BaseDepDataBean getnodeBean= (BaseDepDataBean) node.bean;
                Level=getnodeBean.getType();
                Id=""+node.getId();
                Name=""+node.getName();
                // The tag tells the next page that it was opened to choose the section for new
                // equipment.
                intent1.putExtra("tag","addshebei_sssj");//添加设备  选择所属区间的标签
                intent1.putExtra("equipmentType",equipmentType);
                intent1.putExtra("Level",Level);
                intent1.putExtra("Id",Id);
                startActivity(intent1);
            }
        });
        //多选的点击
        taskLouDong_selectionAdapter.setmImgItemOnClickListener(new TaskLouDong_SelectionAdapter.ItemImgOnClickListener() {
            @Override
            public void ItemImgOnClickListener(View view, int pos, String id, String name) {
                // Marks one position as selected; notifyDataSetInvalidated makes the ListView
                // rebuild every row so the old mark is cleared.
                taskLouDong_selectionAdapter.setSelectedPosition(pos);
                taskLouDong_selectionAdapter.notifyDataSetInvalidated();
            }
        });
    }
}
