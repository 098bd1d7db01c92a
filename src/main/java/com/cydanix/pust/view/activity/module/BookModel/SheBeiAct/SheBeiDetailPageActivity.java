/*
 * Shows one user's equipment entries, passed in from SheBeiYiChangPageFragment, and lets that
 * user's exception records be cleared. initView reads the "username", "userid" and "shebeilist"
 * extras and fills the RecyclerView. It adds a right title action only if an entry has isException
 * "1". Confirming the action sends the user id to the update endpoint. On success it posts
 * "shebeiguanli_list" on EventBus so the list fragment reloads, then finishes.
 */
package com.cydanix.pust.view.activity.module.BookModel.SheBeiAct;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.SheBeiDetailListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备详情页面
 */
public class SheBeiDetailPageActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Starts empty; initView replaces it with the list taken from the Intent.
     */
    private List<EquipmentLoginControllerListDataBean.DataBean.EquipmentBean> equipmentBeanArrayList = new ArrayList<>();
    private String username;
    private String userid;
    private SheBeiDetailListAdapter sheBeiDetailListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_bei_detail_page);
        // Binds recycler from the content view; initView uses that field, so it needs this bind to
        // have happened first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("设备信息");
        // Any exception in this block is logged only. For example, a missing "shebeilist" extra
        // makes size() fail on null, and the screen then has no clear action.
        try {
            username = getIntent().getStringExtra("username");
            userid = getIntent().getStringExtra("userid");
            equipmentBeanArrayList = (List<EquipmentLoginControllerListDataBean.DataBean.EquipmentBean>) getIntent().getSerializableExtra("shebeilist");

            recycler.setHasFixedSize(true);
            recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            sheBeiDetailListAdapter = new SheBeiDetailListAdapter(R.layout.item_shebeixiangqing_layout, equipmentBeanArrayList, username);
            recycler.setAdapter(sheBeiDetailListAdapter);
            // The loop returns at the first entry flagged "1", so the action is added once however
            // many entries are flagged. That return also skips initClick.
            if (equipmentBeanArrayList.size() != 0) {
                for (int i = 0; i < equipmentBeanArrayList.size(); i++) {
                    if ("1".equals(equipmentBeanArrayList.get(i).getIsException())) {
                        titleRightListener("清空异常", v -> {
                            // The update request is sent only after the user confirms this dialog.
                            XpopupToolKt.showMessageDialog(mContext, "是否清除异常记录清空后此记录不在异常列表中展示", () -> {
                                equipmentLoginControllerupdate(userid);
                            });

                        });
                        return;
                    }
                }

            }
        }catch (Exception e){
            Log.e("设备详情", "initView: "+e );
        }
        initClick();
    }


    private void initClick() {


    }

    /**
     * The user id goes in a CompanyOutsiderDetailBean serialised as JSON; hideLoading runs on both
     * error and response.
     */
    private void equipmentLoginControllerupdate(String userid) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.appvendor.example/property-item-web/equipmentLoginController/update")
                .tag(this)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(userid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // Only "0" counts as success. The posted string must equal the one
                        // SheBeiYiChangPageFragment checks, and finish() returns to that screen.
                        // Other codes show a failure toast and the activity stays open.
                        if (response.getHttpCode().equals("0")) {
                            toast("删除成功");
                            EventBus.getDefault().post("shebeiguanli_list");
                            finish();
                        } else {
                            toast("删除失败");
                        }
                    }
                });

    }
}
