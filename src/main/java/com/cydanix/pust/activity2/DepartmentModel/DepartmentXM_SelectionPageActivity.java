/*
 * Shows a company's department tree and lets the user choose one department, then returns the
 * choice through EventBus. initView seeds the chosen id and name from the Intent, shows the name
 * and requests the tree. setData and setzijiData walk the response's data array recursively,
 * turning each entry's id, parentId and name into a Node for the tree adapter. A node click or a
 * sticky BaseEvenBusDataBean replaces depid and depcontent. The toolbar's right button posts these
 * with a tag and the company id before closing. The activity is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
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
import com.cydanix.pust.activity2.DepartmentModel.adapter.Department_SelectionAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.BaseStringCallback;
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

public class DepartmentXM_SelectionPageActivity extends BaseActivity {

    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * Top-level nodes, filled by setData and handed to the adapter in one addData call after all
     * child levels.
     */
    protected List<Node> mDatas = new ArrayList<>();
    List<Node> mlist = new ArrayList<>();
    private String companyid = "";
    private String companyname = "";
    /**
     * depid and depcontent hold the current choice. They are set from the Intent, a sticky event
     * or a node click, whichever comes last, and are posted by the right button.
     */
    private String depid = "";
    private String depcontent = "";
    /**
     * Read from the Intent only when the right button is pressed.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department__selection_page);
        ButterKnife.bind(this);
        // The isRegistered check keeps EventBus from throwing when the same subscriber would be
        // registered twice.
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
     * Being sticky, it still receives an event posted before this screen registered. It overwrites
     * the current choice and then removes the event, so later subscribers do not get it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean menuList) {
        depcontent = menuList.getName();
        depid = menuList.getId();
        EventBus.getDefault().removeStickyEvent(menuList);
    }

    @Override
    protected void initView() {
        depid = getIntent().getStringExtra("depid");
        depcontent = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companynames");
        Log.e("del部门1", "initView: companyid" + companyid);
        Log.e("del部门1", "initView: companyname" + companyname);
        // Concatenating "" shows "null" when no depname was passed.
        tvQynameDel.setText(depcontent + "");
        // Requests the tree with type "1"; nothing is shown until the response's data array is
        // parsed.
        getDelDate(companyid, depid, "1");
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name means no department is chosen, so a toast is shown and the screen
                // stays open.
                if (depcontent.length() > 0) {
                    try {
                        tag = getIntent().getStringExtra("tag");
                        // Tags of three or more characters are passed on, and shorter ones are
                        // replaced by "xm_bm". Example: "ab" posts "xm_bm", while "dep_x" posts
                        // "dep_x". A missing tag throws on length() and falls to the catch, which
                        // also posts "xm_bm".
                        if (tag.length() > 2) {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, tag, companyid));
                        } else {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid,depcontent,"xm_bm",companyid));
                        }
                        finish();
                    } catch (Exception e) {
                        // No usable tag passed in: fall back to the default tag
                        EventBus.getDefault().post(new BaseEvenBusDataBean(depid,depcontent,"xm_bm",companyid));
                        finish();
                    }
                } else {
                    Toast.makeText(DepartmentXM_SelectionPageActivity.this, "请选择部门！", Toast.LENGTH_SHORT).show();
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
     * Loads the department tree of the company.
     *
     * @param companyid
     * @param depid
     * @param type
     */
    private void getDelDate(String companyid, String depid, String type) {
        // Sends companyid, depid and type as a JSON body with the session id as the Cookie header.
        // The raw response is parsed with fastjson, and only its "data" array is used.
        Map<String, String> headersParams = new HashMap<>();
        headersParams.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAll")
                .headers(headersParams)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyid, depid, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(DepartmentXM_SelectionPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        // On failure the tree view is hidden rather than left empty.
                        listViewTreeDel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("del部门1", "onResponse: " + response);
                        JSONObject json = JSON.parseObject(response);
                        JSONArray jsonobj = json.getJSONArray("data");
                        // A response without a "data" array leaves the tree untouched; the adapter
                        // is created only inside setData.
                        if (jsonobj != null) {
                            setData(jsonobj);
                        }
                    }
                });
    }

    /**
     * Builds the adapter over mDatas, then makes one Node per top-level entry and sends any
     * non-empty children array to setzijiData before moving to the next entry. An exception
     * anywhere stops the walk and is dropped, so later entries and the final addData of mDatas are
     * skipped.
     */
    public void setData(JSONArray array) {
        try {
            // The adapter is created and attached before any node is made, because the loop below
            // calls setChecked on it.
            department_selectionAdapter = new Department_SelectionAdapter(listViewTreeDel, DepartmentXM_SelectionPageActivity.this, mDatas, 0
                    , R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);

            listViewTreeDel.setAdapter(department_selectionAdapter);
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonobj1 = array.getJSONObject(i);
                // Node takes id, parentId and name as strings; these ids are the only link between
                // levels, since children are added as separate lists.
                Node node = new Node<String>(jsonobj1.getString("id"), jsonobj1.getString("parentId"), jsonobj1.getString("name"));
                mDatas.add(node);
                department_selectionAdapter.setChecked(node, false);
                setAdapterClick();
                if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                    JSONArray array2 = jsonobj1.getJSONArray("children");
                    mlist.clear();
                    setzijiData(array2);
                }
            }
            // Top-level nodes are added last, after setzijiData has already added every child
            // level.
            department_selectionAdapter.addData(0, mDatas);
        } catch (Exception e) {

        }


    }


    /**
     * Collects one level of children into its own list and recurses into each child's children on
     * the way, so deeper levels reach addData before this level does. Example: for top entry A
     * with child B, whose child is C, C's list is added first, then B's, and A is added last by
     * setData.
     */
    public void setzijiData(JSONArray array) {
        Log.e("发送范围-子集", "onResponse: " + array);
        List<Node> levelList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonobj1 = array.getJSONObject(i);
            Node node = new Node<String>(jsonobj1.getString("id"), jsonobj1.getString("parentId"), jsonobj1.getString("name"));
            levelList.add(node);
            department_selectionAdapter.setChecked(node, false);
            if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                JSONArray array2 = jsonobj1.getJSONArray("children");
                setzijiData(array2);
            }
        }
        // Every level is added at index 0 of the adapter.
        department_selectionAdapter.addData(0, levelList);
    }

    /**
     * A click makes the clicked node the current choice and marks its row. The choice is returned
     * only when the right button is pressed.
     */
    private void setAdapterClick() {
        listViewTreeDel.setDividerHeight(1);
        listViewTreeDel.setDivider(getResources().getDrawable(R.drawable.list_divider));
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("选择上级部门", "onClick:getName " + node.getName());
                Log.e("选择上级部门", "onClick:getId " + node.getId());
                Log.e("选择上级部门", "onClick:getLevel " + node.getLevel());
                Log.e("选择上级部门", "onClick:getLevel " + node.isChecked());
                depid = node.getId() + "";
                depcontent = node.getName() + "";
                // setSelectedPosition followed by notifyDataSetInvalidated redraws the list with
                // the new row marked.
                department_selectionAdapter.setSelectedPosition(position);
                department_selectionAdapter.notifyDataSetInvalidated();
            }
        });

    }
}
