/*
 * Shows a single-choice list of workflow type entries for the category passed in the intent's
 * "type" extra, and returns the chosen entry to the caller as an activity result. initView reads
 * the category, sets the title, wires the adapter and item clicks, then starts the asynchronous
 * load in workflowlist. Item clicks move the "1" tag, and the title-bar action click reads that
 * tag to build the result, so the adapter's tag strings are the selection state these steps share.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.UserHaveQingJiaAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.WorkFlowTypeList;
import com.cydanix.pust.mode.bean.WorkFlowTypeListData;

import java.util.List;

public class UserHaveQingJiaPageActivity extends BaseActivity {
    /**
     * Intent extra key the caller uses to pass the category code; when it is absent the code
     * defaults to 0.
     */
    public static final String TYPE_WORK = "type";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private UserHaveQingJiaAdapter userHaveQingJiaAdapter;
    /**
     * Filled in by click and still empty when no entry is tagged "1", which the empty check in
     * click relies on.
     */
    private String xzid = "";
    private String xzname = "";
    /**
     * Never assigned in this class, so the result's fourth field is always empty for this page.
     */
    private String xztype = "";
    private int type = 0;//0:请假

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_have_qing_jia_page);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Only 0, 2, 4, 7, 8 and 9 get a title; any other code keeps the default title but is
        // still sent to the server as the list category.
        type = getIntent().getIntExtra(TYPE_WORK, 0);
        if (type == 0) setTitle("请假类型");
        if (type == 2) setTitle("报销类型");
        if (type == 4) setTitle("付款方式");
        if (type == 7) setTitle("印章类型");
        if (type == 8) setTitle("合同类型");
        if (type == 9) setTitle("采购类别");
        titleRightListener("完成", view -> click());

        // Created with null data, so the list stays empty until workflowlist delivers entries.
        userHaveQingJiaAdapter = new UserHaveQingJiaAdapter(R.layout.item_listview_treeview, null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(userHaveQingJiaAdapter);

        initClick();
        workflowlist();
    }

    private void initClick() {
        // single selection: tag "1" marks the chosen item, all others get "0"
        userHaveQingJiaAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (userHaveQingJiaAdapter.getData().size() == 0) {
                return;
            }
            userHaveQingJiaAdapter.getData().get(position).setTag("1");
            for (int i = 0; i < userHaveQingJiaAdapter.getData().size(); i++) {
                if (position != i) {
                    userHaveQingJiaAdapter.getData().get(i).setTag("0");
                }
            }
            userHaveQingJiaAdapter.notifyDataSetChanged();
        });
    }

    private void click() {
        List<WorkFlowTypeListData> workingSheetListData = userHaveQingJiaAdapter.getData();
        if (workingSheetListData.size() != 0) {
            for (int i = 0; i < workingSheetListData.size(); i++) {
                // If several entries were tagged "1", the last one in list order wins; the item
                // click handler keeps at most one tagged.
                if (workingSheetListData.get(i).getTag().equals("1")) {
                    xzid = workingSheetListData.get(i).getId();
                    xzname = workingSheetListData.get(i).getName();
                }
            }
        }

        // Nothing selected, or the list never loaded: show a prompt and keep the page open.
        if (xzid.length() == 0) {
            toast("请选择类型");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the chosen id and name back under "result_bean".
        intent.putExtra("result_bean", new BaseEvenBusDataBean(xzid, xzname, "", xztype));
        setResult(RESULT_OK, intent);
        finish();

    }

    private void workflowlist() {
        showLoading();
        InterfaceHelperKt.workFlowTypeList(type, new InterfaceCall<WorkFlowTypeList>() {
            @Override
            public void result(WorkFlowTypeList result) {
                hideLoading();
                // Only code "0" with non-null data counts as success; every entry is reset to tag
                // "0" first, so the list opens with nothing selected and click always compares a
                // tag that has been set.
                if (result.getHttpCode().equals("0") && result.getData() != null) {
                    List<WorkFlowTypeListData> workingSheetListDataList = result.getData();
                    for (int i = 0; i < workingSheetListDataList.size(); i++) {
                        workingSheetListDataList.get(i).setTag("0");
                    }
                    userHaveQingJiaAdapter.setNewData(result.getData());
                } else {
                    NetShowUtil.ShowTos(result.getHttpCode(), mContext, result.getMsg());
                }
            }

            @Override
            public void failure() {
                // On failure only the loading indicator is removed, and the list keeps whatever it
                // held.
                hideLoading();
            }
        });
    }
}
