/*
 * Loads a tree of rooms from the server, shows it in a list, and lets the user pick one node. When
 * the user taps "完成", the chosen room is posted on EventBus and the screen closes. initView builds
 * the adapter, requests the tree by item id or by company id, and registers the node-click
 * listener. Every node in the response, at any depth, is flattened into Node objects that carry
 * their parent id, and these are added to the adapter. A node click stores its id, name and level
 * in fields. click() accepts the choice only when that level is "3".
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.Department_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChoiceRoomPageActivity extends BaseActivity {


    /**
     * These four views are assigned when ButterKnife.bind runs in onCreate, and unbind sets them
     * back to null.
     */
    ListView listViewGl;
    CircleImageView ivZzjgDel;
    TextView tvQynameDel;
    RelativeLayout rlDeparmentSelPage;
    /**
     * Handed to the adapter when it is built and empty at first; nodes reach the adapter later
     * through addData.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    Department_SelectionAdapter department_selectionAdapter;

    List<Node> mlist = new ArrayList<Node>();
    List<Node> mlist1 = new ArrayList<Node>();
    List<Node> mlist2 = new ArrayList<Node>();

    //--------------------------------------------------------------------------------------------

    private String relationId = "";
    /**
     * relationId, relationLevel and relationName are written only by the tree-click listener. They
     * stay empty until a node is tapped, so click() rejects a confirm made before any selection.
     */
    private String relationLevel = "";
    private String relationName = "";
    /**
     * Filled from the "tag" intent extra only in click(), and passed unchanged into the posted
     * event.
     */
    private String tag = "";

    //--------------------------------------------------------------------------------------------
    private String companyname = ""; //企业名称


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks the views up in
        // the decor view.
        setContentView(R.layout.activity_choice_room_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setTitle("选择房间");
        titleRightListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });
        companyname = getIntent().getStringExtra("companyname");


        // The adapter gets the list view, the shared mDatas list and two mipmap icons.
        department_selectionAdapter = new Department_SelectionAdapter(listViewGl,
                mContext, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        listViewGl.setAdapter(department_selectionAdapter);
        // Picks which request field is filled. Item users send an empty first argument plus their
        // item id; everyone else sends the company id plus an empty id.
        if (UserKt.isItem()) {
            getitemgetItemRoomTreeAll("", UserKt.getItemId());
        } else {
            getitemgetItemRoomTreeAll(UserKt.getCompanyId(), "");
        }

        // Must run after the adapter exists, because setAdapterClick registers its listener on
        // department_selectionAdapter.
        initClick();
        tvQynameDel.setText(companyname);

        // The logo URL is read from the "companyLogo" key in SpTool.
        ImageLoaderUtil.loadImg(mContext, SpTool.getString("companyLogo"), ivZzjgDel);
    }


    private void initClick() {

        setAdapterClick();
    }

    /**
     * A confirm succeeds only when a node has been tapped and its level type is "3". Tapping a
     * level "2" node sets relationLevel to "2", so "完成" then only shows the toast.
     */
    private void click() {

        if (relationName.length() > 0 && relationLevel.equals("3")) {
            try {
                tag = getIntent().getStringExtra("tag");
                BaseEvenBusDataBean baseEvenBusDataBean = new BaseEvenBusDataBean(relationId, relationName, tag, relationLevel);


                // Any exception while building or posting the event still closes the screen.
                EventBus.getDefault().post(baseEvenBusDataBean); //选择房间号
                finish();
            } catch (Exception e) {
                finish();
            }
        } else {
            toast("请选择房间号！");

        }


    }

    /**
     * 房间地址层级树
     *
     * @param id
     */
    private void getitemgetItemRoomTreeAll(String tag, String id) {
        // The body is ItemRoomTreeAllBean(tag, id) serialized with Gson. The request is tagged
        // with this activity.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/item/getItemRoomTreeAll")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemRoomTreeAllBean(tag, id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemgetItemRoomTreeAllCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list stays empty and no message is shown.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(RoomTreeBean response, int id) {
                        hideLoading();
                        // Only httpCode "0" fills the tree; any other code is ignored without a
                        // message.
                        if (response.getHttpCode().equals("0")) {
                            List<Node> list1 = new ArrayList<Node>();

                            // A null data list ends the loop at once, leaving an empty addData
                            // batch.
                            for (int i = 0; response.getData() != null && i < response.getData().size(); i++) {
                                // The level is wrapped in BaseDepDataBean, and the click listener
                                // later reads it back through getType() into relationLevel.
                                BaseDepDataBean baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());

                                Node node = new Node(response.getData().get(i).getId(),response.getData().get(i).getParentId(),
                                        response.getData().get(i).getName(),baseDepDataBean);

                                if (response.getData().get(i).getChildren() != null && response.getData().get(i).getChildren().size() != 0) {
                                    // Child batches are added during the loop, so the top-level
                                    // batch reaches the adapter last.
                                    setzijiData(response.getData().get(i).getChildren());
                                }


                                list1.add(node);
                            }
                            department_selectionAdapter.addData(list1);
                            department_selectionAdapter.notifyDataSetChanged();

                        }


                    }


                });

    }

    /**
     * Adds a subtree depth-first. Each sibling list is one addData call, and it comes after the
     * batches of its children. For example, two floors with rooms give three batches: rooms of
     * floor 1, rooms of floor 2, then the two floors. A null getChildren() counts as no children.
     */
    public void setzijiData(List<RoomTreeBean.DataBean> list) {

        List<Node> list1 = new ArrayList<Node>();
        for (int i = 0; i < list.size(); i++) {
            BaseDepDataBean baseDepDataBean = new BaseDepDataBean(list.get(i).getLevel());
            // Each Node keeps its parent id, just as the top-level nodes do.
            Node node = new Node(list.get(i).getId(), list.get(i).getParentId(), list.get(i).getName(), baseDepDataBean);

            if (list.get(i).getChildren() != null && list.get(i).getChildren().size() != 0) {
                setzijiData(list.get(i).getChildren());
            }
            list1.add(node);
        }

        department_selectionAdapter.addData(list1);
        department_selectionAdapter.notifyDataSetChanged();
    }


    private void setAdapterClick() {
        // The divider is set here so it is configured together with the click listener.
        listViewGl.setDividerHeight(1);//设置分割线高度
        listViewGl.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));//设置分割线样式
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {


                // The cast holds for every node built in this class, because each one is given a
                // BaseDepDataBean.
                BaseDepDataBean baseDepDataBean = (BaseDepDataBean) node.bean; //节点携带的层级数据
                relationLevel = baseDepDataBean.getType();
                relationId = node.getId() + "";
                relationName = node.getName() + "";
                // The selected position is stored on the adapter, and the list is invalidated so
                // it redraws with the new highlight.
                department_selectionAdapter.setSelectedPosition(position);
                department_selectionAdapter.notifyDataSetInvalidated();

            }

        });
    }


}
