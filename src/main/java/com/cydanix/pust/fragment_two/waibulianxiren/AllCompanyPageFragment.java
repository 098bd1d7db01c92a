/*
 * Shows a paged, searchable list of the user's company outsiders, fetched from the
 * companyOutsider/list endpoint, and lets each entry be opened for editing. getRefresh and getMore
 * both lead into getcompanyOutsiderlist, which posts a JSON query. On a successful reply it
 * appends rows to dataBeanList, the same list the adapter renders. The fields page, pageCount and
 * lastClick are shared by both paths: page is the page last requested, pageCount comes from the
 * last reply, and lastClick limits both paths to one request per second. Views are bound in
 * onCreateView and cleared in onDestroyView, so network and event callbacks check a bound view for
 * null before touching the UI.
 */
package com.cydanix.pust.fragment_two.waibulianxiren;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.BookModel.AddWaiBuLianXiRenPageActivity;
import com.cydanix.pust.mode.adapter.WaiBuLianXiRendapter;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderListDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyOutsiderListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllCompanyPageFragment extends Fragment {
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_lxr_num)
    TextView tvLxrNum;
    @BindView(R.id.recycler_wblxr)
    RecyclerView recyclerWblxr;
    @BindView(R.id.bt_add_wblxr)
    Button btAddWblxr;
    @BindView(R.id.ll_wode_waibulxr_top)
    LinearLayout llWodeWaibulxrTop;
    @BindView(R.id.iv_nodate_wblxr)
    ImageView ivNodateWblxr;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the page last requested; reset to 1 on refresh, advanced by getMore and
     * stepped back when a later page fails.
     */
    private int page;
    /**
     * Time of the last request sent by getRefresh or getMore; a call to either path within 1000 ms
     * of it only stops its spinner, so a refresh and a load-more cannot both send inside one
     * second.
     */
    private long lastClick;
    /**
     * Total pages reported by the last successful reply; it stays 0 until then, so a load-more
     * before any reply ends with no more data.
     */
    private int pageCount;
    private String pageSize = "10";
    Unbinder unbinder;//ButterKnife
    /**
     * Sent unchanged as the query type in every list request.
     */
    private int queryType = 0;
    List<CompanyOutsiderListDateBean.DataBean> dataBeanList;
    WaiBuLianXiRendapter waiBuLianXiRendapter;
    public static AllCompanyPageFragment newInstance(int columnCount) {
        AllCompanyPageFragment fragment = new AllCompanyPageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wode_waibulianxiren, container, false);
        // Binding must happen before initData and initClick, which use the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initClick();
        // Registration lasts until onDestroy, across view re-creation; the guard avoids
        // registering the same instance twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a "wblx_list" posted while the fragment was not registered is still delivered on
     * registration; the null check skips the refresh while views are unbound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("wblx_list")) {
            if (etNewsSearch != null) {
                getRefresh();
            }
            // Removing the sticky event stops it from being replayed at the next registration; a
            // replay right after initData's first request falls inside the 1000 ms window and only
            // finishes the refresh indicator.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * The adapter is given the same list object that later requests clear and append to, so
     * notifyDataSetChanged is enough to redraw it; the top bar starts hidden until a non-empty
     * reply shows it.
     */
    private void initData() {
        dataBeanList = new ArrayList<>();
        waiBuLianXiRendapter = new WaiBuLianXiRendapter(dataBeanList);
        btAddWblxr.setVisibility(View.GONE);
        llWodeWaibulxrTop.setVisibility(View.GONE);
        recyclerWblxr.setHasFixedSize(true);
        recyclerWblxr.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWblxr.setAdapter(waiBuLianXiRendapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
        // position indexes dataBeanList directly, which matches the adapter rows because both
        // share one list.
        waiBuLianXiRendapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_edit) {
                    Intent intent = new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class);
                    //page_tag 判断是新增还是编辑 id表示被编辑的联系人id
                    intent.putExtra("id", dataBeanList.get(position).getId());
                    intent.putExtra("page_tag", "edit");
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_call) {
                }
            }
        });
        // First load; it also sets lastClick, which throttles an immediate sticky replay.
        getRefresh();
    }

    /**
     * The keyboard search action hides the keyboard and restarts from page 1, with the current
     * text as the filter; other actions return false and keep their default handling.
     */
    private void initClick() {
        //搜索功能
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PickUtil.KeyBoardCancle(getActivity());
                    getRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Unbinding nulls every bound view field, and later callbacks rely on those nulls to tell that
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the same screen as the edit icon, but without the id and page_tag extras that the edit
     * path passes.
     */
    @OnClick(R.id.bt_add_wblxr)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class));
    }

    /**
     * Requests the next page unless the throttle or the page limit stops it. Example: after a
     * refresh reports pages = 3, two load-mores fetch pages 2 and 3, and the third finds 3 >= 3
     * and marks the list complete.
     */
    private void getMore() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            // The next page is requested only while page is below pageCount.
            if (page >= pageCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            } else {
                // page is advanced before the request; onError steps it back so the same page is
                // requested again next time.
                page++;
                //参数（公司id   部门id  排序 页码 页面记录数 查询类型 联系人名 手机号 备注 模糊查询）
                getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()), "", "", String.valueOf(page), "15", queryType, etNewsSearch.getText().toString());
            }
            // Set in both inner branches, so even a no-more-data attempt restarts the one-second
            // window.
            lastClick = System.currentTimeMillis();
        } else {
            // Within the window nothing is sent, but the load-more spinner still has to be
            // finished.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Starts over from page 1 with the current search text, under the same one-second throttle as
     * getMore.
     */
    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // The list is cleared and redrawn empty before the request, so a failed or non-"0"
            // reply leaves it empty rather than showing old rows.
            dataBeanList.clear();
            waiBuLianXiRendapter.notifyDataSetChanged();
            // The company id comes from stored preferences; department and ordering are sent as
            // empty strings.
            getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()), "", "", String.valueOf(page), "15", queryType, etNewsSearch.getText().toString());
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Sends one list query and merges its result. The Cookie header carries the stored session id,
     * and the body is the Gson JSON of a CompanyOutsiderListBean built from the arguments in the
     * order given.
     */
    private void getcompanyOutsiderlist(String companyId, String depId, String orderBy, String pageNum, String pageSize, int queryType, String userNameOrPhoneOrRemark) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        // The loading dialog is closed in both callbacks, on success and on error.
        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/list")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderListBean(companyId, depId, orderBy, pageNum, pageSize, queryType, userNameOrPhoneOrRemark)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyOutsiderListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("联系人列表接口", "onResponse: " + e);
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Only pages above 1 are rolled back, so a failed refresh keeps page at 1.
                        if (page > 1) {
                            page--;
                        }
                        // After onDestroyView the bound views are null, so the spinners are
                        // finished only while the view exists.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(CompanyOutsiderListDateBean response, int id) {
                        Log.e("联系人列表接口", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // The dialog is closed first, so it is dismissed even when the view is
                        // already gone and the reply is dropped.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only httpCode "0" updates the list; any other code just stops the
                        // spinners and leaves the list as it is.
                        if (response.getHttpCode().equals("0")) {
                            dataBeanList.addAll(response.getData());
                            // Replaced on every success, so the page limit follows the latest
                            // reply.
                            pageCount = Integer.valueOf(response.getPages());
                            waiBuLianXiRendapter.notifyDataSetChanged();
                            // The count is the number of rows loaded so far, not a server total;
                            // with pages of 15 and 40 contacts it reads 15, then 30, then 40.
                            tvLxrNum.setText("共" + dataBeanList.size() + "人");
                            // An empty result hides the refresh layout itself and shows the
                            // no-data image; a later non-empty reply brings back the layout, count
                            // and top bar.
                            if (dataBeanList.size() == 0) {
                                btAddWblxr.setVisibility(View.GONE);
                                llWodeWaibulxrTop.setVisibility(View.GONE);
                                tvLxrNum.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                ivNodateWblxr.setVisibility(View.VISIBLE);
                            } else {
                                ivNodateWblxr.setVisibility(View.GONE);
                                llWodeWaibulxrTop.setVisibility(View.VISIBLE);
                                tvLxrNum.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });

    }

}
