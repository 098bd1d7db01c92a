/*
 * Loads the notice's browsing record once from initView and fills two adapters, one per tab, that
 * share a single RecyclerView. The tab listener swaps which adapter the list shows, and the tab
 * titles get their counts when the answer arrives. The response carries an internal and an
 * external group. mIsInterior, read from the intent, decides which group is shown and is also
 * passed to both adapters.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.LiuLangJilvListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NoticeLiuBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Who has and has not viewed one notice ("id"), for internal staff ("isInterior" true) or external
 * owners (false), on two tabs: 已查看 and 未查看. A viewer row opens that person's viewing record.
 */
public class NoticeLiuLanPageActivity extends BaseActivity {

    private String mId = "";
    private boolean mIsInterior;
    private TabLayout mTabLayout;
    private RecyclerView mRecyclerView;
    /**
     * Both adapters live for the whole activity, so switching tabs needs no reload.
     */
    private LiuLangJilvListAdapter mReadAdapter;
    private LiuLangJilvListAdapter mUnReadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_liu_lan_page);
    }

    @Override
    protected void initView() {
        mId = getIntent().getStringExtra("id");
        mIsInterior = getIntent().getBooleanExtra("isInterior", false);
        setTitle(mIsInterior ? "内部浏览记录" : "外部浏览记录");

        mTabLayout = findViewById(R.id.liuLanTabLayout);
        mRecyclerView = findViewById(R.id.liuLanRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // readState "1" rows also show when the notice was viewed.
        mReadAdapter = new LiuLangJilvListAdapter(R.layout.item_notice_liu_lan, null, mIsInterior, "1");
        mUnReadAdapter = new LiuLangJilvListAdapter(R.layout.item_notice_liu_lan, null, mIsInterior, "0");
        mReadAdapter.setEmptyView(CommonTool.emptyView(mContext));
        mUnReadAdapter.setEmptyView(CommonTool.emptyView(mContext));
        // Only the viewed list opens a record, passing the row's userId and this notice's id as
        // messageId. Rows in the not-viewed list have no click listener.
        mReadAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeLiuBean.DataBean.ExternalBean.InternalBean item = mReadAdapter.getData().get(position);
            Intent intent = new Intent(mContext, LiulanRecordDetailActivity.class);
            intent.putExtra("userId", item.getUserId());
            intent.putExtra("messageId", mId);
            startActivity(intent);
        });

        // The counts read 0 until the answer arrives, and they stay 0 if it fails.
        mTabLayout.addTab(mTabLayout.newTab().setText("已查看(0)"));
        mTabLayout.addTab(mTabLayout.newTab().setText("未查看(0)"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the viewed list; any other position shows the not-viewed list.
                mRecyclerView.setAdapter(tab.getPosition() == 0 ? mReadAdapter : mUnReadAdapter);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Matches the first tab, which is selected when it is added, so the list and the tab agree
        // before any switch.
        mRecyclerView.setAdapter(mReadAdapter);
        loadData();
    }

    private void loadData() {
        showLoading();
        RetrofitClient.client().getNoticeBrowsingRecordListById(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                .enqueue(new BaseRetrofitCallback<NoticeLiuBean>() {
                    @Override
                    public void onSuccess(Call<NoticeLiuBean> call, NoticeLiuBean response) {
                        hideLoading();
                        // A missing body, another httpCode or no data leaves both lists empty and
                        // the counts at 0.
                        if (response == null || !"0".equals(response.getHttpCode()) || response.getData() == null) {
                            return;
                        }
                        // Only one group is used, and the other is ignored.
                        NoticeLiuBean.DataBean.ExternalBean group = mIsInterior
                                ? response.getData().getInternal()
                                : response.getData().getExternal();
                        // Fresh lists turn a null group or a null sub-list into an empty list.
                        List<NoticeLiuBean.DataBean.ExternalBean.InternalBean> read = new ArrayList<>();
                        List<NoticeLiuBean.DataBean.ExternalBean.InternalBean> unRead = new ArrayList<>();
                        if (group != null) {
                            if (group.getReadList() != null) {
                                read.addAll(group.getReadList());
                            }
                            if (group.getUnReadList() != null) {
                                unRead.addAll(group.getUnReadList());
                            }
                        }
                        mReadAdapter.setNewData(read);
                        mUnReadAdapter.setNewData(unRead);
                        // Example: 5 viewed and 2 not viewed give the titles 已查看(5) and 未查看(2).
                        mTabLayout.getTabAt(0).setText("已查看(" + read.size() + ")");
                        mTabLayout.getTabAt(1).setText("未查看(" + unRead.size() + ")");
                    }

                    @Override
                    public void onFailure(Call<NoticeLiuBean> call, Throwable e) {
                        // The base callback's failure handling runs first, then the loading
                        // indicator is hidden.
                        super.onFailure(call, e);
                        hideLoading();
                    }
                });
    }
}
