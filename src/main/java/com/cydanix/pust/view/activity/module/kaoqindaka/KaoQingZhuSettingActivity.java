/*
 * Lists the company's attendance groups 20 per page, with pull-to-refresh and load-more, and opens
 * AddKaoQingZhuActivity to add, edit or view a group. page and pageCount are shared state:
 * getRefresh resets page to 1, getMore advances it while it is below pageCount, and
 * attendancegrouplist either replaces the list (page 1) or appends to it. A successful response
 * also updates pageCount, while a failed one steps page back. Tapping a row opens a MoreDialog
 * whose delete path asks for confirmation and then calls deleteKqz, which reloads page 1 on
 * success.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.KaoQingSheZhiListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class KaoQingZhuSettingActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    KaoQingSheZhiListAdapter mSheZhiListAdapter;
    /**
     * Stays "" in this class; it is sent as the first request field.
     */
    private String typeBc = "";
    /**
     * 1-based page most recently requested.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; it is 0 until one arrives, so getMore
     * fetches nothing before then.
     */
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_qing_zhu_she_zhi_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("考勤组设置");
        // The "tag" extra picks the mode of AddKaoQingZhuActivity: "add" here, "edit" or "see"
        // together with an "id" in the row dialog.
        findViewById(R.id.btn_banci).setOnClickListener(view ->
                startActivity(AddKaoQingZhuActivity.class, "tag", "add"));
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mSheZhiListAdapter = new KaoQingSheZhiListAdapter(R.layout.item_kaoqingshezhi_list_layout, null);
        recyclerView.setAdapter(mSheZhiListAdapter);
        refreshLayout.setOnRefreshListener(layout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, including its first showing, so adds,
        // edits and deletes made elsewhere appear. This also drops any extra pages loaded earlier.
        getRefresh();
    }

    private void initClick() {
        mSheZhiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Captures the id at tap time so every dialog action acts on that row.
            String id = mSheZhiListAdapter.getData().get(position).getId();
            XpopupToolKt.showCustomDialog(mContext, new MoreDialog(mContext, new MoreDialog.OutLetCallBack() {
                @Override
                public void delete() {
                    // Deletion runs only after the user confirms the message dialog.
                    XpopupToolKt.showMessageDialog(mContext, "是否要确认删除该考勤组", () -> deleteKqz(id));
                }

                @Override
                public void edit() {
                    Intent intent = new Intent(mContext, AddKaoQingZhuActivity.class);
                    intent.putExtra("tag", "edit");
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                @Override
                public void detail() {
                    Intent intent = new Intent(mContext, AddKaoQingZhuActivity.class);
                    intent.putExtra("tag", "see");
                    intent.putExtra("id", id);
                    startActivity(intent);

                }
            }));
        });
    }

    private void getMore() {
        // With pageCount 3, successive load-mores request pages 2 and 3. After that they only stop
        // the spinner, which would otherwise keep spinning.
        if (page < pageCount) {
            page++;
            attendancegrouplist();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void getRefresh() {
        page = 1;
        attendancegrouplist();
    }

    private void attendancegrouplist() {
        showLoading();
        // The page number is sent as a string, with "20" per page.
        AttenDancerosterListBean body = new AttenDancerosterListBean(typeBc, UserKt.getCompanyId(), page + "", "20");
        InterfaceHelperKt.kqzList(body, new InterfaceCall<AttendanceGroupListDataBean>() {
            @Override
            public void failure() {
                hideLoading();
                // Ends both spinners on failure. The page counter is moved back, so the next
                // load-more asks for the same page again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void result(AttendanceGroupListDataBean bean) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.getHttpCode().equals("0")) {
                    // Page 1 replaces the list, and an empty result also sets the outlet_empty
                    // layout as the empty view. Later pages are appended.
                    if (page == 1) {
                        if (bean.getData().size() == 0) {
                            mSheZhiListAdapter.setNewData(bean.getData());
                            setEmpty(mSheZhiListAdapter, R.layout.outlet_empty);
                        } else {
                            mSheZhiListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        mSheZhiListAdapter.addData(bean.getData());
                    }
                    // Updated on every success, so getMore's bound follows the server's latest
                    // total.
                    pageCount = Integer.parseInt(bean.getPages());
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                    // A non-"0" code rolls the page back just like a failed request, so the next
                    // load-more asks for this page again.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * Does nothing if the adapter is null.
     */
    private void setEmpty(KaoQingSheZhiListAdapter bcAdapter, int res) {
        if (bcAdapter != null) {
            bcAdapter.setEmptyView(inflate(res));
        }
    }

    /**
     * Posts the group id as a JSON body to the delete endpoint. A "0" code reloads page 1 and
     * shows a toast, any other code is shown through NetShowUtil, and a network error only hides
     * the loading view.
     */
    final void deleteKqz(String id) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/attendance/group/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo baseInfo, int i) {
                        hideLoading();
                        if (baseInfo.getHttpCode().equals("0")) {
                            getRefresh();
                            toast("删除成功");
                        } else {
                            NetShowUtil.ShowTos(baseInfo.getHttpCode(), mContext, baseInfo.getMsg());
                        }
                    }
                });
    }
}
