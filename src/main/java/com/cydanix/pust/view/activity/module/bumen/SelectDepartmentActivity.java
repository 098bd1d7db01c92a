/*
 * Shows the department tree in a RecyclerView, lets the user pick one or several departments and
 * returns the picked ids, names and item ids to the caller through setResult. initView reads the
 * intent flags and fills the header, then getDelDate requests the tree with a list of item ids
 * chosen from the user's roles. setData wraps the reply in a DepTreeAdapter, after getDataBeans
 * prunes it when asked. A node expands when its children are inserted right after it and collapses
 * when they are removed. Selection lives on each DataBean's select flag, and click() gathers the
 * flagged rows from the adapter's current list into three comma-joined strings.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.newAdapter.DepTreeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.DepTreeBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody2;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectDepartmentActivity extends BaseActivity {

    CircleImageView ivZzjgDel;
    TextView tvQynameDel;
    RecyclerView listViewTreeDel;

    private DepTreeAdapter mDepTreeAdapter;
    /**
     * Result extra keys; each value is a comma-separated list in row order, and positions match
     * across the three lists.
     */
    public static final String SELECT_DEP_IDS = "select_dep_ids";
    public static final String SELECT_DEP_NAMES = "select_dep_names";
    public static final String SELECT_DEP_ITEMS = "select_dep_itemsId";
    /**
     * Filled by getSelectIdName with a comma after every entry, which click() cuts off.
     */
    private StringBuffer mBufferId;
    private StringBuffer mBufferName;
    private StringBuffer mBufferItemId;
    /**
     * Read from the "isUpdate" extra; it changes which item ids getDelDate sends.
     */
    private boolean isUpdate = false;
    private boolean isMultiSel;
    /**
     * Intent keys: IS_MULTI_SEL switches itemCheck to toggling, and HIDE_ITEM makes handler drop
     * type "1" departments.
     */
    public static final String IS_MULTI_SEL = "isMultiSel";
    public static final String HIDE_ITEM = "hideItem";
    private boolean mHide;
    private boolean mAdmin;
    private boolean isAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_department_selection_page);
    }

    /**
     * 初始化视图和数据
     */
    protected void initView() {
        /* 标题设置*/
        setTitle("选择部门");
        titleRightListener("完成", view -> click());
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isMultiSel = getIntent().getBooleanExtra(IS_MULTI_SEL, false);
        mHide = getIntent().getBooleanExtra(HIDE_ITEM, false);
        mAdmin = getIntent().getBooleanExtra("admin", false);
        isAudit = getIntent().getBooleanExtra("isAudit", false);

        tvQynameDel = (TextView) findViewById(R.id.tv_qyname_del);
        listViewTreeDel = (RecyclerView) findViewById(R.id.listView_tree_del);
        ivZzjgDel = (CircleImageView) findViewById(R.id.iv_zzjg_del);
        listViewTreeDel.setLayoutManager(new LinearLayoutManager(this));
        String companyLogo = SpTool.getString("companyLogo");
        // In item mode the header shows the item name with the default icon. Otherwise the company
        // logo saved under "companyLogo" is loaded, and the same icon is used when none is stored.
        if (UserKt.isItem()) {
            ivZzjgDel.setImageResource(R.mipmap.icon_zzjg);
            tvQynameDel.setText(UserKt.getItemName());
        } else {
            if (!TextUtils.isEmpty(companyLogo)) {
                ImageLoaderUtil.loadImg(this, companyLogo, ivZzjgDel);
            } else {
                ivZzjgDel.setImageResource(R.mipmap.icon_zzjg);
            }
            tvQynameDel.setText(UserKt.getCompanyName());//公司或行政区域名称
        }
        // The buffers are created here, so click() relies on initView having run.
        mBufferName = new StringBuffer();
        mBufferId = new StringBuffer();
        mBufferItemId = new StringBuffer();
        this.getDelDate();
    }


    private void click() {//获取选择成员
        // Does nothing until the tree has loaded and has rows. Only the adapter's current row list
        // is scanned, not the children lists beneath each row.
        if (mDepTreeAdapter != null && mDepTreeAdapter.getData().size() > 0) {
            List<DepTreeBean.DataBean> data = mDepTreeAdapter.getData();
            getSelectIdName(data);
            Logger.e(mBufferId + "__________" + mBufferName + "__________" + mBufferItemId);
            // All three strings must be non-empty; with nothing selected the user is told to
            // choose a department. Each string ends in a comma, so substring drops the last
            // character: ids "12,15," become "12,15". The item ids are trimmed before the cut.
            if (!TextUtils.isEmpty(mBufferId) && !TextUtils.isEmpty(mBufferName) && !TextUtils.isEmpty(mBufferItemId)) {
                Intent i = new Intent();
                String namesString = mBufferId.toString();
                String mingcheng = mBufferName.toString();
                String itemIdsString = mBufferItemId.toString().trim();
                i.putExtra(SELECT_DEP_IDS, namesString.substring(0, namesString.length() - 1));
                i.putExtra(SELECT_DEP_NAMES, mingcheng.substring(0, mingcheng.length() - 1));
                i.putExtra(SELECT_DEP_ITEMS, itemIdsString.substring(0, itemIdsString.length() - 1));
                setResult(RESULT_OK, i);
                finish();
            } else {
                toast("请选择部门！");
            }
        }
    }

    /**
     * Appends the id, name and item id of every selected row in list order, so the three buffers
     * stay aligned entry for entry.
     */
    private void getSelectIdName(List<DepTreeBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            DepTreeBean.DataBean dataBean = data.get(i);
            if (dataBean.isSelect()) {
                mBufferId.append(dataBean.getId()).append(",");
                mBufferName.append(dataBean.getName()).append(",");
                mBufferItemId.append(dataBean.getItemId()).append(",");
            }
        }

    }

    /**
     * 获取全部部门接口
     */
    private void getDelDate() {
        // When not updating, a non-empty polling item id brings in the role list if it has
        // entries, and otherwise the polling id alone. When updating, only the polling id is sent.
        // An empty polling id sends an empty list in both cases. Objects.requireNonNull throws
        // NullPointerException if the role list is null.
        List<String> list = new ArrayList<>();
        if (!isUpdate) {
            if (!UserKt.getPollingItemId().isEmpty()) {
                if (Objects.requireNonNull(UserKt.getRoleList()).size() > 0) {
                    list = UserKt.getRoleList();
                } else {
                    list.add(UserKt.getPollingItemId());
                }
            }
        } else {
            if(!UserKt.getPollingItemId().isEmpty())
                list.add(UserKt.getPollingItemId());
        }
        TreeBody2 treeBody2 = new TreeBody2(UserKt.getCompanyId(),  isAudit ? "0" : "1", list);
        InterfaceHelperKt.deps(treeBody2, new InterfaceCall<DepTreeBean>() {
            @Override
            public void result(DepTreeBean body) {
                // Only a reply with httpCode "0" fills the tree; any other code, or a failure,
                // leaves the list empty.
                if (body.getHttpCode().equals("0")) {
                    setData(body);
                }
            }

            @Override
            public void failure() {

            }
        });

    }

    /**
     * 设置数组
     *
     * @param response
     */
    private void setData(final DepTreeBean response) {
        // The adapter starts with the server's list, pruned by handler when HIDE_ITEM is set.
        mDepTreeAdapter = new DepTreeAdapter(handler(response.getData()));
        mDepTreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DepTreeBean.DataBean> data = mDepTreeAdapter.getData();
            DepTreeBean.DataBean dataBean = data.get(position);
            itemCheck(position, data, dataBean);
        });
        // Child views: the icon expands or collapses a node that has children, and the check box
        // selects the same way as a row click.
        mDepTreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<DepTreeBean.DataBean> data = mDepTreeAdapter.getData();
            DepTreeBean.DataBean bean = data.get(position);
            if (view.getId() == R.id.icon) {
                ImageView icon = (ImageView) view;
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    if (bean.isUnfold()) {
                        icon.setImageResource(R.mipmap.lan1_jiaobiao);
                        // Collapsing removes the node's children from just below it, and expanding
                        // inserts them there. The unfold flag is flipped only for nodes that have
                        // children, so a leaf's icon never changes.
                        mDepTreeAdapter.remove(position + 1, bean.getChildren());
                    } else {
                        icon.setImageResource(R.mipmap.lan2_jiaobiao);
                        mDepTreeAdapter.addData(position + 1, bean.getChildren());
                    }
                    bean.setUnfold(!bean.isUnfold());
                }
            } else if (view.getId() == R.id.check) {
                itemCheck(position, data, bean);
            }

        });
        listViewTreeDel.setAdapter(mDepTreeAdapter);

    }

    private void itemCheck(int position, List<DepTreeBean.DataBean> data, DepTreeBean.DataBean bean) {
        // Single-select clears every other row, hidden ones included, and selects this one;
        // multi-select toggles only this row.
        if (!isMultiSel) {
            clearSelect(data);
            bean.setSelect(true);
        } else {
            bean.setSelect(!bean.isSelect());
        }
        mDepTreeAdapter.notifyDataSetChanged();
    }

    /**
     * Recurses through the children lists so single select also clears nodes not currently shown;
     * a null list ends a branch.
     */
    private void clearSelect(List<DepTreeBean.DataBean> list) {
        if (list == null) {
            return;
        }
        for (DepTreeBean.DataBean b : list) {
            b.setSelect(false);
            clearSelect(b.getChildren());
        }
    }

    /**
     * 子级处理
     *
     * @param data List
     * @return List
     */
    private List<DepTreeBean.DataBean> handler(List<DepTreeBean.DataBean> data) {
        // With mHide false the server list is used unchanged.
        return mHide ? getDataBeans(data) : data;
    }

    /**
     * 过滤子级部门
     *
     * @param data data
     * @return 过滤后的数据集合
     */
    private ArrayList<DepTreeBean.DataBean> getDataBeans(List<DepTreeBean.DataBean> data) {
        // Drops every department whose type is "1", at all depths, and with it that department's
        // whole subtree. The children list of each kept bean is replaced, so the beans themselves
        // change. Example: a type "0" root with children of types "1" and "2" keeps only the type
        // "2" child.
        ArrayList<DepTreeBean.DataBean> dataBeans = new ArrayList<>();
        for (DepTreeBean.DataBean bean : data) {
            if (!bean.getType().equals("1")) {
                List<DepTreeBean.DataBean> children = bean.getChildren();
                if (children != null) {
                    bean.setChildren(getDataBeans(children));
                }
                dataBeans.add(bean);
            }
        }
        return dataBeans;
    }


}
