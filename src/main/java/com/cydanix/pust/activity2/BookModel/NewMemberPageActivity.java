/*
 * Shows a paged list of requests to join the user's company and lets the user approve, reject or
 * delete each one. Pages are fetched by POSTing JSON to a list endpoint, with the stored session
 * id as the Cookie header. getRefresh restarts at page 1 with an empty list, while getMore appends
 * the next page; both share one 1000 ms throttle through lastClick. A refresh is started by
 * pull-to-refresh, by every onResume, by a sticky "new_chengyuan" EventBus string, and by each
 * successful reject or delete. Approving does not call the server here: it opens
 * AddChengYuanPageActivity with the row's data.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.NewMemberAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.UserApplyJionRecordListBean;
import com.cydanix.pust.bean.RequestBean.UserApplyJionRecordUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.UserApplyJionRecordListCallback;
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

/*
* 新成员审核页面
* */
public class NewMemberPageActivity extends BaseActivity
{
    @BindView(R.id.id_recyclerview)
    RecyclerView idRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;

    /**
     * Backing list shared with newMemberAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<UserApplyJionRecordListBean.DataBean> dataBeans;
    NewMemberAdapter newMemberAdapter;
    /**
     * Inflated "no data" layout. The adapter shows it whenever dataBeans is empty.
     */
    View empty;

