/*
 * Lets the user pick devices from a list fetched over HTTP and hands the picked ones back through
 * EventBus. initView reads equipmentType, Level and Id from the launching intent, attaches the
 * adapter to the shared mDatas list and sends the query, whose response appends rows to mDatas.
 * Each row's tag string marks selection, with "1" meaning picked; tapping a row toggles it, and
 * the toolbar's right text sets it on every row. Submitting turns every row tagged "1" into a
 * CompanyBean, posts that list and closes the screen.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.TaskChoiceSheBei2Adapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.EquipmentGetEquipmentListByIdDataBean;
import com.cydanix.pust.bean.RequestBean.EquipmentGetEquipmentListByIdBean;
import com.cydanix.pust.callback.NewsCallBack.EquipmentGetEquipmentListByIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddTaskChoiceSheBeiPage2Activity extends BaseActivity {
    @BindView(R.id.btn_tijiao_guanli)
    Button btnTijiao;
    @BindView(R.id.listView_gl)
    ListView listViewGl;
    /**
     * Backing list shared with the adapter; rows are added in place, so the adapter shows them
     * after notifyDataSetChanged.
     */
    protected List<EquipmentGetEquipmentListByIdDataBean.DataBean> mDatas;
    TaskChoiceSheBei2Adapter taskChoiceSheBei2Adapter;
    private String equipmentType = "";
    private String Level = "";
    private String Id = "";
    /**
     * Sent as the equipment state in the query; fixed at "1" here, while the other three filters
     * come from the intent.
     */
    private String equipmentState = "1";

    private Map<Integer, String> shebeiids = new HashMap<>();
    private Map<Integer, String> shebeinames = new HashMap<>();
    /**
     * Filled on submit with the picked rows and posted as the event payload.
     */
    List<CompanyBean> companyBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mDatas = new ArrayList<>();
        equipmentType = getIntent().getStringExtra("equipmentType");
        Level = getIntent().getStringExtra("Level");
        Id = getIntent().getStringExtra("Id");

        btnTijiao.setVisibility(View.VISIBLE);
        taskChoiceSheBei2Adapter = new TaskChoiceSheBei2Adapter(mDatas, this);
        listViewGl.setAdapter(taskChoiceSheBei2Adapter);
        // The query is sent after the adapter is attached, so the response callback can refresh
        // it.
        equipmentgetEquipmentTreeByItemId(equipmentType, equipmentState, Id, Level);
        initClick();
    }

    private void initClick() {
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(getResources().getDrawable(R.drawable.list_divider));
        listViewGl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tag: "0" becomes "1" and any other value becomes "0", then the list
                // redraws.
                if (mDatas.get(position).getTag().equals("0")) {
                    mDatas.get(position).setTag("1");
                } else {
                    mDatas.get(position).setTag("0");
                }
                taskChoiceSheBei2Adapter.notifyDataSetChanged();
            }
        });
        btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no rows loaded, submit does nothing and the screen stays open.
                    if (mDatas.size() != 0){
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getTag().equals("1")) {
                                // Id and name are turned into strings by concatenating them with
                                // ""; the third CompanyBean value is left empty.
                                CompanyBean shebei = new CompanyBean(mDatas.get(i).getId()+"",mDatas.get(i).getEquipmentName()+"","");
                                companyBeanArrayList.add(shebei);
                            }
                        }
                        // Only a non-empty selection is posted; otherwise a toast asks the user to
                        // choose a device and the screen stays open.
                        if (companyBeanArrayList.size() != 0) {
                            EventBus.getDefault().post(companyBeanArrayList);
                            finish();
                        }else{
                            Toast.makeText(AddTaskChoiceSheBeiPage2Activity.this,"请选择设备！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    // Any exception while collecting closes the screen without posting anything.
                    finish();
                }
            }
        });
        // Select-all only sets tags to "1" and never clears them, so deselecting is done row by
        // row.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDatas.size() != 0){
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).setTag("1");
                        }
                        taskChoiceSheBei2Adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){

                }
                taskChoiceSheBei2Adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("设备选择");
        mBarRightTxt.setText("全选");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    // 设备选择接口
    private void equipmentgetEquipmentTreeByItemId(String equipmentType, String equipmentState, String id, String level) {
        Map<String, String> headss = new HashMap<>();
        // The session id from SPUtil is sent as the Cookie header; concatenating "" makes it a
        // string even when it is null, giving "null".
        headss.put("Cookie", SPUtil.getUserSessionId(this.getBaseContext()) + "");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/equipment/getEquipmentListById")
                .headers(headss)
                .content(new Gson()
                        .toJson(new EquipmentGetEquipmentListByIdBean(equipmentType, equipmentState, id, level)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentListByIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error only shows a toast, and the list stays as it was.
                        Toast.makeText(AddTaskChoiceSheBeiPage2Activity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(EquipmentGetEquipmentListByIdDataBean response, int id) {
                        Log.e("获取设备树", "onResponse: " + new Gson().toJson(response));
                        try {
                            // Rows are added only when httpCode is "0"; other codes and exceptions
                            // leave the list unchanged with no message.
                            if (response.getHttpCode().equals("0")) {
                                mDatas.addAll(response.getData());
                                taskChoiceSheBei2Adapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                        }
                    }
                });
    }

}
