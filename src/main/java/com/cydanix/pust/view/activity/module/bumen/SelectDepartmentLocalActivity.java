/*
 * Lets the user pick departments from a tree read from the local database through PollingDao
 * instead of the network. Extras choose single or multiple selection and whether rows of type "1"
 * are dropped at every depth before display. Only rows of type "0" can be checked. The expand
 * arrow inserts or removes children in the adapter's flat list. The title-bar "完成" action collects
 * the checked rows from that list and returns comma-joined ids, names and item ids as a result.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.db.PollingDao;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.newAdapter.DepTreeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.DepTreeBean;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentLocalActivity extends BaseActivity {

    CircleImageView ivZzjgDel;
    TextView tvQynameDel;
    RecyclerView listViewTreeDel;

    private StringBuffer mBufferId;//部门选中的Id
    private StringBuffer mBufferName;//部门选中的Name
    private StringBuffer mBufferItemId;//部门选中的项目Id
    private DepTreeAdapter mDepTreeAdapter;
    /**
     * Defaults to false, so without the extra a tap selects exactly one row.
     */
    private boolean isMultiSel;
    /**
     * When true, handler removes type "1" rows from every level before the adapter is built.
     */
    private boolean mHide;
    private boolean mAdmin;
    private boolean isAudit;

    /**
     * 多选
     */
    public static final String IS_MULTI_SEL = "isMultiSel";

    /**
     * 是否隐藏项目
     */
    public static final String HIDE_ITEM = "hideItem";
    /**
     * 部门id
     */
    public static final String SELECT_DEP_IDS = "select_dep_ids";
    /**
     * 部门名称
     */
    public static final String SELECT_DEP_NAMES = "select_dep_names";
    /**
     * 项目id
     */
    public static final String SELECT_DEP_ITEMS = "select_dep_itemsId";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_department_selection_page);
    }

    @Override
    protected void initView() {
        setTitle("选择部门");
        // The title-bar action is the only path to click and the result.
        titleRightListener("完成",v->{
            click();
        });
        isMultiSel = getIntent().getBooleanExtra(IS_MULTI_SEL, false);
        mHide = getIntent().getBooleanExtra(HIDE_ITEM, false);
        mAdmin = getIntent().getBooleanExtra("admin", false);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        tvQynameDel = (TextView) findViewById(R.id.tv_qyname_del);
        listViewTreeDel = (RecyclerView) findViewById(R.id.listView_tree_del);
        ivZzjgDel = (CircleImageView) findViewById(R.id.iv_zzjg_del);
        listViewTreeDel.setLayoutManager(new LinearLayoutManager(this));

        String logoUrl = SpTool.getString("companyLogo");
        if(UserKt.isItem()){
            ivZzjgDel.setImageResource(R.mipmap.icon_zzjg);
            tvQynameDel.setText(UserKt.getItemName());
        }else {
            //公司Logo
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoaderUtil.loadImg(this, logoUrl, ivZzjgDel);
            } else {
                ivZzjgDel.setImageResource(R.mipmap.icon_zzjg);
            }
            //公司名称
            tvQynameDel.setText(UserKt.getCompanyName());
        }
        //部门选中的Name
        mBufferName = new StringBuffer();
        //部门选中的Id
        mBufferId = new StringBuffer();
        //部门选中的项目Id
        mBufferItemId = new StringBuffer();

        getDelDate();
    }

    private void click() {
        // Nothing happens until setData has given the adapter at least one row.
        if (mDepTreeAdapter == null || mDepTreeAdapter.getData().size() <= 0) return;
        //拼接ID和Name;
        getSelectIdName(mDepTreeAdapter.getData());
        Logger.e(mBufferId + "__________" + mBufferName + "__________" + mBufferItemId);
        // Ids, names and item ids are appended together per checked row, so all three are empty
        // exactly when nothing is checked.
        if (TextUtils.isEmpty(mBufferId)|| TextUtils.isEmpty(mBufferName) || TextUtils.isEmpty(mBufferItemId)) {
            toast("请选择部门！");
            return;
        }
        //将结果返回给调用的方法
        Intent intent = new Intent();
        //截取最后一个',' <ID>
        String depId = mBufferId.toString().substring(0, mBufferId.length() - 1);
        //截取最后一个',' <Name>
        String depName = mBufferName.toString().substring(0, mBufferName.length() - 1);
        //截取最后一个',' <项目ID>
        String itemIdStr = mBufferItemId.toString().trim();
        String itemiD= itemIdStr.substring(0, itemIdStr.length() - 1);
        intent.putExtra(SELECT_DEP_IDS, depId);
        intent.putExtra(SELECT_DEP_NAMES, depName);
        intent.putExtra(SELECT_DEP_ITEMS, itemiD);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends each checked row's id, name and item id, each followed by a comma, in list order.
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


    private void getDelDate() {
        // The tree comes straight from PollingDao on this thread, so the adapter exists once
        // initView returns.
        setData(PollingDao.getInstance().selectDepMent());
    }

    private void setData(DepTreeBean data) {
        mDepTreeAdapter = new DepTreeAdapter(handler(data.getData()));
        mDepTreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DepTreeBean.DataBean> data1 = mDepTreeAdapter.getData();
            DepTreeBean.DataBean dataBean = data1.get(position);
            // Only type "0" rows react to a tap; the check box below uses the same test.
            if(dataBean.getType().equals("0")){
                itemCheck(position, data1, dataBean);
            }
        });
        mDepTreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<DepTreeBean.DataBean> data1 = mDepTreeAdapter.getData();
            DepTreeBean.DataBean dataBean = data1.get(position);
            if (view.getId() == R.id.icon) {
                ImageView ivIcon = (ImageView) view;
                if (dataBean.getChildren() == null || dataBean.getChildren().size() <= 0) return;
                // Expanding inserts the children into the flat list right after the row at
                // position+1, and collapsing removes them. The flag flip afterwards keeps the next
                // tap on the same row doing the opposite.
                if (dataBean.isUnfold()) {//展开的
                    ivIcon.setImageResource(R.mipmap.lan1_jiaobiao);
                    mDepTreeAdapter.remove(position + 1, dataBean.getChildren());
                } else {//收缩的
                    ivIcon.setImageResource(R.mipmap.lan2_jiaobiao);
                    mDepTreeAdapter.addData(position + 1, dataBean.getChildren());
                }
                dataBean.setUnfold(!dataBean.isUnfold());//颠倒
            }else if(view.getId() == R.id.check){
                if(dataBean.getType().equals("0")){
                    itemCheck(position, data1, dataBean);
                }
            }
        });
        listViewTreeDel.setAdapter(mDepTreeAdapter);
    }

    private void itemCheck(int position, List<DepTreeBean.DataBean> data, DepTreeBean.DataBean dataBean) {
        // Single choice clears every other row in the current adapter list. Rows hidden inside
        // collapsed branches are cleared through their parents' children.
        if (!isMultiSel) {//单选
            for (int i = 0; i < data.size(); i++) {
                DepTreeBean.DataBean bean = data.get(i);
                clearSelect(bean.getChildren());
                // Children always follow their parent in the flat list, so a row's descendants are
                // cleared before the loop reaches the tapped row. Setting the tapped row
                // afterwards keeps it selected even when it is a child of an earlier row.
                if (position == i) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
        } else {
            // Multiple choice toggles only the tapped row and leaves the others as they are.
            dataBean.setSelect(!dataBean.isSelect());
        }

        mDepTreeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears a subtree depth-first; a null child list stops the recursion.
     */
    private void clearSelect(List<DepTreeBean.DataBean> beans) {
        if (beans == null) return;
        for (DepTreeBean.DataBean bean : beans) {
            bean.setSelect(false);
            clearSelect(bean.getChildren());
        }
    }

    private List<DepTreeBean.DataBean> handler(List<DepTreeBean.DataBean> data) {
        if (mHide) {
            return getDataBeans(data);
        } else {
            return data;
        }
    }


    /**
     * Builds new lists instead of editing them in place, and filters the children of kept rows
     * recursively. Example: D (type "0") with children I (type "1") and E (type "0") becomes D
     * with the single child E.
     */
    private ArrayList<DepTreeBean.DataBean> getDataBeans(List<DepTreeBean.DataBean> data) {
        ArrayList<DepTreeBean.DataBean> dataBeans = new ArrayList<>();
        for (DepTreeBean.DataBean bean : data) {
            //移除隐藏的项目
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
