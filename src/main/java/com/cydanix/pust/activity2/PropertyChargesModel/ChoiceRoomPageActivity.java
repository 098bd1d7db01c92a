/*
 * Lets the user pick a room from a property tree loaded from the server, then hands the choice
 * back through EventBus and closes. initView builds the tree adapter, fires the tree request for
 * the stored company and community ids, and wires the clicks. The response is flattened into Node
 * lists, recursively through setzijiData, and pushed into the adapter. A tree click records the
 * node's id, name and level, and the toolbar's right button only accepts a level "3" node. The
 * selection is read from the shared relation fields that the click listener writes.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.adapter.Department_SelectionAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemgetItemRoomTreeAllDataBean;
import com.cydanix.pust.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChoiceRoomPageActivity extends BaseActivity {
    @BindView(R.id.listView_gl)
    ListView listViewGl;
    @BindView(R.id.iv_zzjg_del)
    ImageView ivZzjgDel;
    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.rl_deparment_sel_page)
    RelativeLayout rlDeparmentSelPage;

    /**
     * Created in initView and used by every later step, so initClick and the response handlers
     * must run after it exists.
     */
    Department_SelectionAdapter department_selectionAdapter;
    //房产树节点数据
    protected List<Node> mDatas = new ArrayList<>();
    List<Node> mlist = new ArrayList<>();
    List<Node> mlist1 = new ArrayList<>();
    List<Node> mlist2 = new ArrayList<>();
    /**
     * These start empty, so the finish check refuses until a tree node has been clicked.
     */
    private String relationId = "";         //选中节点ID
    private String relationLevel = "";         //选中节点层级
    private String relationName = "";     //选中节点名称
    /**
     * Read from the launching intent only at the moment of finishing, and passed through unchanged
     * in the event.
     */
    private String tag = "";
    private String companyname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_room_page);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view; initView dereferences listViewGl and tvQynameDel, so it depends on this having
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        companyname = getIntent().getStringExtra("companyname");
        department_selectionAdapter = new Department_SelectionAdapter(listViewGl, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        listViewGl.setAdapter(department_selectionAdapter);
        // The request is asynchronous, so the list stays empty until onResponse adds nodes.
        getitemgetItemRoomTreeAll(SPUtil.getUserCompanyId(this), SPUtil.getUserCommunityId(this));

        // Must come after the adapter is created, since setAdapterClick registers the listener on
        // it.
        initClick();

        tvQynameDel.setText(companyname);

    }

    private void initClick() {
        setAdapterClick();
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有选中房间（层级3）才能完成
                if (relationName.length() > 0 && relationLevel.equals("3")) {

                    try {
                        // getStringExtra gives null when the extra is absent, and that null is
                        // posted as the tag.
                        tag = getIntent().getStringExtra("tag");
                        EventBus.getDefault().post(new BaseEvenBusDataBean(relationId, relationName, tag, relationLevel));
                        // If building or posting the event throws, the catch still closes the
                        // page, but no selection is delivered.
                        ChoiceRoomPageActivity.this.finish();
                    } catch (Exception e) {
                        //关闭本页
                        ChoiceRoomPageActivity.this.finish();
                    }
                } else {
                    Toast.makeText(ChoiceRoomPageActivity.this, "请选择房间号！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("选择房间");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);

    }

    private void getitemgetItemRoomTreeAll(String companyId, String itemId) {
        Map<String, String> headerMap = new HashMap<>();
        // The session id is concatenated onto "", so a missing value is sent as the text "null".
        headerMap.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(Constant.BaseUrl + "property-item-web/item/getItemRoomTreeAll")
                .headers(headerMap)
                .content(new Gson().toJson(new ItemRoomTreeAllBean(companyId, itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemgetItemRoomTreeAllCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChoiceRoomPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemgetItemRoomTreeAllDataBean response, int id) {
                        Log.e("获取房产树", "onResponse: " + new Gson().toJson(response));
                        try {
                            // Only httpCode "0" fills the list. Other codes leave the tree empty
                            // without a message; an exception in parsing shows a short message.
                            if (response.getHttpCode().equals("0")) {
                                //加载第一级节点，子级递归加载
                                List<Node> nodeLists = new ArrayList<>();
                                // A null httpCode, data list or children list throws here and
                                // falls into the catch, which shows the load-failure toast.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());
                                    Node node = new Node(response.getData().get(i).getId(), response.getData().get(i).getParentId(),
                                            response.getData().get(i).getName(), baseDepDataBean);
                                    // Children are added before this top-level list, so descendant
                                    // nodes reach the adapter earlier than their roots.
                                    if (response.getData().get(i).getChildren().size() != 0) {
                                        setzijiData(response.getData().get(i).getChildren());
                                    }
                                    nodeLists.add(node);
                                }
                                // All top-level nodes arrive in one addData call, after every
                                // recursive call has finished.
                                department_selectionAdapter.addData(nodeLists);
                                department_selectionAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Log.e("获取房产树", "onResponse: ", e);
                            Toast.makeText(ChoiceRoomPageActivity.this, "房产数据加载失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                });
    }

    /**
     * Each call adds its own level's nodes with one addData call, after its recursive calls.
     * Example: root A with children B and C, where B holds rooms b1 and b2 and C holds c1, is
     * added as [b1,b2], then [c1], then [B,C], and finally [A] from onResponse.
     */
    public void setzijiData(List<ItemgetItemRoomTreeAllDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> array) {
        List<Node> nodeLists = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            BaseDepDataBean baseDepDataBean = new BaseDepDataBean(array.get(i).getLevel());
            Node zijinode = new Node(array.get(i).getId(), array.get(i).getParentId(),
                    array.get(i).getName(), baseDepDataBean);
            nodeLists.add(zijinode);

            // A null children list throws here, before the size check, and ends in onResponse's
            // catch.
            Log.e("发送范围-子集", "onResponse: " + array.get(i).getChildren().size());
            Log.e("发送范围-子集", "onResponse: " + array.get(i).getChildren());

            if (array.get(i).getChildren().size() != 0) {
                setzijiData(array.get(i).getChildren());
            }
        }
        department_selectionAdapter.addData(nodeLists);
        department_selectionAdapter.notifyDataSetChanged();
    }


    private void setAdapterClick() {
        //设置ListView界面
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(getResources().getDrawable(R.drawable.list_divider));
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // The cast holds because every node built in this class carries a BaseDepDataBean.
                BaseDepDataBean baseDepDataBean = (BaseDepDataBean) node.bean;
                // The finish button compares this value with "3".
                relationLevel = baseDepDataBean.getType();
                relationId = "" + node.getId();                    //选中节点id
                relationName = "" + node.getName();   //选中节点名称
                department_selectionAdapter.setSelectedPosition(position);
                // Redraws the rows so the highlight moves to the newly selected position.
                department_selectionAdapter.notifyDataSetInvalidated();
                Log.e("关联部门", "onClick:getName " + node.getName());
                Log.e("关联部门", "onClick:getId " + node.getId());
                Log.e("关联部门", "onClick:deptype " + relationLevel);

            }
        });

    }
}
