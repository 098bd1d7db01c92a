/*
 * Lets the user pick one node from the current project's room tree and returns it to the caller.
 * initView builds the tree adapter over the list view and requests the whole tree. The response is
 * flattened into Node objects, each linked to its parent by parentId, and passed to the adapter.
 * Tapping a node stores its id, name and type in three fields and highlights it. The title-bar
 * action then sends them back under RESULT_BEAN with RESULT_OK and finishes, or shows a toast if
 * nothing was tapped.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.Department_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class GuanLianPageActivity extends BaseActivity {
  /**
   * The intent extra key under which the chosen node's BaseEvenBusDataBean is returned to the
   * caller.
   */
  public static final String RESULT_BEAN = "result_bean";

    ListView listViewGl;
    protected List<Node> mDatas = new ArrayList<>();
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * Filled by the node tap listener and read by click(). An empty relationName means no node has
     * been chosen yet.
     */
    private String relationLevel = "", relationId = "", relationName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("关联");
        titleRightListener("完成", view -> click());
        department_selectionAdapter = new Department_SelectionAdapter(listViewGl, mContext, mDatas, 0,
                R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        listViewGl.setAdapter(department_selectionAdapter);
        getitemgetItemRoomTreeAll();
        setAdapterClick();
    }

    private void click() {
        if (relationName.length() > 0) {
            BaseEvenBusDataBean bean = new BaseEvenBusDataBean(relationId, relationName, "", relationLevel);
            Intent intent = new Intent();
            intent.putExtra(RESULT_BEAN, bean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast("请选择！");
        }
    }


    /**
     * 项目设置查询项目所有结构信息
     */
    private void getitemgetItemRoomTreeAll() {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/item/getItemRoomTreeAll")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemRoomTreeAllBean("",
                        UserKt.getItemId())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemgetItemRoomTreeAllCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is hidden. The tree stays empty and nothing
                        // is retried.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(RoomTreeBean response, int id) {
                        hideLoading();
                        try {
                            // Each top-level entry becomes a Node carrying a BaseDepDataBean built
                            // from its level, which the tap listener later casts back. Children
                            // reach the adapter through setzijiData during the loop, before this
                            // level's batch, so batches arrive deepest first. For a root R with
                            // children A and B, and C under A, the adapter gets [C], then [A, B],
                            // then [R].
                            if (response.getHttpCode().equals("0") && response.getData() != null) {
                                List<Node> nodeList = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());
                                    Node node = new Node(response.getData().get(i).getId(), response.getData().get(i).getParentId(), response.getData().get(i).getName(), baseDepDataBean);
                                    // A null children list is treated as having no children.
                                    if (response.getData().get(i).getChildren() != null
                                            && response.getData().get(i).getChildren().size() != 0)
                                        setzijiData(response.getData().get(i).getChildren());
                                    nodeList.add(node);
                                }
                                department_selectionAdapter.addData(nodeList);
                                department_selectionAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * A depth-first walk of one child list. Each node joins this level's batch, the recursive call
     * hands that node's own children to the adapter first, and then the batch is added. Recursion
     * depth equals tree depth, and the adapter is notified once per call.
     */
    public void setzijiData(List<RoomTreeBean.DataBean> dataBeans) {
        List<Node> nodeList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            BaseDepDataBean bean = new BaseDepDataBean(dataBeans.get(i).getLevel());
            Node node = new Node(dataBeans.get(i).getId(), dataBeans.get(i).getParentId(),
                    dataBeans.get(i).getName(), bean);
            nodeList.add(node);
            if (dataBeans.get(i).getChildren() != null && dataBeans.get(i).getChildren().size() != 0) {
                setzijiData(dataBeans.get(i).getChildren());
            }
        }
        department_selectionAdapter.addData(nodeList);
        department_selectionAdapter.notifyDataSetChanged();
    }


    private void setAdapterClick() {
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
        // Both tree builders above attach a BaseDepDataBean to every node, and this cast relies on
        // that.
        department_selectionAdapter.setOnTreeNodeClickListener((node, position) -> {
            BaseDepDataBean baseDataBean = (BaseDepDataBean) node.bean;
            relationLevel = baseDataBean.getType();
            relationId = "" + node.getId();
            relationName = "" + node.getName();
            department_selectionAdapter.setSelectedPosition(position);
            // notifyDataSetInvalidated makes the list redraw so the highlight moves to the tapped
            // position.
            department_selectionAdapter.notifyDataSetInvalidated();
        });
    }
}
