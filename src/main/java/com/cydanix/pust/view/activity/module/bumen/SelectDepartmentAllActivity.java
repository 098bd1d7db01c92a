/*
 * Shows the company or item department tree fetched from the server and lets the user mark several
 * departments, starting from the ids passed in the "depList" extra. initView reads the extras,
 * fills the header and the count label, and starts the request. setData then builds the adapter
 * from the preselected tree. Taps toggle rows through itemCheck, and the arrow inserts or removes
 * children in the adapter's flat list. The confirm button collapses expanded rows, then speedName
 * walks the tree to build comma-joined ids and item ids plus a readable name string. These results
 * are returned, or the activity leaves through finishOk, depending on the "isOnlyItem" extra.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.cydanix.pust.mode.tool.CommonTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectDepartmentAllActivity extends BaseActivity {

    CircleImageView ivZzjgDel;
    TextView tvQynameDel;
    RecyclerView listViewTreeDel;
    TextView btn_nbxz;
    TextView tv_nbxz;

    private StringBuffer mBufferId;//部门选中的Id
    private StringBuffer mBufferName;//部门选中的Name
    private StringBuffer mBufferItemId;//部门选中的项目Id
    private DepTreeAdapter mDepTreeAdapter;
    /**
     * Ids currently chosen. It is seeded from the "depList" extra and toggled in itemCheck. It
     * feeds the "已选中N个部门" count label and the initial preselection.
     */
    List<String> deplist = new ArrayList<>();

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
    /**
     * Raw "depList" extra; it is parsed once in initView into deplist.
     */
    private String depListstr;
    /**
     * When true, the department request sends only the polling item id, never the user's role
     * list.
     */
    private boolean isUpdate = false;
    /**
     * Defaults to true when the extra is absent; click uses it to choose between building a result
     * intent and calling finishOk.
     */
    private boolean isOnlyItem = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dep);
    }

    @Override
    protected void initView() {
        setTitle("选择部门");
        depListstr = getIntent().getStringExtra("depList");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isOnlyItem = getIntent().getBooleanExtra("isOnlyItem", true);
        tvQynameDel = (TextView) findViewById(R.id.tv_qyname_del);
        listViewTreeDel = (RecyclerView) findViewById(R.id.listView_tree_del);
        ivZzjgDel = (CircleImageView) findViewById(R.id.iv_zzjg_del);
        listViewTreeDel.setLayoutManager(new LinearLayoutManager(this));
        btn_nbxz = (TextView) findViewById(R.id.btn_nbxz);
        tv_nbxz = (TextView) findViewById(R.id.tv_nbxz);
        String logoUrl = SpTool.getString("companyLogo");
        // The count label starts from the preselected ids, so three passed-in ids show "已选中3个部门"
        // before any tap.
        deplist = CommonTool.strToList(depListstr);
        tv_nbxz.setText("已选中" + deplist.size() + "个部门");
        // Item accounts get the default icon and the item name; otherwise the stored company logo
        // is loaded, falling back to the default icon when that preference is empty.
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
        // The buffers are created before the request starts, because the adapter built from its
        // result leads to click, which appends to them.
        getDelDate();
        /*******************************点击监听*****************************************/
        btn_nbxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });
    }
    /**
     * Collects the readable selection across every level that speedName visits; segments from
     * different levels are joined with "、".
     */
    StringBuilder allName = new StringBuilder();
    private void click() {
        // Nothing happens until the request has filled the adapter with at least one row.
        if (mDepTreeAdapter == null || mDepTreeAdapter.getData().size() <= 0) return;
        // Expanded children are taken out of the flat adapter list first, because speedName
        // reaches them again through getChildren and would otherwise visit those rows twice.
        for (int i = 0; i < mDepTreeAdapter.getData().size(); i++) {
            if (mDepTreeAdapter.getData().get(i).isUnfold()) {//是展开的.点击确定,关闭
                mDepTreeAdapter.remove(i + 1, mDepTreeAdapter.getData().get(i).getChildren());
            }
        }
        //拼接ID和Name;
        speedName(mDepTreeAdapter.getData(),UserKt.getCompanyName());
        if (isOnlyItem) {
            // A selected row always appends to mBufferId and mBufferItemId together, so an empty
            // selection leaves them empty, fails here and shows a toast.
            if (TextUtils.isEmpty(mBufferId)|| TextUtils.isEmpty(allName) || TextUtils.isEmpty(mBufferItemId)) {
                toast("请选择部门！");
                return;
            }
            //将结果返回给调用的方法
            Intent intent = new Intent();
            //截取最后一个',' <ID>
            String depId = mBufferId.toString().substring(0, mBufferId.length() - 1);
            String depName = allName.toString();
            //截取最后一个',' <项目ID>
            String itemIdStr = mBufferItemId.toString().trim();
            String itemiD= itemIdStr.substring(0, itemIdStr.length() - 1);
            intent.putExtra(SELECT_DEP_IDS, depId);
            intent.putExtra(SELECT_DEP_NAMES, depName);
            intent.putExtra(SELECT_DEP_ITEMS, itemiD);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Leaves through BaseActivity's finishOk; this branch puts no selection extras on a
            // result.
            finishOk();
        }
    }

    private void getSelectIdName(List<DepTreeBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            DepTreeBean.DataBean dataBean = data.get(i);
            if (dataBean.isSelect()) {
                    mBufferItemId.append(dataBean.getItemId()).append(",");
            }
        }
    }
    /**
     * Handles one level of the tree, appending each selected row's id and item id with a trailing
     * comma and building this level's name segment. Only the first selected row at a level gets
     * the parent's name and a hyphen in front, because the prefix depends only on index. Example:
     * company C with top rows A and B selected gives "C-A、B". A selected child A1 under A then
     * adds "、A-A1", giving "C-A、B、A-A1".
     */
    private void speedName(List<DepTreeBean.DataBean> data,String parentName) {
        StringBuilder allName1 = new StringBuilder();
        int index = 0;
        for (DepTreeBean.DataBean dataBean : data) {
            if (dataBean.isSelect()) {
                mBufferId.append(dataBean.getId()).append(",");
                mBufferItemId.append(dataBean.getItemId()).append(",");
                if(dataBean.getParentId().equals("0")){
                    if(index==0){
                        allName1.append(parentName).append("-").append(dataBean.getName()).append("、");
                    }else {
                        allName1.append(dataBean.getName()).append("、");
                    }
                }else {
                    if(index==0){
                        allName1.append(parentName).append("-").append(dataBean.getName()).append("、");
                    }else {
                        allName1.append(dataBean.getName()).append("、");
                    }
                }

                index++;
            }
        }
        // Cuts the trailing "、"; a level with no selected rows yields an empty segment and adds no
        // separator.
        String allName2=allName1.length()>0?allName1.substring(0, allName1.length() - 1):"";
        if (allName.length() > 0 && allName2.length() > 0) allName.append("、");
         allName = allName.append(allName2);
        // The recursion runs after this level appends to allName, so a child level's segment
        // follows its parent's.
        for (DepTreeBean.DataBean dataBean : data) {
            if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
                speedName(dataBean.getChildren(),dataBean.getName());
            }
        }
    }


    private void getDelDate() {
        List<String> roleList = new ArrayList<>();
        // Without isUpdate, a non-empty polling item id sends the user's role list, or the id
        // alone when that list is empty. With isUpdate, only the id is sent. An empty id always
        // sends an empty list.
        if (!isUpdate) {
            //项目
            String pollingItemId = UserKt.getPollingItemId();
            if (!pollingItemId.isEmpty()) {
                if (Objects.requireNonNull(UserKt.getRoleList()).size() > 0) {
                    roleList = UserKt.getRoleList();
                } else {
                    roleList.add(pollingItemId);
                }
            }
        } else {
            //项目
            String pollingItemId = UserKt.getPollingItemId();
            if (!pollingItemId.isEmpty()) {
                roleList.add(pollingItemId);
            }
        }
        InterfaceHelperKt.deps(new TreeBody2(UserKt.getCompanyId(), "0",roleList), new InterfaceCall<DepTreeBean>() {
            @Override
            public void result(DepTreeBean bean) {
                // Only httpCode "0" fills the list; on any other code or on failure the adapter
                // stays null, so click returns at once.
                if (bean.getHttpCode().equals("0")) {
                    setData(bean);
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    private void setData(DepTreeBean data) {
        // The tree is preselected from deplist before the adapter receives it.
        mDepTreeAdapter = new DepTreeAdapter(handler(data.getData()));
        mDepTreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DepTreeBean.DataBean> data = mDepTreeAdapter.getData();
                DepTreeBean.DataBean dataBean = data.get(position);
                itemCheck(position, data, dataBean);
            }
        });
        mDepTreeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DepTreeBean.DataBean> data = mDepTreeAdapter.getData();
                DepTreeBean.DataBean dataBean = data.get(position);
                if (view.getId() == R.id.icon) {
                    ImageView ivIcon = (ImageView) view;
                    // Rows without children ignore the arrow.
                    if (dataBean.getChildren() == null || dataBean.getChildren().size() <= 0) return;
                    // Expanding inserts the children into the flat list right after the row at
                    // position+1, and collapsing takes the same children back out. The flag flip
                    // afterwards keeps the next tap on the same row doing the opposite.
                    if (dataBean.isUnfold()) {//展开的
                        ivIcon.setImageResource(R.mipmap.lan1_jiaobiao);
                        mDepTreeAdapter.remove(position + 1, dataBean.getChildren());
                    } else {//收缩的
                        ivIcon.setImageResource(R.mipmap.lan2_jiaobiao);
                        mDepTreeAdapter.addData(position + 1, dataBean.getChildren());
                    }
                    dataBean.setUnfold(!dataBean.isUnfold());//颠倒
                }else if(view.getId() == R.id.check){
                    // The check box and a tap on the row both go through itemCheck, so they behave
                    // alike.
                    itemCheck(position, data, dataBean);
                }
            }

        });
        listViewTreeDel.setAdapter(mDepTreeAdapter);
    }

    /**
     * Toggles the bean and the deplist entry together, so the count label follows the taps;
     * notifyDataSetChanged redraws every row to show the new check state.
     */
    private void itemCheck(int position, List<DepTreeBean.DataBean> data, DepTreeBean.DataBean dataBean) {
     if(dataBean.isSelect()){
         deplist.remove(dataBean.getId());
     }else {
         deplist.add(dataBean.getId());
     }
     tv_nbxz.setText("已选中" + deplist.size() + "个部门");
        dataBean.setSelect(!dataBean.isSelect());

        mDepTreeAdapter.notifyDataSetChanged();
    }

    /**
     * Adds no filtering; the whole tree is shown after preselection.
     */
    private List<DepTreeBean.DataBean> handler(List<DepTreeBean.DataBean> data) {
        return getDataBeans(data);
    }


    private List<DepTreeBean.DataBean> getDataBeans(List<DepTreeBean.DataBean> data) {
        for (DepTreeBean.DataBean bean : data) {
            // Preselects every row whose id is in the list parsed from the passed-in "depList". It
            // recurses so nested rows are marked too, and the beans are changed in place.
            if (deplist.contains(bean.getId())) {
                bean.setSelect(true);
            }
            List<DepTreeBean.DataBean> children = bean.getChildren();
            if (children != null && children.size() > 0) {
                bean.setChildren(getDataBeans(children));
            }
        }
        return data;
    }
}
