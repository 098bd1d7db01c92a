/*
 * Builds a three-level tree of one project's properties in a single SimpleTreeRecyclerAdapter. The
 * two fixed roots are residential and commercial property, the buildings are fetched per root, and
 * the units are fetched per building. initDate adds the roots and requests the buildings for type
 * "1" and type "2". Each building response adds its building nodes and fires one unit request per
 * building, and each unit response adds its unit nodes. The header TextView holds a breadcrumb
 * that tree clicks rewrite. Clicking a unit opens HouseHoldDetailListPageActivity with the unit's
 * id and full path.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.SimpleTreeRecyclerAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingListByItemIdCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseHoldDetailListPageActivity;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseHoldPageActivity extends BaseActivity {
    private long lastClick;
    @BindView(R.id.recycler_houselist)
    RecyclerView recyclerHouselist;
    @BindView(R.id.tv_recycler_house_heng)
    TextView tvrecyclerHouseHeng;
    private String item_id = "";
    private String item_name = "";
    private String page_tag = "";
    private String string = "";
    /**
     * Breadcrumb up to the last clicked level-0 node; it stays "" until such a click and is
     * restored when a level-1 node collapses.
     */
    private String rootString = "";
    /**
     * Holds only the two root nodes; the building and unit nodes go to the adapter through addData
     * in the callbacks.
     */
    List<Node> nodeList;
    SimpleTreeRecyclerAdapter simpleTreeRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        item_name = getIntent().getStringExtra("item_name");
        item_id = getIntent().getStringExtra("item_id");
        page_tag = getIntent().getStringExtra("page_tag");
        nodeList = new ArrayList<>();
        recyclerHouselist.setHasFixedSize(true);
        recyclerHouselist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        simpleTreeRecyclerAdapter = new SimpleTreeRecyclerAdapter(recyclerHouselist, this, nodeList, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        recyclerHouselist.setAdapter(simpleTreeRecyclerAdapter);
        // initDate only starts asynchronous requests, so the click listener set next is in place
        // before any building or unit node arrives.
        initDate();
        initClick();
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("住户信息");
        mBarRightTxt.setVisibility(View.GONE);
        mBarRightImg2.setVisibility(View.GONE);
    }

    private void initClick() {

        simpleTreeRecyclerAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {


                Log.e("住户信息", "onBindViewHolder: " + node.getLevel());
                Log.e("住户信息", "onBindViewHolder: " + node.getName());
                // A root click first resets the header to company>project, then appends the root
                // name and stores the result in rootString; with company "A" and project "B",
                // clicking the residential root gives "A>B>住宅房产".
                if (node.getLevel() == 0) {
                    initHengData();
                    string = SPUtil.getUserCompanyName(HouseHoldPageActivity.this) + ">" + item_name + ">" + node.getName();
                    rootString = string;
                    tvrecyclerHouseHeng.setText(string);
                }else if (node.getLevel() == 1) {
                    // An expanded building shows rootString>building name; if no root was clicked
                    // first, rootString is "" and the header reads ">building name".
                    if (node.isExpand()) {
                        string = rootString+ ">" + node.getName();
                        tvrecyclerHouseHeng.setText(string);
                    }


                }

                // This branch covers the collapsed case of the same building click and puts the
                // header back to rootString.
                if (node.getLevel() == 1) {
                    if (!(node.isExpand())) {
                        string = rootString;
                        tvrecyclerHouseHeng.setText(string);
                    }

                }


                // At level 2 the path of the unit's own type and building plus the unit name is
                // passed on.
                if (node.getLevel() == 2) {

                    Intent intent = new Intent(HouseHoldPageActivity.this, HouseHoldDetailListPageActivity.class);

                    intent.putExtra("id", node.getId() + "");
                    // getParent().getParent() relies on a level-2 node having a building parent
                    // and a root grandparent, giving, for example, A>B>住宅房产>building>unit.
                    intent.putExtra("string", SPUtil.getUserCompanyName(HouseHoldPageActivity.this) + ">" + item_name + ">" + node.getParent().getParent().getName() + ">" + node.getParent().getName() + ">" + node.getName());
                    startActivity(intent);


                }
            }
        });


    }

    private void initDate() {
        initHengData();
        // The root ids "1" and "2" are also the type codes sent to the server, and each building
        // node gets its type code as its second Node argument, which links it under the matching
        // root.
        Node zhuzhai = new Node("1", "1", "住宅房产");
        Node shangye = new Node("2", "2", "商业房产");
        nodeList.add(zhuzhai);
        nodeList.add(shangye);
        simpleTreeRecyclerAdapter.addData(nodeList);
        simpleTreeRecyclerAdapter.notifyDataSetChanged();
        // The two requests run independently and each opens its own loading dialog, so the
        // building batches may arrive in either order.
        itemgetBuildingListByItemId(item_id, "1");
        itemgetBuildingListByItemId(item_id, "2");
    }

    private void initHengData() {
        tvrecyclerHouseHeng.setText(SPUtil.getUserCompanyName(HouseHoldPageActivity.this) + ">" + item_name);
    }

    private void itemgetBuildingListByItemId(String id, String typecode) {
        Map<String, String> headdata = new HashMap();
        headdata.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // One dialog per call, so initDate opens two, and each callback closes only its own.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getBuildingListByItemId")
                .headers(headdata)
                .content(new Gson().toJson(new BuildingListByItemId(id, typecode)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BuildingListByItemIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("住户信息-查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                List<Node> nodeLists = new ArrayList<>();
                                nodeLists.clear();
                                for (int i = 0; i < response.getData().size(); i++) {

                                    // The second argument is the type code, which ties the
                                    // building to the root with the same id.
                                    Node node = new Node(response.getData().get(i).getId(), typecode, response.getData().get(i).getBuildingName());
                                    // The building id is passed twice: as the request id and as
                                    // the parent id for the unit nodes. The unit requests are
                                    // asynchronous, so their nodes are added in later callbacks.
                                    ItemUnitListByBuildingId(response.getData().get(i).getId(), response.getData().get(i).getId());
                                    nodeLists.add(node);
                                }

                                // All buildings of one type are added in a single batch after the
                                // loop.
                                simpleTreeRecyclerAdapter.addData(nodeLists);
                                simpleTreeRecyclerAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                // Any exception thrown while reading the data in the loop is
                                // logged and shown as a failure toast, and no building nodes of
                                // that type are added.
                                Log.e("住户信息-查询楼栋信息", "onResponse: ", e);
                                Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Unlike the building request, this one shows no loading dialog, and a failure only shows a
     * toast.
     */
    private void ItemUnitListByBuildingId(String id, String Pid) {

        Map<String, String> headdata = new HashMap();
        headdata.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemUnitListByBuildingId")
                .headers(headdata)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitListByBuildingIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                        Log.e("查询单元", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                List<Node> nodeLists = new ArrayList<>();
                                nodeLists.clear();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // Each unit takes its building's id (Pid) as its second
                                    // argument, which puts it at level 2 under that building.
                                    Node intentNode = new Node(response.getData().get(i).getId(), Pid, response.getData().get(i).getUnitName());
                                    nodeLists.add(intentNode);
                                }
                                // The units of one building are added as one batch, whenever that
                                // building's response arrives.
                                simpleTreeRecyclerAdapter.addData(nodeLists);
                                simpleTreeRecyclerAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("查询单元", "onResponse: ", e);
                                Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HouseHoldPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
