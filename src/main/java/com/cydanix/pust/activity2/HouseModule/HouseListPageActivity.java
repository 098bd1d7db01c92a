/*
 * Shows a project's houses as a three-level tree in a RecyclerView: two fixed property-type roots,
 * the buildings fetched for each type, and the units fetched for each building. initView reads the
 * project extras, creates the tree adapter over nodeList, and seeds the roots through initDate,
 * which sends one building request per type. It then attaches the click listener. Each building
 * response sends a unit request for every building it lists. Nodes are linked only by parent id,
 * so a building's pid is its type id and a unit's pid is its building id. Clicks update the
 * breadcrumb header, and a unit click opens that unit's room list.
 */
package com.cydanix.pust.activity2.HouseModule;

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
import com.cydanix.pust.view.activity.module.fangchanManager.RooMListPageActivity;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/*
房屋列表
* */
public class HouseListPageActivity extends BaseActivity {

    private long lastClick;
    /**
     * Project id from the launching intent, sent with both building requests.
     */
    private String item_id = "";
    /**
     * Project name, the second segment of every breadcrumb and of the path passed to the room
     * list.
     */
    private String item_name = "";
    private String page_tag = "";
    /**
     * Header text currently shown. breadcrumbBase keeps the company>project>type prefix from the
     * last type click, so a building click can append to it and a collapse can fall back to it.
     */
    private String breadcrumb="";
    private String breadcrumbBase ="";
    @BindView(R.id.recycler_houselist)
    RecyclerView recyclerHouselist;

    @BindView(R.id.tv_recycler_house_heng)
     TextView  tvrecyclerHouseHeng;


    /**
     * Tree adapter used by initDate, by both response callbacks (which append nodes with addData)
     * and by the click listener.
     */
    SimpleTreeRecyclerAdapter simpleTreeRecyclerAdapter;
    /**
     * Holds the two type roots; the adapter receives this list at construction and again through
     * addData in initDate.
     */
    List<Node> nodeList;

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

        // If an extra is missing, getStringExtra returns null, and item_name would then appear as
        // the text "null" in the breadcrumbs.
        item_name = getIntent().getStringExtra("item_name");
        item_id = getIntent().getStringExtra("item_id");
        page_tag = getIntent().getStringExtra("page_tag");

        nodeList = new ArrayList<>();

        recyclerHouselist.setHasFixedSize(true);
        recyclerHouselist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter must exist before initDate appends nodes and initClick registers the
        // listener, which is why it is created first.
        simpleTreeRecyclerAdapter =  new SimpleTreeRecyclerAdapter(recyclerHouselist, this, nodeList, 0, R.mipmap.lan2_jiaobiao,
                R.mipmap.lan1_jiaobiao);
        recyclerHouselist.setAdapter(simpleTreeRecyclerAdapter);

        initDate();

