/*
 * Lists meter-reading task templates for the current item in a paged, pull-to-refresh list
 * filtered by an equipment type, and lets the user add, edit, view or delete them. Every reload
 * path (first display, type picker, sticky refresh event, pull-to-refresh, successful delete) goes
 * through getRefresh, which resets page to 1 before calling getData; load-more goes through
 * getMore instead. The fields page, pageCount and equipmentType are shared between these paths and
 * the network callbacks, and the id field carries the last tapped row to the more-actions dialog.
 * Initial load, pull-to-refresh and load-more run only when UserKt.isItem() is true.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.MeterReadingTaskTemplateListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskTemplateListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskTemplateListCallback;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskSheZhiPageActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Equipment type sent with every list request and passed to AddTaskPageActivity; initView sets
     * it to "0" together with the first display label, and the type picker replaces it.
     */
    String equipmentType = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Total page count from the last successful list response; it stays 0 until one arrives, so a
     * load-more before then only closes the indicators (page 1 > 0).
     */
    private int pageCount;
    /**
     * 1-based page number of the most recent list request; getRefresh resets it, getMore advances
     * it and a failed load-more steps it back.
     */
    private int page = 1;
    private String itemid = "";
    @BindView(R.id.tv_dep_car)
    TextView tvDepCar;
    @BindView(R.id.ll_type_task)
    LinearLayout llTypeTask;
    /**
     * Id of the row whose action dialog was opened last; the edit, detail and delete callbacks
     * read this field when chosen, not when the dialog was created.
     */
    String id = "";
    private MeterReadingTaskTemplateListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_she_zhi_page);
        ButterKnife.bind(this);
        // Registering here lets a pending sticky refresh event arrive as soon as the screen is
        // created; the guard avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a "refresh_task_shebei" string posted while this screen was not registered is
     * still delivered on register; other strings are ignored. Removing the sticky event after use
     * stops it reloading the list again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_task_shebei")) {
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    @Override
    protected void initView() {
        setTitle("能耗任务设置");
        itemid = UserKt.getItemId();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive through setNewData or addData in getData, and the empty
        // layout shows while the list has no rows.
        mListAdapter = new MeterReadingTaskTemplateListAdapter(R.layout.item_task_shebei, null);
        recycler.setAdapter(mListAdapter);
        mListAdapter.setEmptyView(inflate(R.layout.outlet_empty));
        initClikck();
        // Adding needs an item context and a chosen type; outside an item the user gets a message
        // and, on confirming it, this screen closes. The "add" tag sets this request apart from
        // the "edit" and "see" requests sent from the row dialog.
        this.titleRightListener("添加", v -> {
            if (UserKt.isItem()) {
                if (equipmentType.length() == 0) {
                    toast("请选择类型");
                    return;
                }
                Intent intent = new Intent(mContext, AddTaskPageActivity.class);
                intent.putExtra("equipmentType", equipmentType);
                intent.putExtra("tag", "add");
                startActivity(intent);
            } else {
                XpopupToolKt.showMessageDialog(mContext, "请切换到项目下发布任务", () -> {
                    finish();
                });


            }
        });
        // Outside an item nothing is loaded, so both indicators are closed at once instead of
        // staying open.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (UserKt.isItem()) {
                getRefresh();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (UserKt.isItem()) {
                getMore();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

        // The first type is preset here so the initial request has a type before the picker is
        // ever used.
        tvDepCar.setText("水表");
        equipmentType = "0";
        if (UserKt.isItem()) {
            getRefresh();
        }
    }

    private void initClikck() {
        // Child-view taps on a row, not whole-row taps, open the more-actions dialog; the row's id
        // is saved to the field first so each callback acts on that row. Deletion asks for
        // confirmation before deleteItem runs.
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MeterReadingTaskTemplateListDataBean.DataBean bean = mListAdapter.getData().get(position);
            id = bean.getId();
            XpopupToolKt.showCustomDialog(mContext, new MoreDialog(mContext, new MoreDialog.OutLetCallBack() {
                @Override
                public void edit() {
                    Intent intent = new Intent(mContext, AddTaskPageActivity.class);
                    intent.putExtra("equipmentType", equipmentType);
                    intent.putExtra("id", id);
                    intent.putExtra("tag", "edit");
                    startActivity(intent);
                }

                @Override
                public void detail() {
                    Intent intent = new Intent(mContext, AddTaskPageActivity.class);
                    intent.putExtra("equipmentType", equipmentType);
                    intent.putExtra("id", id);
                    intent.putExtra("tag", "see");
                    startActivity(intent);
                }

                @Override
                public void delete() {
                    XpopupToolKt.showMessageDialog(mContext, "是否删除该任务", () -> {
                        deleteItem(id);
                    });
                }
            }));


        });
    }


    @OnClick({R.id.ll_type_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_task:
                hideSoftKeyboard();
                // The picker lists CurrencyListUtil.chaobiaoshebei(); the chosen index supplies
                // both the label and the type id, and the list reloads from page 1 for that type.
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.chaobiaoshebei(), options1 -> {
                    tvDepCar.setText(CurrencyListUtil.chaobiaoshebei().get(options1).getCompanyName());
                    equipmentType = CurrencyListUtil.chaobiaoshebei().get(options1).getCompanyId();
                    getRefresh();

                });
                break;
        }
    }

    private void getMore() {
        // Advances only while page does not exceed pageCount; for example page 2 with pageCount 3
        // requests page 3, while page 4 with pageCount 3 just closes the indicators.
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            page = page + 1;
            getData(itemid, page, equipmentType);
        }
    }

    private void getRefresh() {
        page = 1;
        getData(itemid, page, equipmentType);
    }

    private void getData(String itemid, int page, String equipmentType) {
        showLoading();
        // Requests 20 rows of the given page as JSON built from MeterReadingTaskTemplateListBean,
        // with the page number sent as a string. showLoading here is matched by hideLoading in
        // both callbacks.
        OkHttpUtils.postString().url("https://api.backend.example/property-item-web/meterReadingTaskTemplate/list").tag(this).content(new Gson().toJson(new MeterReadingTaskTemplateListBean(itemid, page + "", "20", equipmentType)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new MeterReadingTaskTemplateListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps page back so it is asked for again.
                if (page > 1 && TaskSheZhiPageActivity.this.page == page) {
                    // The field is decremented only while it still equals the failed request's
                    // page, so a refresh that reset it in the meantime is not undone.
                    TaskSheZhiPageActivity.this.page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoading();
            }

            @Override
            public void onResponse(MeterReadingTaskTemplateListDataBean response, int id) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only httpCode "0" updates the list; any other code leaves the rows and pageCount
                // unchanged and shows no message.
                if (response.getHttpCode().equals("0")) {
                    List<MeterReadingTaskTemplateListDataBean.DataBean> datas = response.getData();



                    // Here page is the request's own page, so page 1 replaces the rows and later
                    // pages are appended to them.
                    if (page == 1) {
                        mListAdapter.setNewData(datas);
                    } else {
                        mListAdapter.addData(datas);
                    }
                    // The pages value arrives as a string and is parsed here for the next getMore
                    // check.
                    pageCount = Integer.parseInt(response.getPages());
                }

            }
        });
    }

    final void deleteItem(String id) {
        showLoading();
        // Sends the task id wrapped in CompanyTypeItemListBean; the response is read through a
        // device-tree callback type, of which only httpCode and msg are used.
        OkHttpUtils.postString().url("https://api.backend.example/property-item-web/meterReadingTaskTemplate/delete").tag(this).content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onResponse(DevicesBean response, int id) {
                hideLoading();
                try {
                    // On success the list reloads from page 1 so the deleted row disappears; other
                    // codes are passed with their message to NetShowUtil.ShowTos.
                    if (response.getHttpCode().equals("0")) {
                        toast("任务删除成功");
                        getRefresh();

                    } else {
                        NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                    }

                } catch (Exception e) {

                }

            }
        });
    }
}
