/*
 * Shows one notice list with pull-to-refresh and load-more. onViewCreated reads the arguments set
 * in newInstance, picks the adapter and wires the click, refresh and load-more listeners. onResume
 * then calls refresh, which resets to page 1 and calls load. load chooses the published or
 * received request by listType, and its callbacks replace the list for page 1 or append to it for
 * later pages. mPage, mPageCount and mRequests are shared by these callbacks and listeners, and
 * the request counter lets only the newest answer change the list.
 */
package com.cydanix.pust.view.activity.module.notice.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.NoticeAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean;
import com.cydanix.pust.mode.bean.NoticeMode;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paged notice list, 20 a page, reloaded whenever it comes back into view. listType
 * {@link #TYPE_PUBLISHED} lists the company's notices of noticeType ("1" internal, "2" external,
 * "" both) in state ("" all, "1" unpublished, "2" published) with their read counts; any other
 * listType lists the notices sent to the current user, state being the read state ("" all, "0"
 * unread, "1" read).
 */
public class NoticeListFragment extends BaseFragment {

    /**
     * Any listType other than this one, TYPE_RECEIVED included, selects the received-notice list.
     */
    public static final String TYPE_PUBLISHED = "3";
    public static final String TYPE_RECEIVED = "1";

    private String mState = "";
    private String mNoticeType = "";
    private String mListType = "";
    private SmartRefreshLayout mRefreshLayout;
    private NoticeAdapter mAdapter;
    /**
     * The 1-based page most recently requested.
     */
    private int mPage = 1;
    /**
     * Total pages from the last accepted answer. It is 0 until an answer arrives, so load-more
     * does nothing before the first page is in.
     */
    private int mPageCount = 0;
    /**
     * Counts load calls. Each callback compares the number it captured with the current one.
     */
    private int mRequests = 0;

    /**
     * The values travel in the arguments bundle, so the fragment can be rebuilt with the same
     * list.
     */
    public static NoticeListFragment newInstance(String state, String noticeType, String listType) {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("noticeType", noticeType);
        bundle.putString("listType", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments all three values stay "", which gives the received list in every read
        // state.
        if (bundle != null) {
            mState = bundle.getString("state", "");
            mNoticeType = bundle.getString("noticeType", "");
            mListType = bundle.getString("listType", "");
        }
        // Computed once and captured by the click listener below.
        boolean published = TYPE_PUBLISHED.equals(mListType);
        mRefreshLayout = view.findViewById(R.id.noticeListRefreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.noticeListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Published notices show read/unread counts; received ones show whether they were read.
        mAdapter = published ? new NoticeAdapter(null, true) : new NoticeAdapter(null, false, true);
        mAdapter.setEmptyView(CommonTool.emptyView(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // The position indexes the adapter's current data, which load keeps in step with the
            // pages loaded so far.
            NoticeMode mode = mAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
            intent.putExtra("id", mode.getNoticeId());
            if (published) {
                intent.putExtra("noticeState", mode.getNoticeState());
            } else {
                intent.putExtra("isMore", true);
            }
            startActivity(intent);
        });
        mRefreshLayout.setOnRefreshListener(layout -> refresh());
        // Example: with mPageCount 3 and mPage 2, page 3 is requested. At mPage 3 only the
        // load-more animation is stopped.
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            if (mPage < mPageCount) {
                mPage++;
                load();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the detail screen, and this call also
        // runs the first load.
        refresh();
    }

    private void refresh() {
        // Page 1 makes the answer replace the list instead of being appended to it.
        mPage = 1;
        load();
    }

    private void load() {
        // An answer to a request that a newer one has replaced is dropped; a failed page is asked
        // for again by the next load-more.
        int request = ++mRequests;
        if (TYPE_PUBLISHED.equals(mListType)) {
            InterfaceHelperKt.filterNoticeList(mPage, mState, mNoticeType, new InterfaceCall<NoticeListDataBean>() {
                @Override
                public void result(NoticeListDataBean response) {
                    // The spinner is stopped before the staleness check, so it also stops when a
                    // stale answer arrives.
                    finishLoading();
                    // Example: a load-more for page 2 takes request 4, then a pull to refresh
                    // takes request 5. When page 2's answer arrives, 4 differs from 5 and the
                    // answer is ignored.
                    if (request != mRequests) return;
                    // An answer with another httpCode, or no body at all, leaves the list and
                    // mPageCount as they were.
                    if (response != null && "0".equals(response.getHttpCode())) {
                        // pages arrives as a string and is parsed into mPageCount.
                        mPageCount = Integer.parseInt(response.getPages());
                        if (mPage == 1) {
                            mAdapter.setNewData(CommonTool.handlerData2(response.getData()));
                        } else {
                            mAdapter.addData(CommonTool.handlerData2(response.getData()));
                        }
                    }
                }

                @Override
                public void failure() {
                    finishLoading();
                    // Example: page 3 fails, mPage falls back to 2, and the next load-more asks
                    // for 3 again. Page 1 is never lowered.
                    if (request == mRequests && mPage > 1) mPage--;
                }
            });
        } else {
            // The received list passes mState as its last argument, as the read state. mNoticeType
            // is not sent.
            InterfaceHelperKt.noticeMsgList(mPage, new InterfaceCall<NoticeSeeDataBean>() {
                @Override
                public void result(NoticeSeeDataBean response) {
                    finishLoading();
                    if (request != mRequests) return;
                    if (response != null && "0".equals(response.getHttpCode())) {
                        mPageCount = Integer.parseInt(response.getPages());
                        if (mPage == 1) {
                            mAdapter.setNewData(CommonTool.handlerData1(response.getData()));
                        } else {
                            mAdapter.addData(CommonTool.handlerData1(response.getData()));
                        }
                    }
                }

                @Override
                public void failure() {
                    finishLoading();
                    if (request == mRequests && mPage > 1) mPage--;
                }
            }, mState);
        }
    }

    private void finishLoading() {
        // The view may be gone when a late answer arrives.
        if (mRefreshLayout != null) {
            // Both are finished because the caller does not track whether a refresh or a load-more
            // started the request.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