        initClick();

    }


    @Override
    protected void iniToolBar() {

        mBarCenterTxt.setText("房产列表");
        mBarRightTxt.setVisibility(View.GONE);
        mBarRightImg2.setVisibility(View.GONE);

    }


    private  void initClick()
    {


        simpleTreeRecyclerAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {


            @Override
            public void onClick(Node node, int position) {

                Log.e("房产列表", "onBindViewHolder: "+node.getLevel());
                Log.e("房产列表", "onBindViewHolder: "+node.getName());

                // A type root click restarts the breadcrumb. initHengData sets the header to
                // company>project, and the next lines replace it with company>project>type, which
                // is also saved as the base for later building clicks.
                if (node.getLevel()==0)
                {
                    initHengData();
                    breadcrumb =   SPUtil.getUserCompanyName(HouseListPageActivity.this)+">" +item_name+">"+ node.getName();
                    breadcrumbBase = breadcrumb;

                   tvrecyclerHouseHeng.setText(breadcrumb);
                }

                // For a building, the header shows the base plus the building name while the node
                // reports expanded, and drops back to the base when it reports collapsed. The two
                // checks exclude each other, so only one applies per click.
                if (node.getLevel()==1&&node.isExpand())
                {

                    breadcrumb = breadcrumbBase +">"+node.getName();
                    tvrecyclerHouseHeng.setText(breadcrumb);
                }


                if (node.getLevel()==1&&!node.isExpand())
                {

                    breadcrumb = breadcrumbBase;
                    tvrecyclerHouseHeng.setText(breadcrumb);
                }


                // The path is built from the unit's own building and type, with the unit name
                // appended: "C>P>住宅房产>B>U". The id is passed as a string.
                if (node.getLevel()==2)
                {
                    // Opens the room list in view mode. getParent().getParent() relies on the unit
                    // node having a building parent and a type-root grandparent.
                    Intent intent = new Intent(HouseListPageActivity.this,RooMListPageActivity.class);
                    intent.putExtra("page_tag","see");
                    intent.putExtra("id",node.getId()+"");
                    intent.putExtra("string",SPUtil.getUserCompanyName(HouseListPageActivity.this)+">"+item_name+">"+node.getParent().getParent().getName()+">"+node.getParent().getName()+">"+node.getName());
                    startActivity(intent);

                }




            }
        });



    }

    /**
     * Seeds the tree with the two type roots. Their ids "1" and "2" are the pid values sent with
     * the building requests, and they become the parents of the buildings returned.
     */
    private void initDate() {

        initHengData();


        Node node = new Node("1","1", "住宅房产");
        Node node1 = new Node("2","2", "商业房产");




        nodeList.add(node);
        nodeList.add(node1);

        simpleTreeRecyclerAdapter.addData(nodeList);
        simpleTreeRecyclerAdapter.notifyDataSetChanged();


    //  根据项目来获取楼栋信息

        itemgetBuildingListByItemId(item_id,"1");
        // Each call shows its own loading dialog and appends its buildings whenever its own
        // response arrives.
        itemgetBuildingListByItemId(item_id,"2");


    }

    /**
     * Resets the header to company>project, the text shown before any type is chosen.
     */
    private void initHengData() {

        tvrecyclerHouseHeng.setText(SPUtil.getUserCompanyName(HouseListPageActivity.this)+">"+item_name);

    }




    /**
     * 根据项目id来获取公司项目楼栋信息
     * */
    private void itemgetBuildingListByItemId(final String itemid , final String pid) {
        // Fetches the buildings of project itemid and adds them under the type root pid. The
        // session id goes out as a Cookie header; concatenation turns a null session id into the
        // text "null".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(HouseListPageActivity.this) + "");
        // Both onError and onResponse close this dialog, so it stays up until the request ends
        // either way.
        final Dialog dialog = PickUtil.createLoadingDialog(HouseListPageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/item/getBuildingListByItemId")
                .headers(map)
                .content(new Gson().toJson(new BuildingListByItemId(itemid,pid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {
                    @Override
                    public void onError(final Call call, final Exception e, final int id) {

                        PickUtil.closeDialog(dialog);
                        Toast.makeText(HouseListPageActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final BuildingListByItemIdDataBean response, final int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("查询楼栋信息", "onResponse: "+new Gson().toJson(response));

                        // An httpCode of "0" marks success; any other code only shows a toast and
                        // adds nothing.
                        if (response.getHttpCode().equals("0")) {

                            try {

                                List<Node> nodeLists = new ArrayList<>();
                                nodeLists.clear();
                                for (int i =0;i<response.getData().size();i++)
                                {
                                    // Example: with pid "1" and a building {id "17", name "B1"},
                                    // this builds Node("17","1","B1"), which places B1 under 住宅房产.
                                    Node node = new Node(response.getData().get(i).getId(),pid, response.getData().get(i).getBuildingName());

                                   // Passes the building id as both arguments. The first selects
                                   // the building in the request, and the second becomes the
                                   // parent id of every unit returned, so the units nest under
                                   // this building. One unit request goes out per building, before
                                   // this batch is added to the adapter.
                                   ItemUnitListByBuildingId(response.getData().get(i).getId(),response.getData().get(i).getId());

                                    nodeLists.add(node);
                                }


                                // The whole batch is appended at once. An exception thrown while
                                // building the list is caught below, and this batch then stays out
                                // of the tree.
                                simpleTreeRecyclerAdapter.addData(nodeLists);
                                simpleTreeRecyclerAdapter.notifyDataSetChanged();


                            } catch (Exception e) {

                            }


                        } else {
                            Toast yanzheng_failed= Toast.makeText(HouseListPageActivity.this,"请求失败",Toast.LENGTH_SHORT);
                            yanzheng_failed.show();
                        }

                    }
                });


    }

    /**
     * 根据楼栋id来获取单元信息
     * */
    private void ItemUnitListByBuildingId(String id, final String pid) {

        // Fetches the units of building id and adds them under node pid. Unlike the building
        // request, it shows no loading dialog, and a failure only shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(HouseListPageActivity.this) + "");


        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/item/getItemUnitListByBuildingId")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitListByBuildingIdCallback() {
                    @Override
                    public void onError(final Call call, final Exception e, final int id) {


                        Toast.makeText(HouseListPageActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final ItemUnitListByBuildingIdDataBean response, final int id) {
                        Log.e("查询单元", "onResponse: "+new Gson().toJson(response));

                        // Uses the same success rule as the building request: only httpCode "0"
                        // adds nodes.
                        if (response.getHttpCode().equals("0")) {

                            try {
                                List<Node> nodeLists = new ArrayList<>();
                                nodeLists.clear();
                                for (int i =0;i<response.getData().size();i++)
                                {
                                    // Continuing the example: a unit {id "33", name "U1"} with pid
                                    // "17" becomes Node("33","17","U1"), the kind of node the
                                    // level-2 branch of the click listener handles.
                                    Node node = new Node(response.getData().get(i).getId(),pid, response.getData().get(i).getUnitName());


                                    nodeLists.add(node);
                                }

                                // As with buildings, an exception caught below leaves this
                                // building's units out of the tree.
                                simpleTreeRecyclerAdapter.addData(nodeLists);
                                simpleTreeRecyclerAdapter.notifyDataSetChanged();


                            } catch (Exception e) {

                            }


                        } else {
                            Toast yanzheng_failed= Toast.makeText(HouseListPageActivity.this,"请求失败",Toast.LENGTH_SHORT);
                            yanzheng_failed.show();
                        }

                    }
                });





    }


}
