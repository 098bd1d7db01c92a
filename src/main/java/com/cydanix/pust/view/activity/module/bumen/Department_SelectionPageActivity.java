/*
 * Shows the company's department tree in a list, lets the user tap one department and sends that
 * choice back over EventBus before closing. A sticky BaseEvenBusDataBean received at registration
 * pre-fills the current id and name, so pressing done without tapping a node returns that earlier
 * choice. initView requests the whole tree for the id passed as the "deptId" extra. The JSON reply
 * is turned into Node objects and fed to the tree adapter. The adapter's click listener updates
 * the shared deptype, depid and depcontent fields that click() later posts.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.Department_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.net.callback.BaseStringCallback;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Department_SelectionPageActivity extends BaseActivity {


    TextView tvQynameDel;
    ListView listViewTreeDel;
    /**
     * Type of the tapped node's bean, copied on each tree click and posted with the result; stays
     * "0" if no node was tapped.
     */
    private String deptype = "0";
    /**
     * Id and name of the current choice, set either from a sticky event or from a tree click;
     * click() refuses to finish while the name is empty.
     */
    private String depid = "";
    private String depcontent = "";
    private String tag = "";
    /*
     * Tree组件
     */
    Department_SelectionAdapter department_selectionAdapter;
    /**
     * Holds only top-level nodes; nested nodes are handed to the adapter separately by
     * setzijiData.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_selection_page);
        ButterKnife.bind(this);
        // Registering delivers any stored sticky BaseEvenBusDataBean straight to onMoonEvent, and
        // the guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events posted after the screen is gone from reaching it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean event) {
        depcontent = event.getName();
        depid = event.getId();
        // Removing the sticky event means a later screen that registers for the same type does not
        // receive this old selection again.
        EventBus.getDefault().removeStickyEvent(event);  //移除指定sticky事件
    }

    @Override
    protected void initView() {
        /* 标题设置*/
        setTitle("请选择");
        titleRightListener("完成", view -> click());
        // The "deptId" extra picks the subtree root; when it is absent, getDelDate asks for root
        // "0".
        String companyId = getIntent().getStringExtra("deptId");
        tvQynameDel.setText(UserKt.getCompanyName());//公司或行政区域名称

        this.getDelDate(companyId);
    }

    /**
     * Only posts once a name has been chosen. A "tag" extra longer than two characters is passed
     * through as the event tag; a shorter one falls back to "xm_bm". Example: tag "abc" posts
     * "abc", tag "ab" posts "xm_bm".
     */
    private void click() {
        if (depcontent.length() > 0) {
            try {
                tag = getIntent().getStringExtra("tag");
                if (tag.length() > 2) {
                    EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, tag, UserKt.getCompanyId(), deptype));
                } else {
                    EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_bm", UserKt.getCompanyId(), deptype));
                }
                finish();
            } catch (Exception e) {
                EventBus.getDefault().post(new BaseEvenBusDataBean(depid, depcontent, "xm_bm", UserKt.getCompanyId(), deptype));
                finish();
            }
        } else {
            toast("请选择部门！");

        }
    }

    /**
     * 获取全部部门接口
     */
    private void getDelDate(String depId) {
        TreeBody treeBody;
        // TextUtils.isEmpty treats both null and "" as empty, so either one requests root "0".
        if (!TextUtils.isEmpty(depId)) {
            treeBody = new TreeBody(UserKt.getCompanyId(), depId, "0");
        } else {
            treeBody = new TreeBody(UserKt.getCompanyId(), "0", "0");
        }
        Gson gson = new Gson();
        // Posts the body as JSON; tag(this) ties the request to this activity so it can be
        // cancelled by that tag.
        OkHttpUtils.postString()
                .url("https://item.backend.example/property-item-web/companyDep/treeAll")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(gson.toJson(treeBody))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        JSONObject object = JSON.parseObject(s);
                        JSONArray array = object.getJSONArray("data");
                        // A reply without a "data" array leaves the list empty.
                        if (array != null) {
                            setData(array);
                        }
                    }
                });
    }

    /**
     * 设置数组
     *
     * @param array
     */
    public void setData(JSONArray array) {
        // The adapter is created over mDatas for each reply. Each department becomes a Node keyed
        // by id and parentId, which is how the tree links children to parents. An exception while
        // reading the JSON leaves the tree as filled so far.
        try {
                /*
                 * Tree组件
                 */
            department_selectionAdapter = new Department_SelectionAdapter(listViewTreeDel, this.mContext, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
            listViewTreeDel.setAdapter(department_selectionAdapter);
            for (int i = 0; i < array.size(); i++) {
                JSONObject zzjgData = array.getJSONObject(i);
                //组织架构层级显示
                BaseDepDataBean zzjgBean = new BaseDepDataBean(zzjgData.getString("type"));
                Node node = new Node(zzjgData.getString("id"), zzjgData.getString("parentId"), zzjgData.getString("name"),
                        zzjgBean);
                mDatas.add(node);
                department_selectionAdapter.setChecked(node, false);  //设置默认选择
                setAdapterClick();
                // Nested departments go through setzijiData before the next sibling is read, so
                // deeper levels reach the adapter before the top-level list does.
                if (zzjgData.getJSONArray("children") != null && zzjgData.getJSONArray("children").size() != 0) {
                    setzijiData(zzjgData.getJSONArray("children"));
                }

            }
            // Top-level nodes are added last, at index 0.
            department_selectionAdapter.addData(0, mDatas);
        } catch (Exception e) {
        }

    }

    /**
     * 设置子级菜单
     *
     * @param array
     */
    public void setzijiData(JSONArray array) {

        // Collects one level of siblings. Each deeper level recurses first and reaches the adapter
        // in its own addData call, so a three-level tree hands over the grandchildren batch before
        // the children batch.
        List<Node> listzzjg = new ArrayList<Node>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject zzjgData = array.getJSONObject(i);
            //组织架构层级显示
            BaseDepDataBean zzjgBean = new BaseDepDataBean(zzjgData.getString("type"));
            Node node = new Node(zzjgData.getString("id"), zzjgData.getString("parentId"), zzjgData.getString("name"),
                    zzjgBean);
            listzzjg.add(node);
            department_selectionAdapter.setChecked(node, false);  //设置默认选择
            if (zzjgData.getJSONArray("children") != null && zzjgData.getJSONArray("children").size() != 0) {
                setzijiData(zzjgData.getJSONArray("children"));
            }
        }
        department_selectionAdapter.addData(listzzjg);
    }

    /**
     * 设置组组件点击事件
     */
    private void setAdapterClick() {
        listViewTreeDel.setDividerHeight(1);
        listViewTreeDel.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {

            @Override
            public void onClick(Node node, int position) {
                // A tree click overwrites the pending choice; the bean is the BaseDepDataBean
                // built from the node's "type" in setData or setzijiData.
                BaseDepDataBean bean = (BaseDepDataBean) node.bean;
                deptype = bean.getType();
                depid = node.getId()+"";
                depcontent = node.getName()+"";
                // Marks the tapped row as selected and forces the list to redraw.
                department_selectionAdapter.setSelectedPosition(position);
                department_selectionAdapter.notifyDataSetInvalidated();
            }
        });
    }

}
