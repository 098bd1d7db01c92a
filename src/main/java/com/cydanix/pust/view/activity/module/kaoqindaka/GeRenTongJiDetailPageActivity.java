/*
 * Fetches and lists one user's attendance detail records for a date range and status. The screen
 * is driven by intent extras: a status tag, a title, a user id that falls back to the logged-in
 * user, start and end times, and an optional leave type id. These extras go into a single request.
 * On success, the leave type id decides which of two adapters renders the data, and each adapter
 * shows an empty view when there are no rows. The title comes from the tag when one is given,
 * otherwise from the passed title.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.GeRenChuQingTongJiDeatilListAdapter;
import com.cydanix.pust.mode.adapter.GeRenTongJiDeatilListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import retrofit2.Call;

public class GeRenTongJiDetailPageActivity extends BaseActivity {

    RecyclerView recycler;
    /**
     * Status code as a string. It is sent as "status" and, when non-empty, parsed as an int by
     * setTitle, so it must be numeric.
     */
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        mTag = getIntent().getStringExtra("tag");
        String title = getIntent().getStringExtra("title");
        String userID = getIntent().getStringExtra("bean_UserId");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        String askTypeId = getIntent().getStringExtra("askTypeId");

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // A tag takes priority over the passed title. The title extra is used only when no tag
        // arrives.
        if (!TextUtils.isEmpty(mTag)) {
            setTitle();
        } else {
            setTitle(title + "统计");
        }

        NotEmptyHashMap<String, Object> map = CommonTool.getBaseParams();
        // An explicit user id shows another person's records. Without one, the current user's own
        // records are requested.
        if (!TextUtils.isEmpty(userID)) {
            map.put("userId", userID);
        } else {
            map.put("userId", UserKt.getUserId());
        }
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("status", mTag);
        map.put("askTypeId", askTypeId);
        RetrofitClient.client().staDetailListByStatus(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<DetailListByStatusBean>() {
            @Override
            public void onSuccess(Call<DetailListByStatusBean> call, DetailListByStatusBean bean) {
                if (bean.getHttpCode().equals("0")) {
                    // A leave type id switches to the leave adapter and layout. Otherwise the
                    // generic statistics adapter is used, which also receives the tag.
                    if (!TextUtils.isEmpty(askTypeId)) {
                        GeRenChuQingTongJiDeatilListAdapter adapter = new GeRenChuQingTongJiDeatilListAdapter(R.layout.item_qingjia_layout,
                                bean.getData());
                        adapter.setEmptyView(CommonTool.emptyView(mContext));
                        recycler.setAdapter(adapter);
                    } else {
                        GeRenTongJiDeatilListAdapter adapter = new GeRenTongJiDeatilListAdapter(R.layout.item_tongji_layout, bean.getData(), mTag);
                        adapter.setEmptyView(CommonTool.emptyView(mContext));
                        recycler.setAdapter(adapter);
                    }
                } else {
                    // Any non-zero code is passed with the server message to NetShowUtil for
                    // display, and no adapter is set.
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Maps the numeric tag to a label and appends "统计". For example, "3" gives "迟到统计". Codes 9 and
     * anything unmapped leave the label empty, so the title is just "统计".
     */
    public void setTitle() {
        String _title = "";
        switch (Integer.parseInt(mTag)) {
            case 0:
                _title = "平均工时";
                break;
            case 1:
                _title = "出勤天数";
                break;
            case 2:
                _title = "补卡";
                break;
            case 3:
                _title = "迟到";
                break;
            case 4:
                _title = "缺卡";
                break;
            case 5:
                _title = "请假";
                break;
            case 6:
                _title = "早退";
                break;
            case 7:
                _title = "旷工";
                break;
            case 8:
                _title = "休息天数";
                break;
            case 10:
                _title = "外勤";
                break;
        }
        setTitle(_title + "统计");
    }
}
