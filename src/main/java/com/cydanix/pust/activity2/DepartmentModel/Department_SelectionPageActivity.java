/*
 * Lets the user pick one department of a company from a tree and returns it through EventBus. As
 * on the multi-select page, initView requests the department tree, and setData and setzijiData
 * build Node objects from it, but here each node also carries the department's "type" in a
 * BaseDepDataBean. Tapping a node stores its id, name and type in depid, depcontent and deptype
 * and highlights that row. Pressing the toolbar's right text posts those values with the company
 * id and a tag, then finishes. A sticky BaseEvenBusDataBean delivered on registration can fill
 * depid and depcontent before any tap.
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
import com.cydanix.pust.bean.NewDateBean.BaseDepDataBean;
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

/*
 *
 * 部门选择页面
 *
 * */
public class Department_SelectionPageActivity extends BaseActivity {
    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;

    private String companyid = "";
    private String companyname = "";
    /**
     * Type of the tapped department, read from its BaseDepDataBean; it stays "0" when Done is
     * pressed without a tap.
     */
    private String deptype = "0";
    /**
     * depid and depcontent start empty; Done posts nothing until depcontent is non-empty, which a
     * tap or the sticky event makes it.
     */
    private String depid = "";
    private String depcontent = "";
    protected List<Node> mDatas = new ArrayList<>();
    List<Node> mlist = new ArrayList<>();
    /**
     * Null until the tree response arrives; the tap listener relies on it, while the Done handler
     * does not.
     */
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * Overwritten from the "tag" extra each time Done is pressed.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department__selection_page);
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects with an exception.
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
     * With sticky delivery, an event of this type posted earlier arrives as soon as onCreate
     * registers, which preselects that department without a tap; removing it keeps the event from
     * reaching the next subscriber too. deptype is not touched here. The Done handler's own post
     * also reaches this method while the activity is still registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean message) {
        depcontent = message.getName();
        depid = message.getId();
        EventBus.getDefault().removeStickyEvent(message);
    }


    @Override
    protected void initView() {
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companynames");
        Log.e("del部门1", "initView: companyid" + companyid);
        Log.e("del部门1", "initView: companyname" + companyname);
        tvQynameDel.setText("" + companyname);
        // Done is wired at once, so if the sticky event filled depcontent it works even before the
        // tree has loaded.
        getDelDate(companyid, "0", "0");
        initClick();
    }

    private void initClick() {

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // depcontent starts as "", so without a tap or a sticky event Done only shows the
                // prompt.
                if (depcontent.length() > 0) {
                    try {
                        // A missing "tag" extra leaves tag null, which falls back to "xm_bm".
                        tag = getIntent().getStringExtra("tag");
                        // A tag of three or more characters is passed on: "abc" is used, while
                        // "ab" or "" falls back to "xm_bm".
                        if (tag != null && tag.length() > 2) {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid,
                                    depcontent,
                                    tag,
                                    companyid,
                                    deptype));
                        } else {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(depid,
                                    depcontent,
                                    "xm_bm",
                                    companyid,
                                    deptype));
                        }

                        finish();
                    } catch (Exception e) {
                        // If anything in the try block throws, the event is posted with the
                        // "xm_bm" tag and the page is closed.
                        EventBus.getDefault().post(new BaseEvenBusDataBean(depid,
                                depcontent,
                                "xm_bm",
                                companyid,
                                deptype));
                        finish();
                    }

                } else {
                    Toast.makeText(Department_SelectionPageActivity.this, "请选择部门！", Toast.LENGTH_SHORT).show();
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
     * Same request as on the multi-select page: the session id goes in the Cookie header and the
     * callbacks run asynchronously.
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
                        Toast.makeText(Department_SelectionPageActivity.this,
                                "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT)
                                .show();
                        listViewTreeDel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("del部门1", "onResponse: " + response);
                        // Without a "data" array nothing is built and no tap listener is set.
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
        // The empty catch drops any error silently; an exception partway through skips the final
        // addData of the top-level nodes.
        try {
            // The fourth argument is 0 here, where the multi-select page passes 1.
            department_selectionAdapter = new Department_SelectionAdapter(listViewTreeDel, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
            listViewTreeDel.setAdapter(department_selectionAdapter);
            for (int i = 0; i < jsonarr.size(); i++) {
                JSONObject jsonobj1 = jsonarr.getJSONObject(i);
                // Each node keeps the department's "type" in a BaseDepDataBean, which the tap
                // listener casts back to read it.
                BaseDepDataBean baseBean = new BaseDepDataBean(jsonobj1.getString("type"));
                Node node = new Node(jsonobj1.getString("id"),
                        jsonobj1.getString("parentId"),
                        jsonobj1.getString("name"),
                baseBean);
                mDatas.add(node);
                department_selectionAdapter.setChecked(node, false);
                // Called for every top-level node; each call sets the divider and a new listener
                // again.
                setAdapterClick();

                if (jsonobj1.getJSONArray("children") != null && jsonobj1.getJSONArray("children").size() != 0) {
                    JSONArray jsonchirearr = jsonobj1.getJSONArray("children");
                    // Emptying the shared list keeps one top-level node's children out of the next
                    // node's group.
                    mlist.clear();
                    setzijiData(jsonchirearr);
                }

            }

            // Top-level nodes go to the adapter last, after all child groups.
            department_selectionAdapter.addData(0, mDatas);
        } catch (Exception e) {
        }
    }

    /*
     * 设置子集数据
     * */
    public void setzijiData(JSONArray jsonchirearr) {
        Log.e("发送范围-子集", "onResponse: " + jsonchirearr);
        // Collects one sibling group into mlist with depth-first recursion, so for A > B > C the
        // group [C] reaches the adapter before [B], and setData adds [A] last.
        for (int j = 0; j < jsonchirearr.size(); j++) {
            JSONObject jsonobjs = jsonchirearr.getJSONObject(j);
            BaseDepDataBean baseBean = new BaseDepDataBean(jsonobjs.getString("type"));
            Node node = new Node(jsonobjs.getString("id"),
                    jsonobjs.getString("parentId"),
                    jsonobjs.getString("name"),
                    baseBean);
            mlist.add(node);
            department_selectionAdapter.setChecked(node, false);

            // A missing or empty children array ends the recursion at this node.
            if (jsonobjs.getJSONArray("children") != null && jsonobjs.getJSONArray("children").size() != 0) {
                JSONArray cjsonArr = jsonobjs.getJSONArray("children");
                // The parent's group is set aside while the children fill a fresh list, then
                // restored so that the remaining siblings rejoin it.
                List<Node> parentList = mlist;
                mlist = new ArrayList<>();
                setzijiData(cjsonArr);
                mlist = parentList;
            }
        }
        // Each group is passed to the adapter once its own loop is done.
        department_selectionAdapter.addData(0, mlist);
    }

    /**
     * Single selection lives in the activity fields: each tap overwrites depid, depcontent and
     * deptype, so only the last tapped node is posted at Done.
     */
    private void setAdapterClick() {
        listViewTreeDel.setDividerHeight(1);
        listViewTreeDel.setDivider(getResources().getDrawable(R.drawable.list_divider));
        //设置item点击监听
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Every node built in this class carries a BaseDepDataBean, so the cast holds for
                // those nodes.
                BaseDepDataBean bean = (BaseDepDataBean) node.bean;
                deptype = bean.getType();
                depid = "" + node.getId();
                depcontent = "" + node.getName();
                // Marks the tapped row and invalidates the list so that it rebuilds its rows with
                // the new selection.
                department_selectionAdapter.setSelectedPosition(position);
                department_selectionAdapter.notifyDataSetInvalidated();
                Log.e("选择部门", "onClick:getName " + node.getName());
                Log.e("选择部门", "onClick:getId " + node.getId());
                Log.e("选择部门", "onClick:getLevel " + node.getLevel());
                Log.e("选择部门", "onClick:getLevel " + node.isChecked());
                Log.e("选择部门", "onClick:deptype " + deptype);
            }
        });
    }
}
