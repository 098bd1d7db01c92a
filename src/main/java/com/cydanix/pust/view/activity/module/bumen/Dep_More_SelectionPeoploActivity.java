/*
 * Lets the user mark any number of people in a department and returns them as the activity result.
 * initView reads the department name and id plus a "useridlist" of already chosen ids from the
 * intent. It then loads the department's staff for the signed-in user's company. Loaded rows whose
 * userId is in that list start out marked. Tapping a row's select icon flips only that row. "完成"
 * collects every marked row's userId and name and returns them with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.SelectionPeopleListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;

public class Dep_More_SelectionPeoploActivity extends BaseActivity {
    @BindView(R.id.tv_dep_wxr)
    TextView tvDepWxr;
    @BindView(R.id.recycler_peopo_list_wxr)
    RecyclerView recyclerPeoploListWxr;
    private String depname = "";
    private String depid = "";
    private String userid = "";
    private String username = "";
    /**
     * Replaced in initView by the intent's "useridlist" extra; these ids are pre-marked when the
     * staff list loads.
     */
    private List<String> useridlist = new ArrayList<>();
    private List<String> depnames = new ArrayList<>();
    /**
     * Receives the userId of each marked row in click(), despite its name.
     */
    private List<String> depids = new ArrayList<>();
    SelectionPeopleListAdapter mSelectionPeopleListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择部门主管");
        titleRightListener("完成",v -> {
            click();
        });
        depname = getIntent().getStringExtra("depname");
        depid = getIntent().getStringExtra("depid");
        tvDepWxr. setText(depname + "");
        useridlist = getIntent().getStringArrayListExtra("useridlist");

        // Starts with no data; rows are supplied by setNewData once the fetch succeeds, and the
        // empty view set below shows until then.
        mSelectionPeopleListAdapter = new SelectionPeopleListAdapter(R.layout.item_listview_treeview, null);

        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectionPeopleListAdapter.setEmptyView(inflate(R.layout.item_no_data_search));
        recyclerPeoploListWxr.setAdapter(mSelectionPeopleListAdapter);
        // The company id comes from the signed-in user rather than from the intent.
        getcompanyDeptree(UserKt.getCompanyId(),depid, "0");
        initClick();

    }


    private void initClick() {
        mSelectionPeopleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_address_book_list_item_left_select) {
                    List<CompanyDepZiJiDateBean> data = mSelectionPeopleListAdapter.getData();
                    // Only the tapped row changes, so any number of rows can be marked at once.
                    if (data.get(position).getTag().equals("0")) {
                        data.get(position).setTag("1");
                    } else {
                        data.get(position).setTag("0");
                    }
                    mSelectionPeopleListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void click() {
        List<CompanyDepZiJiDateBean> data = mSelectionPeopleListAdapter.getData();
        // Every row with tag "1" counts, including those pre-marked from useridlist that the user
        // left untouched.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTag().equals("1")) {
                depids.add(data.get(i).getUserId());
                depnames.add(data.get(i).getName());
            }
        }
        // With nothing marked, the screen stays open and only shows a toast.
        if (!depids.isEmpty()) {
            Intent mIntent = new Intent();
            // Both lists are joined by CommonTool.listToString, and the two strings are returned
            // in the same row order.
            mIntent.putExtra("depids", CommonTool.listToString(depids));
            mIntent.putExtra("depnames", CommonTool.listToString(depnames));
            // 设置结果，并进行传送
            setResult(RESULT_OK, mIntent);
            finish();

        }else {
            toast("请选择人员！");
        }


    }


    //获取部门人员（不含状态为2的人员），并勾选已选中的人员
    private void getcompanyDeptree(String companyId, String depId, String parentId) {
        showLoading();
        InterfaceHelperKt.allDepUser(new TreeBody(companyId, depId, parentId), new InterfaceCall<AllDepUserBean>() {
            @Override
            public void result(AllDepUserBean bean) {
                hideLoading();
                if (bean.getHttpCode().equals("0")) {
                    List<CompanyDepZiJiDateBean> companyTypeListBeanList =new ArrayList<>();
                    for (CompanyDepZiJiDateBean info : bean.getData().getDepUsers()) {
                        // Staff with personnel status "2" never appear, so they can neither be
                        // pre-marked nor returned.
                        if (!info.getPersonnelStatus().equals("2")){
                            companyTypeListBeanList.add(info);
                        }
                    }
                    if (useridlist.size()!=0){
                        // Marks every row whose userId matches an entry; with useridlist ["a","c"]
                        // and rows a, b and c, rows a and c get tag "1" and row b keeps the tag
                        // the server sent.
                        for (int i=0;i<useridlist.size();i++){
                            for (int k=0;k<companyTypeListBeanList.size();k++){
                               if (useridlist.get(i).equals(companyTypeListBeanList.get(k).getUserId())){
                                   companyTypeListBeanList.get(k).setTag("1");
                               }
                            }
                        }
                    }

                    // Replaces the adapter's data with the filtered list, rather than appending to
                    // it.
                    mSelectionPeopleListAdapter.setNewData(companyTypeListBeanList);
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }
}