    /**
     * Time of the last accepted refresh or load-more. It starts at 0, so the first call always
     * passes the 1000 ms check.
     */
    private long lastClick;
    /**
     * 1-based number of the page most recently requested. A failed load-more moves it back by one.
     */
    private int page;
    private String pageSize = "10";
    /**
     * Total page count from the last successful list response. It stays 0 until then, so load-more
     * before any success reports no more data.
     */
    private int pageCount;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_page);
        ButterKnife.bind(this);

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event is sticky, so a string posted before this activity registered is still delivered
     * to it on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent)
    {
        if (messageEvent.equals("new_chengyuan"))
        {
            getRefresh();
            // Removing the sticky event stops it from being delivered again on a later
            // registration. Only the matching string is removed; other strings stay sticky.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView()
    {
        dataBeans = new ArrayList<>();
        // The layout is inflated with a null parent and never attached, because the adapter owns
        // it as its empty view.
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data, null, false);
        newMemberAdapter = new NewMemberAdapter(dataBeans);
        idRecyclerview.setHasFixedSize(true);
        idRecyclerview.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        newMemberAdapter.setEmptyView(empty);
        idRecyclerview.setAdapter(newMemberAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                getRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                getMore();
            }
        });
        initData();
        initClick();

    }

    private void initClick()
    {
        newMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {

                // The three ids are checked separately, and each row button matches at most one of
                // them. The approve path passes an empty checkStatus, leaving the decision to the
                // opened screen.
                if (view.getId() == R.id.bt_argee_newmember)
                {
                    Intent intent = new Intent(NewMemberPageActivity.this, AddChengYuanPageActivity.class);
                    intent.putExtra("page_tag", "guanli_new");
                    intent.putExtra("phone", dataBeans.get(position).getUserPhone());
                    intent.putExtra("id", dataBeans.get(position).getUserId());
                    // A null name is passed as an empty string.
                    intent.putExtra("name", dataBeans.get(position).getUserName() == null ? "" : dataBeans.get(position).getUserName());
                    intent.putExtra("id_check", dataBeans.get(position).getId() + "");
                    intent.putExtra("checkStatus", "");
                    intent.putExtra("companyid", dataBeans.get(position).getCompanyId());
                    intent.putExtra("companyname", dataBeans.get(position).getCompanyName());
                    startActivity(intent);
                }
                if (view.getId() == R.id.bt_noargee_newmember)
                {
                    // -1 is the checkStatus sent for a refusal. On success the list is refreshed.
                    getuserApplyJionRecordupdate(-1, dataBeans.get(position).getId());
                }
                if (view.getId() == R.id.bt_del_newmember)
                {
                    userApplyJionRecorddelete(dataBeans.get(position).getId());
                }
            }
        });
    }

    private void initData()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        getRefresh();
    }

    /**
     * Calls within 1000 ms of the last refresh or load-more are ignored and leave the load-more
     * spinner running. Example: with page 2 and pageCount 2, the call shows "no more data" instead
     * of requesting page 3.
     */
    private void getMore()
    {
        if (System.currentTimeMillis() - lastClick > 1000)
        {
            if (page >= pageCount)
            {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
            } else
            {
                // page is raised before the request. onError lowers it again, so a failed page can
                // be fetched on the next load-more.
                page++;
                getuserApplyJionRecordlist(SPUtil.getUserCompanyId(this)
                        , String.valueOf(page), pageSize);
            }
            lastClick = System.currentTimeMillis();
        }
    }

    /**
     * The list is emptied before the request, so a failed refresh leaves the screen showing the
     * empty view. Calls inside the throttle window are dropped silently. For example, a reject
     * succeeding within 1 s of the onResume refresh does not reload the list.
     */
    private void getRefresh()
    {
        if (System.currentTimeMillis() - lastClick > 1000)
        {
            page = 1;
            dataBeans.clear();
            newMemberAdapter.notifyDataSetChanged();
            getuserApplyJionRecordlist(SPUtil.getUserCompanyId(this)
                    , String.valueOf(page), pageSize);
            lastClick = System.currentTimeMillis();
        }
    }

    @Override
    protected void iniToolBar()
    {
        mBarCenterTxt.setText("新成员审核");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    //获取申请加入企业列表
    private void getuserApplyJionRecordlist(String companyId, String pageNum, String pageSize)
    {
        Map<String, String> map = new HashMap<>();
        // The session id travels as the raw Cookie header on all three requests.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // Each request creates its own loading dialog. Both callbacks close it, so it is dismissed
        // whether the call succeeds or fails.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/userApplyJionRecord/list")
                .headers(map)
                .content(new Gson().toJson(new com.cydanix.pust.bean.RequestBean.UserApplyJionRecordListBean(companyId, pageNum, pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserApplyJionRecordListCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("请加入企业列表接口", "onResponse: " + e);
                        Toast.makeText(NewMemberPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // The page is only rolled back for load-more requests. A refresh always
                        // asks for page 1, so there is nothing to undo.
                        if (Integer.parseInt(pageNum) > 1)
                        {
                            page--;
                        }
                        // Both spinners are finished because this one method serves both refresh
                        // and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(UserApplyJionRecordListBean response, int id)
                    {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("请加入企业列表接口", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" marks success. Any other code keeps the current rows
                        // and only shows a toast.
                        if (response.getHttpCode().equals("0"))
                        {
                            dataBeans.addAll(response.getData());
                            newMemberAdapter.notifyDataSetChanged();
                            // pageCount is reread on every successful page, so getMore compares
                            // against the server's latest total. Example: if pages is "3",
                            // load-more stops after page 3.
                            pageCount = Integer.valueOf(response.getPages());
                        } else
                        {
                            Toast.makeText(NewMemberPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //同意不同意翻译加入企业申请
    private void getuserApplyJionRecordupdate(int checkStatus, String id)
    {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/userApplyJionRecord/update")
                .headers(map)
                .content(new Gson().toJson(new UserApplyJionRecordUpdateBean(checkStatus, id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("申请加入企业审核", "onResponse: " + e);
                        Toast.makeText(NewMemberPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id)
                    {
                        PickUtil.closeDialog(dialog);
                        Log.e("申请加入企业审核", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0"))
                        {
                            Toast.makeText(NewMemberPageActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // getRefresh restarts from page 1, so rows from later pages that had
                            // been loaded are dropped until paged again.
                            getRefresh();
                        } else
                        {
                            Toast.makeText(NewMemberPageActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //删除申请企业审核列表
    private void userApplyJionRecorddelete(String id)
    {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/userApplyJionRecord/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.e("申请加入企业审核", "onResponse: " + e);
                        Toast.makeText(NewMemberPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id)
                    {
                        PickUtil.closeDialog(dialog);
                        Log.e("申请加入企业审核", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" counts as deleted. Other codes leave the list
                        // untouched and show a failure toast.
                        if (response.getHttpCode().equals("0"))
                        {
                            Toast.makeText(NewMemberPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            getRefresh();
                        } else
                        {
                            Toast.makeText(NewMemberPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
