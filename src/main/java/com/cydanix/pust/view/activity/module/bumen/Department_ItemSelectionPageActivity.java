/*
 * Same department picker as DepartmentXM_SelectionPageActivity and on the same layout, but only
 * the name text and the tree list are bound. initView reads the name from the "depcontent" extra
 * and the starting id from preferences, then requests the tree with status "0". setData and the
 * recursive setzijiData turn the JSON into Nodes; a tap stores the node in the shared fields, and
 * click posts them and finishes.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.Department_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.net.callback.BaseStringCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Department_ItemSelectionPageActivity extends BaseActivity {

    @BindView(R.id.tv_qyname_del)
    TextView tvQynameDel;
    @BindView(R.id.listView_tree_del)
    ListView listViewTreeDel;

    /**
     * deptype is set only by a tap, so a selection that comes from the sticky event or from
     * preferences is posted with type "0".
     */
    private String deptype = "0", depid = "", depcontent = "";
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * The adapter receives this list in its constructor and again in addData(0, mDatas).
     */
    protected List<Node> mDatas = new ArrayList<>();
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_department_selection_page);
        ButterKnife.bind(this);
        // The guard avoids the EventBus error on a second register; registering delivers a pending
        // sticky BaseEvenBusDataBean to onMoonEvent at once.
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
     * Removing the sticky event stops it from being delivered again; click's own post also reaches
     * this method and repeats the chosen values.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean data) {
        depcontent = data.getName();
        depid = data.getId();
        EventBus.getDefault().removeStickyEvent(data);
    }
    @Override
    protected void initView() {
        setTitle("请选择"); titleRightListener("完成", view -> click());
        depid = SpTool.getString("default_item_depid");
        // If the extra is absent this is null; it is shown as "null", and click's null check turns
        // it away.
        depcontent =getIntent().getStringExtra("depcontent");
        tvQynameDel.setText(depcontent + "");
        getDelDate(UserKt.getCompanyId(), depid, "0");
    }

    private void click() {
        // A null or empty name shows the toast, and nothing is posted.
        if (depcontent != null && depcontent.length() > 0) {
            try {
                // A missing extra leaves tag null, which falls back to "xm_bm" below.
                tag = getIntent().getStringExtra("tag");
                // A null, empty or two-character tag falls back to "xm_bm"; longer tags are
                // forwarded.
                if (tag != null && tag.length() > 2) {
                    EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, tag, UserKt.getCompanyId(),deptype));
                } else {
                    EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_bm", UserKt.getCompanyId(),deptype));
                }
                finish();
            } catch (Exception e) {
                // An exception in the try is answered here with the fallback post and then finish.
                EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_bm", UserKt.getCompanyId(),deptype));
                finish();
            }

        } else {
            toast("请选择部门！");
        }
    }
    /**
     * id is the company id and depid the starting department. onError is empty, so a failed
     * request leaves the list without rows.
     */
    private void getDelDate(String id, String depid, String status) {

        OkHttpUtils.postString()
                .url("https://item.backend.example/property-item-web/companyDep/treeAll")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new TreeBody(id, depid, status)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObj = JSON.parseObject(response);
                        JSONArray data = jsonObj.getJSONArray("data");
                        if (data != null) {
                            setData(data);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * Creates the adapter over mDatas and gives each top-level entry a Node with a typed
     * BaseDepDataBean, then recurses into its children. Any exception stops the method silently,
     * before addData(0, mDatas) runs.
     */
    public void setData(JSONArray data) {
        Node node1;
        BaseDepDataBean bean1;
        JSONObject datum1;
        JSONArray children1;
        try {
            department_selectionAdapter = new Department_SelectionAdapter(listViewTreeDel, mContext, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
            listViewTreeDel.setAdapter(department_selectionAdapter);
            for (int i = 0; i < data.size(); i++) {
                datum1 = data.getJSONObject(i);
                bean1 = new BaseDepDataBean(datum1.getString("type"));
                node1 = new Node<BaseDepDataBean>(datum1.getString("id"), datum1.getString("parentId"), datum1.getString("name"), bean1);
                mDatas.add(node1);
                department_selectionAdapter.setChecked(node1, false);
                setAdapterClick();
                children1 = datum1.getJSONArray("children");
                if (children1 != null && children1.size() != 0) {
                    setzijiData(datum1.getJSONArray("children"));
                }
            }
            department_selectionAdapter.addData(0, mDatas);
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first, and it needs the adapter from setData. This version calls addData(list) without
     * a position. For root A, child B and grandchild C the calls are addData([C]), then
     * addData([B]), then addData(0, [A]).
     */
    public void setzijiData(JSONArray data) {
        Log.e("发送范围-子集", "onResponse: " + data);
        Node node1;
        BaseDepDataBean bean1;
        JSONObject datum1;
        JSONArray children1;
        List<Node> list = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            datum1 = data.getJSONObject(i);
            bean1 = new BaseDepDataBean(datum1.getString("type"));
            node1 = new Node<BaseDepDataBean>(datum1.getString("id"), datum1.getString("parentId"), datum1.getString("name"), bean1);
            list.add(node1);
            department_selectionAdapter.setChecked(node1, false);
            children1 = datum1.getJSONArray("children");
            if (children1 != null && children1.size() != 0) {
                setzijiData(datum1.getJSONArray("children"));
            }
        }
        department_selectionAdapter.addData(list);
    }

    private void setAdapterClick() {
        listViewTreeDel.setDividerHeight(1);
        listViewTreeDel.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
        // Records the tapped node's type, id and name, then passes the row position to
        // setSelectedPosition and redraws the rows; adding "" turns a null value into "null".
        department_selectionAdapter.setOnTreeNodeClickListener((node, pos) -> {
            BaseDepDataBean data = (BaseDepDataBean) node.bean;
            deptype = data.getType();
            depid = node.getId() + "";
            depcontent = node.getName() + "";
            department_selectionAdapter.setSelectedPosition(pos);
            department_selectionAdapter.notifyDataSetInvalidated();
        });
    }

}
