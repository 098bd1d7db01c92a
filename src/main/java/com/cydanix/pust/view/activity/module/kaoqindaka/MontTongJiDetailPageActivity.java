/*
 * Lists the records behind one attendance figure for the period chosen on the statistics screen.
 * initView reads the status tag, range, leave type and filters from the intent and sets the title.
 * It then posts them to staDetailListByStatus and fills the list from the callback. A leave-type
 * name, when present, supplies the title; otherwise setTitle maps the status tag to a name.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.MonthTongJiDeatilAdapter;
import com.cydanix.pust.mode.adapter.MonthTongJiDeatilListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import retrofit2.Call;

public class MontTongJiDetailPageActivity extends BaseActivity {
    /**
     * Status code from the intent, sent as status and used by setTitle. Rows from the leave-type
     * list always carry 5.
     */
    private String tag = "";
    private String mAskTypeName;
    private String depid,itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        // Only leave-type rows send askTypeId, so it is null when the screen is opened from a
        // count row. That null decides which adapter the callback uses.
        String askTypeId = getIntent().getStringExtra("askTypeId");
        mAskTypeName = getIntent().getStringExtra("AskTypeName");
        depid = getIntent().getStringExtra("depid");
         itemId = getIntent().getStringExtra("itemId");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if ((TextUtils.isEmpty(mAskTypeName))) {
            setTitle();
        } else {
            setTitle(mAskTypeName + "统计");
        }
        NotEmptyHashMap<String, Object> baseParams = CommonTool.getBaseParams();
        baseParams.put("startTime", start);
        baseParams.put("endTime", end);
        baseParams.put("status", tag);
        baseParams.put("askTypeId", askTypeId);
        // A null or "0" department or item id means no filter, the same rule the statistics screen
        // follows.
        if (depid != null&&!depid.equals("0")) {
            baseParams.put("depId",depid);
        }
        if (itemId != null&&!itemId.equals("0")) {
            baseParams.put("itemId",itemId);
        }
        RetrofitClient.client().staDetailListByStatus(RetrofitClient
                .createBody(baseParams)).enqueue(new BaseRetrofitCallback<DetailListByStatusBean>() {
            @Override
            public void onSuccess(Call<DetailListByStatusBean> call, DetailListByStatusBean bean) {
                if (bean.getHttpCode().equals("0")) {
                    // Without a leave type, MonthTongJiDeatilListAdapter is used; with one,
                    // MonthTongJiDeatilAdapter is used. Both share the item layout and show
                    // CommonTool's empty view when the data has no rows.
                    if (TextUtils.isEmpty(askTypeId)) {
                        MonthTongJiDeatilListAdapter adapter = new MonthTongJiDeatilListAdapter(R.layout.item_team_month, bean.getData());
                        adapter.setEmptyView(CommonTool.emptyView(mContext));
                        recyclerView.setAdapter(adapter);
                    } else {
                        MonthTongJiDeatilAdapter adapter = new MonthTongJiDeatilAdapter(R.layout.item_team_month, bean.getData());
                        adapter.setEmptyView(CommonTool.emptyView(mContext));
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    //失败
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Maps the numeric status tag to a name and appends 统计, e.g. 7 gives 旷工统计. An unlisted code
     * such as 9 gives just 统计. An empty tag returns early and leaves the title unset, and a
     * non-numeric tag makes parseInt throw NumberFormatException.
     */
    private void setTitle() {
        if (TextUtils.isEmpty(tag))
            return;
        int anInt = Integer.parseInt(tag);
        String title = "";
        switch (anInt) {
            case 0:
                title = "平均工时";
                break;
            case 1:
                title = "出勤天数";
                break;
            case 2:
                title = "补卡";
                break;
            case 3:
                title = "迟到";
                break;
            case 4:
                title = "缺卡";
                break;
            case 5:
                title = "请假";
                break;
            case 6:
                title = "早退";
                break;
            case 7:
                title = "旷工";
                break;
            case 8:
                title = "休息";
                break;
            case 10:
                title = "外勤";
                break;
            case 99:
                title = "自由打卡";
                break;
            default:
                break;
        }
        setTitle(title + "统计");

    }
}
