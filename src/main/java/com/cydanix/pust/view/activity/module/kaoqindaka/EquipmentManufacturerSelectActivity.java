/*
 * Lets the user pick one equipment manufacturer and returns it to the calling screen. initView
 * sets the title and a "完成" action, attaches the list adapter, wires single selection and starts
 * workflowlist. workflowlist requests manufacturer types of kind "SHEBEI" and shows each one's
 * code and name. Selection lives in each item's tag, "1" for chosen and "0" otherwise. click finds
 * the chosen item and returns its id and name as "result_bean" with RESULT_OK, or shows a toast
 * when nothing is chosen.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.UserHaveQingJiaAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.FcTypeBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.WorkFlowTypeList;
import com.cydanix.pust.mode.bean.WorkFlowTypeListData;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EquipmentManufacturerSelectActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_have_qing_jia_page);
        ButterKnife.bind(this);
    }



    /**
     * Passed to workFlowTypeList; it stays 0 in this class.
     */
    private int type = 0;
    @Override
    protected void initView() {
        setTitle("设备厂商");

        // The title-bar action confirms the choice through click.
        titleRightListener("完成", view -> click());


        // Created with no data; the getFCType response fills it.
        userHaveQingJiaAdapter = new UserHaveQingJiaAdapter(R.layout.item_listview_treeview, null);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        recycler.setAdapter(userHaveQingJiaAdapter);
        initClick();
        workflowlist();
    }

    private void initClick() {
        // Skipped on an empty list; the tapped item becomes "1" and every other item "0", so at
        // most one item is chosen.
        userHaveQingJiaAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (userHaveQingJiaAdapter.getData().size() != 0) {
                userHaveQingJiaAdapter.getData().get(position).setTag("1");
                for (int i = 0; i < userHaveQingJiaAdapter.getData().size(); i++) {
                    if (position != i) {
                        userHaveQingJiaAdapter.getData().get(i).setTag("0");
                    }
                }
                userHaveQingJiaAdapter.notifyDataSetChanged();
            }
        });
    }

    private void click() {
        List<WorkFlowTypeListData> list = userHaveQingJiaAdapter.getData();
        // Takes the id and name of the item tagged "1"; with no such item, xzid and xzname keep
        // their earlier values, which start as "".
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTag().equals("1")) {
                    xzid = list.get(i).getId();
                    xzname = list.get(i).getName();


                }
            }
        }
        // An empty name counts as no choice: with no tap, xzname is still "" and only the toast
        // runs.
        if (xzname.length() != 0) {
            Intent intent = new Intent();
            intent.putExtra("result_bean", new BaseEvenBusDataBean(xzid, xzname, "", xztype));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast("请选择设备厂商");
        }
    }

    /**
     * Set by the generated ViewBinding during ButterKnife.bind in onCreate.
     */
    RecyclerView recycler;

    private UserHaveQingJiaAdapter userHaveQingJiaAdapter;
    private String xzid = "";
    private String xzname = "";
    /**
     * Sent unchanged as the fourth argument of BaseEvenBusDataBean, so the result carries ""
     * there.
     */
    private String xztype = "";//默认没有些参数

    public static final String TYPE_WORK = "type";

    private void workflowlist() {
        showLoading();

        // The "SHEBEI" type selects equipment manufacturers from the getFCType service.
        NotEmptyHashMap<String, Object> map = CommonTool.getParam();
        map.put("type", "SHEBEI");

        //单独获取type
        RetrofitClient.client().getFCType(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<FcTypeBean>() {
            @Override
            public void onSuccess(Call<FcTypeBean> call, FcTypeBean aBean) {
                if (aBean.getHttpCode().equals("0")) {
                    List<WorkFlowTypeListData> list = new ArrayList<>();
                    for (int i = 0; i < aBean.getData().size(); i++) {
                        // Only each entry's code and name are filled in; every other constructor
                        // field is "".
                        list.add(new WorkFlowTypeListData("", "", "",
                                "", "",
                                aBean.getData().get(i).getCode(), aBean.getData().get(i).getName(),
                                "", "", "", "",
                                "", "", ""));
                    }
                    userHaveQingJiaAdapter.setNewData(list);
                }
            }
        });


        //获取信息
        InterfaceHelperKt.workFlowTypeList(type, new InterfaceCall<WorkFlowTypeList>() {
            @Override
            public void result(WorkFlowTypeList mData) {
                hideLoading();
                if (mData.getHttpCode().equals("0") && mData.getData() != null) {
                    List<WorkFlowTypeListData> wList = mData.getData();
                    for (int i = 0; i < wList.size(); i++) {
                        wList.get(i).setTag("0");
                    }
                } else {
                    NetShowUtil.ShowTos(mData.getHttpCode(), mContext, mData.getMsg());
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });

    }


}
