/*
 * Lets the user pick one equipment node, for example a parent for new equipment, from the
 * community's tree for a given type, then returns the choice over EventBus. The "tag" and
 * "equipmentType" intent extras are read in initView; the tag sets the title and is sent back with
 * the result so the receiver can tell which request it answers. Tree nodes carry a BaseDepDataBean
 * holding the equipment level, which the click listener reads back into the selection fields. The
 * toolbar's right text posts the selected id, name, tag and level, then closes the screen.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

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
import com.cydanix.pust.activity2.DepartmentModel.adapter.Department_SelectionAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.EquipmentGetEquipmentTreeByItemIdDataBean;
import com.cydanix.pust.bean.RequestBean.EquipmentGetEquipmentTreeByItemIdBean;
import com.cydanix.pust.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class SuoShuShangJiPageActivity extends BaseActivity {

    @BindView(R.id.listView_gl)
    ListView listViewGl;
    List<Node> mlist1 = new ArrayList<>();
    List<Node> mlist = new ArrayList<>();
    protected List<Node> mDatas = new ArrayList<>();
    List<Node> mlist2 = new ArrayList<>();
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * parentId, parentIdName and equipmentLevel hold the current selection and are written only by
     * the tree click listener.
     */
    private String parentId = "";
    private String parentIdName = "";
    private String equipmentType = "";
    private String tag = "";
    private String equipmentLevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        equipmentType = getIntent().getStringExtra("equipmentType");
        department_selectionAdapter = new Department_SelectionAdapter(listViewGl, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        listViewGl.setAdapter(department_selectionAdapter);
        equipmentgetEquipmentTreeByItemId(equipmentType, SPUtil.getUserCommunityId(this));
        initClick();
        // Switching on the tag requires the "tag" extra to be present. Only "addshebei_sssj" gets
        // the superior-equipment title; any other tag gets the generic selection title.
        switch (tag) {
            case "addshebei_sssj":
                mBarCenterTxt.setText("所属上级");
                break;
            default:
                mBarCenterTxt.setText("设备选择");
                break;
        }
    }

    private void initClick() {
        setAdapterClick();
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name means nothing has been picked yet. A node with a null name still
                // counts as picked, because it was stored as the text "null".
                if (parentIdName.length() > 0) {
                    try {
                        // The BaseEvenBusDataBean carries the tag back so subscribers can tell
                        // which caller asked. The screen finishes even if posting throws.
                        EventBus.getDefault().post(
                                new BaseEvenBusDataBean(
                                        parentId, parentIdName, tag, equipmentLevel));
                        finish();
                    } catch (Exception e) {
                        finish();
                    }
                } else {
                    Toast.makeText(SuoShuShangJiPageActivity.this, "请选择！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /***************网络设备*****************/
    private void equipmentgetEquipmentTreeByItemId(String equipmentType, String itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/equipment/getEquipmentTreeByItemId")
                .headers(map)
                .content(
                        new Gson().toJson(
                                new EquipmentGetEquipmentTreeByItemIdBean(
                                        equipmentType, itemId))
                )
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(
                                SuoShuShangJiPageActivity.this,
                                "请求错误，请确保网络连接正常",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(EquipmentGetEquipmentTreeByItemIdDataBean response, int id) {
                        Log.e("获取设备树", "onResponse: " + new Gson().toJson(response));
                        try {
                            if (response.getHttpCode().equals("0")) {
                                List<Node> nodeLists = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // The equipment level is attached to each node as its bean so
                                    // the click listener can recover it later.
                                    BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getEquipmentLevel());

                                    // A top-level node uses its own equipment id as both id and
                                    // parent id.
                                    Node node = new Node(
                                            response.getData().get(i).getEquipmentId(),
                                            response.getData().get(i).getEquipmentId(),
                                            response.getData().get(i).getEquipmentName(),
                                            baseDepDataBean
                                    );
                                    if (response.getData().get(i).getChildEquipmentList() != null
                                            && response.getData().get(i).getChildEquipmentList().size() != 0) {
                                        // Children are added to the adapter before their top-level
                                        // node, because the recursion calls addData on each level
                                        // first.
                                        setzijiData(response.getData().get(i).getChildEquipmentList(),
                                                response.getData().get(i).getEquipmentId());
                                    }
                                    nodeLists.add(node);
                                }
                                department_selectionAdapter.addData(nodeLists);
                                department_selectionAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            Log.e("获取设备树", "onResponse: ", e);
                            Toast.makeText(
                                    SuoShuShangJiPageActivity.this,
                                    "数据解析错误",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Recursively builds nodes for one child level under pid, attaching each node's level as a
     * BaseDepDataBean, and descends into any non-empty grandchild list before adding the current
     * level.
     */
    public void setzijiData(List<EquipmentGetEquipmentTreeByItemIdDataBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean> array,
                            String pid) {
        List<Node> nodeLists = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            BaseDepDataBean baseDepDataBean = new BaseDepDataBean(array.get(i).getEquipmentLevel());
            Node node = new Node<>(array.get(i).getEquipmentId(), pid, array.get(i).getEquipmentName(), baseDepDataBean);
            nodeLists.add(node);
            if (array.get(i).getChildEquipmentList() != null && array.get(i).getChildEquipmentList().size() != 0) {
                setzijiData(array.get(i).getChildEquipmentList(), array.get(i).getEquipmentId());
            }
        }
        department_selectionAdapter.addData(nodeLists);
        department_selectionAdapter.notifyDataSetChanged();
    }

    private void setAdapterClick() {
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(getResources().getDrawable(R.drawable.list_divider));
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                try {
                    // The level is read back from the node's bean through getType. If the cast or
                    // any step here throws, the previous selection is kept.
                    BaseDepDataBean baseDepDataBean = (BaseDepDataBean) node.bean;
                    equipmentLevel = baseDepDataBean.getType();
                    parentId = node.getId() + "";
                    parentIdName = node.getName() + "";
                    department_selectionAdapter.setSelectedPosition(position);
                    // Invalidating the list forces the ListView to redraw every row, so the new
                    // selected position is shown.
                    department_selectionAdapter.notifyDataSetInvalidated();
                } catch (Exception e) {
                }
            }
        });
    }
}
