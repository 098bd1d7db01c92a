/*
 * Lets the user pick one project of a company and posts the choice on EventBus. The company id and
 * name come from intent extras. getDelDate fetches the project tree, setData puts a company root
 * and its top-level projects in mDatas, and setzijiData adds deeper levels recursively. A sticky
 * BaseEvenBusDataBean can preset the selection. Done posts the id and name with the tag from the
 * "tag" extra, or "xm_xz", and closes the page.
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
import com.cydanix.pust.mode.adapter.Department_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>项目列表的选择界面</p>
 *
 */

public class XM_SelectionPageActivity extends BaseActivity {

    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;
    @BindView(R.id.iv_zzjg_del)
    ImageView ivZzjgDel;
    @BindView(R.id.rl_deparment_sel_page)
    RelativeLayout rlDeparmentSelPage;

    /**
     * Created once per setData call, before any nodes are added.
     */
    Department_SelectionAdapter department_selectionAdapter;

    /**
     * companyid and companyname come from the intent. depid and depcontent hold the current
     * selection and are set by a click or by the sticky event.
     */
    private String companyid = "";
    private String companyname = "";
    private String depid = "";
    private String depcontent = "";

    /**
     * Receives the company root and the top-level projects, and is passed to addData when setData
     * finishes.
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * mlist holds the nodes of the level being read; setzijiData gives each deeper level a list of
     * its own and hands each list to addData when its loop ends.
     */
    List<Node> mlist = new ArrayList<>();
    /**
     * The "tag" extra is read again on every Done click.
     */
    private String tag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department__selection_page);
        ButterKnife.bind(this);
        // The check keeps the activity from registering a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery passes the latest posted bean at registration, which presets the selection.
     * Removing it stops later pages from receiving it. While registered, this method also receives
     * the non-sticky bean this page posts on Done, which carries the same values.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean element) {
        depcontent = element.getName();
        depid = element.getId();
        EventBus.getDefault().removeStickyEvent(element);
    }


    @Override
    protected void initView() {
        rlDeparmentSelPage.setVisibility(View.GONE);
        // A missing extra gives null: the title then shows "null" and the request is sent with a
        // null company id.
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companynames");
        Log.e("del部门1", "initView: companyid" + companyid);
        Log.e("del部门1", "initView: companyname" + companyname);
        tvQynameDel.setText(companyname + "");
        getDelDate(companyid, "");   //根据公司id获取项目列表
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depcontent.length() > 0) {

                    try {
                        // A missing tag makes tag.length() throw, which lands in the catch below
                        // and posts "xm_xz". For example, tag "ab" (length 2) gives "xm_xz", and
                        // tag "xm_abc" is posted as is.
                        tag = getIntent().getStringExtra("tag");
                        if (tag.length() > 2) {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, tag, companyid));
                        } else {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_xz", companyid));
                        }

                        finish();
                    } catch (Exception e) {
                        EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_xz", companyid));
                        finish();
                    }

                } else {
                    Toast.makeText(XM_SelectionPageActivity.this, "请选择部门！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        mBarCenterTxt.setText("项目");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    /*  根据公司id查询项目列表的接口*/
    private void getDelDate(String companyId, String itemName) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemListByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, itemName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(XM_SelectionPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        listViewTreeDel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("del部门1", "onResponse: " + response);
                        // A response without a "data" array leaves the list empty and gives no
                        // message.
                        JSONArray array = JSON.parseObject(response).getJSONArray("data");
                        if (array != null) {
                            setData(array);
                        }
                    }
                });
    }

    public void setData(JSONArray array) {
        try {
            // The adapter starts on mDatas while it is still empty; the filled list is handed to
            // it through addData at the end.
            department_selectionAdapter = new Department_SelectionAdapter(listViewTreeDel, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
            listViewTreeDel.setAdapter(department_selectionAdapter);

            //公司的
            Node node1 = new Node(companyid, "0",
                    companyname);
            mDatas.add(node1);

            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonobj1 = array.getJSONObject(i);
                //获取 1  2 3 级的
                Node node = new Node(jsonobj1.getString("id"), companyid,
                        jsonobj1.getString("itemName"));
                mDatas.add(node);
                department_selectionAdapter.setChecked(node, false);
                // Called once per project. When the array is empty, the click listener and divider
                // are never set.
                setAdapterClick();
                if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                    JSONArray array2 = jsonobj1.getJSONArray("children");
                    // Empties the shared level list before each project's subtree is read.
                    mlist.clear();
                    setzijiData(array2);
                }

            }
            department_selectionAdapter.addData(0, mDatas);
        } catch (Exception e) {

        }
    }

    /**
     * Nodes take their parent id from "parentId". Deeper levels get their own list, and each list
     * is passed to addData when its loop ends, so the deepest levels are added first.
     */
    public void setzijiData(JSONArray array) {
        Log.e("发送范围-子集", "onResponse: " + array);
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonobj1 = array.getJSONObject(i);
            //获取 1  2 3 级的
            Node node = new Node(jsonobj1.getString("id"), jsonobj1.getString("parentId"),
                    jsonobj1.getString("itemName"));
            mlist.add(node);
            department_selectionAdapter.setChecked(node, false);
            //对孩子进行判断
            if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                JSONArray array2 = jsonobj1.getJSONArray("children");
                // For example, project A has child B, and B has child C. The call for [B] puts B
                // in mlist, saves [B] as level, and recurses: C is added through addData(0, [C]).
                // mlist is then restored to [B], and [B] is added through addData(0, [B]).
                List<Node> level = mlist;
                mlist = new ArrayList<>();
                setzijiData(array2);
                mlist = level;
            }

        }
        department_selectionAdapter.addData(0, mlist);
    }

    /*  listview点击事件*/
    private void setAdapterClick() {
        // Sets the divider on every call, so all projects share the same list divider.
        listViewTreeDel.setDividerHeight(1);//避免其他的影响所以统一ListView的分割线
        listViewTreeDel.setDivider(getResources().getDrawable(R.drawable.list_divider));

        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("选择上级部门", "onClick:getName " + node.getName());
                Log.e("选择上级部门", "onClick:getId " + node.getId());
                Log.e("选择上级部门", "onClick:getLevel " + node.getLevel());
                Log.e("选择上级部门", "onClick:getLevel " + node.isChecked());
                // Any node whose name equals the company name, including the root, is refused, and
                // the selection stays unchanged.
                if (node.getName().equals(companyname)) {
                    Toast.makeText(XM_SelectionPageActivity.this, "请选择企业下的项目", Toast.LENGTH_SHORT).show();
                } else {
                    depid = node.getId() + "";
                    depcontent = node.getName() + "";
                    // Marks the clicked row and makes the list redraw so the mark shows.
                    department_selectionAdapter.setSelectedPosition(position);  //显示选择
                    department_selectionAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }
}
