/*
 * Lets the user pick one company or department as the superior unit and posts that choice on
 * EventBus. initView requests the company list, and setData turns each company into a root Node.
 * setData then fires a second request per company, and setzijiData adds the returned departments
 * under that company. The click listener records the chosen node's ids and name in fields. The
 * Done button posts them with the tag "xm_sj" and closes the page, but only after a node has been
 * chosen.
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
import com.cydanix.pust.activity2.DepartmentModel.adapter.Department_Up_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.FileNode;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.bean.RequestBean.CompanyListBean;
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

/**
 * 选择部门-----单选（※）
 */

public class Department_Up_SelectionPageActivity extends BaseActivity {
    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;
    @BindView(R.id.iv_zzjg_del)
    ImageView ivZzjgDel;
    @BindView(R.id.rl_deparment_sel_page)
    RelativeLayout rlDeparmentSelPage;

    /**
     * Replaced by a new adapter for every company in setData, so setzijiData and the click
     * listener use whichever adapter this field holds when they run.
     */
    Department_Up_SelectionAdapter treeViewAdapter;

    /**
     * Sent unchanged as the CompanyListBean argument of the company list request.
     */
    private String type = "null";
    /**
     * The next four fields are written only by the click listener. An empty depcontent means
     * nothing is chosen yet, which blocks Done.
     */
    private String depid = "";
    private String depcontent = "";
    private String companyid = "";
    private String companyTypeId = "";

    /**
     * Holds only company root nodes. It is shared with the adapter, and the click handler searches
     * it to find a department's company type.
     */
    protected List<Node> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_department_selection_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        rlDeparmentSelPage.setVisibility(View.GONE);
        getDelDate(type);   //获取企业列表
        // Done: the posted event carries the department id, name, tag "xm_sj", company id and
        // company type id, in that order.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depcontent.length() > 0) {
                    EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_sj", companyid, companyTypeId));
                    finish();
                } else {
                    Toast.makeText(Department_Up_SelectionPageActivity.this, "请选择所属上级！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        mBarCenterTxt.setText("所属上级");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /* 查询企业列表的接口*/
    private void getDelDate(String types) {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null session id into the text "null" rather than failing.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/list")
                .headers(map)
                .content(new Gson().toJson(new CompanyListBean(types)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Department_Up_SelectionPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        listViewTreeDel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //获取部门----获取企业列表
                        JSONArray array = JSON.parseObject(response).getJSONArray("data");
                        if (array != null) {
                            setData(array);
                        }
                    }
                });
    }

    /*  根据公司的id及公司类型查出下面的部门*/
    private void getcompanyDeptreeAll(String companyId, String depId, String type, final JSONObject jsonObject1) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAll")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Department_Up_SelectionPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONArray array = JSON.parseObject(response).getJSONArray("data");
                        // An empty department array for a company adds nothing, so that company
                        // stays a childless root.
                        if (array != null && array.size() != 0) {
                            // The company id comes from the JSONObject captured for this request,
                            // so each response attaches to its own company whatever order the
                            // responses arrive in.
                            setzijiData(array, jsonObject1.getString("id"));
                        }
                    }
                });
    }


    /*---------第一--公司--设置adapter*/
    public void setData(JSONArray array) {
        try {
            Log.e("选择上级部门", "onResponse: " + array);
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonobj1 = array.getJSONObject(i);
                // A company node's parent id holds its companyTypeId, not a parent's id. For
                // example, company "12" of type "3" becomes Node("12", "3", name). The click
                // handler reads the type back from getpId.
                Node node = new Node(jsonobj1.getString("id"), jsonobj1.getString("companyTypeId"),
                        jsonobj1.getString("companyName"), new FileNode(jsonobj1.getString("companyTypeId")));
                mDatas.add(node);
                treeViewAdapter = new Department_Up_SelectionAdapter(listViewTreeDel, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);

                treeViewAdapter.setChecked(node, false);
                listViewTreeDel.setAdapter(treeViewAdapter);
                setAdapterClick();
                //再获取子集
                getcompanyDeptreeAll(jsonobj1.getString("id"), "0", "1", jsonobj1);
            }
        } catch (Exception e) {

        }
    }


    /* ---第二――公司下的子集*/
    public void setzijiData(JSONArray array, String companyId) {
        Log.e("选择上级部门", "onResponse: " + array);
        Log.e("选择上级部门", "onResponse传入的公司id: " + companyId);
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonobj1 = array.getJSONObject(i);
            List<Node> mlist = new ArrayList<>();
            // The department's parent id is the company id, so it hangs under the company node
            // with that id.
            Node node = new Node(jsonobj1.getString("id"), companyId,
                    jsonobj1.getString("name"));
            mlist.add(node);
            treeViewAdapter.setChecked(node, false);
            // Each department is added at position 0 as a one-element list.
            treeViewAdapter.addData(0, mlist);
        }
    }


    /*  listview点击事件*/
    private void setAdapterClick() {
        treeViewAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("选择上级部门", "onClick:getName " + node.getName());
                Log.e("选择上级部门", "onClick:getId " + node.getId());
                Log.e("选择上级部门", "onClick:getLevel " + node.getLevel());
                Log.e("选择上级部门", "onClick:getpId " + node.getpId());

                //若是公司id传上去，若是部门id传上去
                if (node.getLevel() == 0) {
                    companyTypeId=node.getpId()+"";//公司类型id
                    companyid=node.getId()+"";
                    depid="0";
                } else {
                    // A department's parent id is its company id. The company type is found by
                    // matching a level-0 node in mDatas. For example, a department with pId "12"
                    // finds company "12" of type "3". If no match exists, companyTypeId stays "".
                    companyid=node.getpId()+"";
                    depid = node.getId() + "";
                    companyTypeId = "";
                    for (Node company : mDatas) {
                        if (company.getLevel() == 0 && (company.getId() + "").equals(companyid)) {
                            companyTypeId = company.getpId() + "";//公司类型id
                            break;
                        }
                    }
                }
                depcontent = node.getName() + "";
                // Marks the clicked row and makes the list redraw so the mark shows.
                treeViewAdapter.setSelectedPosition(position);  //显示选择
                treeViewAdapter.notifyDataSetInvalidated();
            }
        });
    }

}
