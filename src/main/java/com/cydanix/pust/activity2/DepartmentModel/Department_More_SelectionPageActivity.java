/*
 * Lets the user tick several departments of one company in a tree and returns them through
 * EventBus. The company id and name arrive as intent extras. initView requests the company's
 * department tree, and setData and setzijiData turn the returned JSON into Node objects for the
 * tree adapter. Pressing the toolbar's right text collects every checked node into the depids and
 * depnames maps, posts them in a BaseMapEvenBusDataBean and finishes. The adapter field is the
 * shared state: it stays null until a response has arrived, and the Done handler reads the nodes
 * back from it.
 */
package com.cydanix.pust.activity2.DepartmentModel;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.DepartMent_More_TreeViewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.mode.net.callback.BaseStringCallback;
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

/*
*
* 多选部门
*
* */
public class Department_More_SelectionPageActivity extends BaseActivity {
    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;
    @BindView(R.id.iv_zzjg_del)
    ImageView ivZzjgDel;
    @BindView(R.id.rl_deparment_sel_page)
    RelativeLayout rlDeparmentSelPage;
    /**
     * Created in setData once the tree response arrives and null until then, which the Done
     * handler checks before reading nodes from it.
     */
    DepartMent_More_TreeViewAdapter treeViewAdapter;

    private String companyid = "";
    private String companyname = "";
    private String depid = "";
    private String depcontent = "";
    /**
     * Top-level departments of the response, filled in setData and handed to the adapter only
     * after every group of nodes below them.
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * Sibling group that setzijiData is currently filling; it is swapped out and restored around
     * each recursive call so every level collects into its own list.
     */
    List<Node> mlist = new ArrayList<>();
    /**
     * Keyed by the node's position in the adapter's getAllNodes list, and depids uses the same
     * keys, so a name and its id pair up by key.
     */
    private Map<Integer, String> depnames = new HashMap<>();
    private Map<Integer, String> depids = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_department_selection_page);
        // The @BindView fields stay null until this runs, so the layout has to be set before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initView() {
        rlDeparmentSelPage.setVisibility(View.VISIBLE);


        // getStringExtra returns null when an extra is absent, and the "" + concatenation below
        // then shows the text "null".
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companynames");
        Log.e("del部门1", "initView: companyid" + companyid);
        Log.e("del部门1", "initView: companyname" + companyname);
        tvQynameDel.setText("" + companyname);

        // Starts the load asynchronously; the tree fills only when onResponse runs later.
        getDelDate(companyid, "0", "0");
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder result = new StringBuilder();

                // Until a response arrives there is no adapter and so nothing to choose, so the
                // same prompt as for an empty choice is shown.
                if (treeViewAdapter == null) {
                    Toast.makeText(Department_More_SelectionPageActivity.this, "请选择部门！", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<Node> contentList = treeViewAdapter.getAllNodes();

                // The loop index becomes the map key: checked nodes at positions 0 and 3 give
                // depids {0: id0, 3: id3}, with ids and names turned into strings by the ""
                // prefix.
                for (int i = 0; i < contentList.size(); i++) {
                    if (contentList.get(i).isChecked()) {
                        result.append(contentList.get(i).getName() + ",");
                        depids.put(i, "" + contentList.get(i).getId());
                        depnames.put(i, "" + contentList.get(i).getName());
                    }
                }
                // Only a non-empty selection is posted; the receiver gets both maps in one event,
                // and then the page closes.
                if (!depids.isEmpty()) {
                    EventBus.getDefault().post(new BaseMapEvenBusDataBean(depids, depnames));
                    finish();
                } else {
                    Toast.makeText(Department_More_SelectionPageActivity.this, "请选择部门！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        mBarCenterTxt.setText("部门");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the request body as JSON with the stored session id as the Cookie header; a null
     * session id becomes the text "null". The callbacks run asynchronously.
     */
    private void getDelDate(String cid, String did, String htype) {
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAll")
                .headers(header)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(cid, did, htype)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Department_More_SelectionPageActivity.this,
                                "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT)
                                .show();
                        // A failed request hides the tree list, leaving only the company name on
                        // screen.
                        listViewTreeDel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response without a "data" array builds no tree and leaves the adapter
                        // null.
                        JSONArray jsonarr = JSON.parseObject(response).getJSONArray("data");
                        if (jsonarr != null) {
                            setData(jsonarr);
                        }
                    }
                });

    }

    /*
     * 设置一级数据
     * */
    public void setData(JSONArray jsonarr) {
        // Any exception while building is only logged, and the rest of the build is skipped,
        // including the final addData of the top-level nodes.
        try {
            // The adapter receives mDatas while that list is still empty; nodes are added to it in
            // the loop below.
            treeViewAdapter = new DepartMent_More_TreeViewAdapter(listViewTreeDel, this, mDatas, 1, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
            listViewTreeDel.setAdapter(treeViewAdapter);
            Log.e("发送范围", "onResponse: " + jsonarr);

            for (int i = 0; i < jsonarr.size(); i++) {
                JSONObject jsonobj1 = jsonarr.getJSONObject(i);
                Node node = new Node(jsonobj1.getString("id"),
                        jsonobj1.getString("parentId"),
                        jsonobj1.getString("name"));
                mDatas.add(node);
                // Every node starts unchecked, so only ticks made later in the tree reach the Done
                // handler.
                treeViewAdapter.setChecked(node, false);
                // Runs once per top-level node, each time setting the divider and a new click
                // listener.
                setAdapterClick();

                if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                    JSONArray jsonchirearr = jsonobj1.getJSONArray("children");
                    // The shared sibling list is emptied before each top-level node's children are
                    // collected, so one node's children don't carry over into the next node's
                    // group.
                    mlist.clear();
                    setzijiData(jsonchirearr);
                }
            }
            // Top-level nodes are added last, after setzijiData has added every child group.
            treeViewAdapter.addData(0, mDatas);
        } catch (Exception e) {
            Log.e("发送范围", "setData: " + e);
        }
    }

    /*
     * 设置子集数据
     * */
    public void setzijiData(JSONArray jsonchirearr) {
        Log.e("发送范围-子集", "onResponse: " + jsonchirearr);
        // Each sibling group is collected into mlist with depth-first recursion. For A with
        // children B and E, where B has C and D, the adapter gets [C, D] first, then [B, E], and
        // setData adds [A] after all of them.
        for (int j = 0; j < jsonchirearr.size(); j++) {
            JSONObject jsonobjs = jsonchirearr.getJSONObject(j);
            Node node = new Node(jsonobjs.getString("id"),
                    jsonobjs.getString("parentId"),
                    jsonobjs.getString("name"));
            mlist.add(node);
            treeViewAdapter.setChecked(node, false);

            // A missing or empty children array ends the recursion at this node.
            if (jsonobjs.getJSONArray("children") != null && jsonobjs.getJSONArray("children").size() != 0) {
                JSONArray cjsonArr = jsonobjs.getJSONArray("children");
                // The current group is kept aside while a fresh list collects the deeper level;
                // restoring it afterwards lets the siblings after this node rejoin their own group
                // and not the child's.
                List<Node> level = mlist;
                mlist = new ArrayList<>();
                setzijiData(cjsonArr);
                mlist = level;
            }
        }
        // Each group is handed over once its own loop ends, so deeper groups reach the adapter
        // before their parents.
        treeViewAdapter.addData(0, mlist);
    }

    /**
     * The listener only writes the tapped node to the log. The selection that Done posts comes
     * from isChecked on the adapter's nodes, not from this listener.
     */
    private void setAdapterClick() {
        listViewTreeDel.setDividerHeight(1);
        listViewTreeDel.setDivider(getResources().getDrawable(R.drawable.list_divider));
        //设置item点击监听
        treeViewAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("选择上级部门", "onClick:getName " + node.getName());
                Log.e("选择上级部门", "onClick:getId " + node.getId());
                Log.e("选择上级部门", "onClick:getLevel " + node.getLevel());
                Log.e("选择上级部门", "onClick:getLevel " + node.isChecked());
            }

        });
    }

}
