/*
 * Shows one message type's notifications as a paged list that is loaded from the server and marked
 * at day boundaries. initView reads the type and company from the launching intent, hands the
 * shared list field to the adapter and fetches page one. Pulling the refresh layout fetches the
 * next page through getMore. Each successful response appends to dataBeanList, which is copied
 * into listall and rebuilt into list with day flags before being reversed, and list is the
 * collection the adapter was built on. Tapping a row marks it read on the server and opens a
 * screen chosen from the message's jump sign.
 */
package com.cydanix.pust.activity2.MessageModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.cydanix.pust.activity2.BookModel.AddPageActivity;
import com.cydanix.pust.activity2.BookModel.NewMemberPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengTypeActivity;
import com.cydanix.pust.activity2.ChaoBiaoModel.ChaoBiaoHomePageActivity;
import com.cydanix.pust.activity2.InspectionMode.InspectionrHomePageActivity;
import com.cydanix.pust.activity2.MyModel.RealNameAuthenticationPageActivity;
import com.cydanix.pust.activity2.NoticeModel.NoticeDetailActivity;
import com.cydanix.pust.activity2.OrderModel.OrderDetailNewActivity;
import com.cydanix.pust.adapter.NewAdapter.MessageDetailListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.CompanyDetailDataBean;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListByTypeDataBean;
import com.cydanix.pust.bean.RequestBean.AppServerMsgListByTypeBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyDetailCallback;
import com.cydanix.pust.callback.NewsCallBack.MessageAppServerMsgListByTypeCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class MessageListPageActivity extends BaseActivity {

    @BindView(R.id.recycler_message_list)
    RecyclerView recyclerMessageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Message type sent with every list request, taken from the "messageTypeId" intent extra.
     */
    private String messageTypeId = "";
    private String TypeName = "";
    private String companyName = "";
    /**
     * Holds "" plus the extra, so a missing "companyId" extra becomes the text "null" rather than
     * a null reference when it is sent to the server.
     */
    private String companyId = "";
    /**
     * 1-based page number of the last page requested; request failures step it back so the same
     * page is asked for again.
     */
    private int page = 1;
    /**
     * Rows per page, kept as a string because the request bean takes string fields.
     */
    private String pageSize = "3";
    private MessageDetailListAdapter adapter;
    /**
     * Every row received since the last getRefresh, in server order, across all loaded pages.
     */
    private List<MessageAppServerMsgListByTypeDataBean.DataBean> dataBeanList;
    /**
     * Page total reported by the server; it is set only by a non-empty response and stays 0 until
     * then.
     */
    private int pageCount;
    /**
     * Time in milliseconds of the last accepted getRefresh. It starts at 0, so the first call
     * always passes the one-second check.
     */
    private long lastClick;
    /**
     * Value of the tapped message's extra whose key is "id", passed on to the detail screens.
     */
    private String id = "";
    /**
     * Copy of dataBeanList that the day-grouping loop walks; it is refilled only when dataBeanList
     * has rows.
     */
    private List<MessageAppServerMsgListByTypeDataBean.DataBean> listall = new ArrayList<>();
    /**
     * Rows the adapter shows, rebuilt from listall and reversed on each successful response; the
     * adapter keeps this same instance, so it is cleared and refilled rather than reassigned.
     */
    private List<MessageAppServerMsgListByTypeDataBean.DataBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        dataBeanList = new ArrayList<>();
        // Intent extras are read here because the first request below needs the type and company.
        messageTypeId = getIntent().getStringExtra("messageTypeId");
        companyId = "" + getIntent().getStringExtra("companyId");
        TypeName = getIntent().getStringExtra("TypeName");
        companyName = getIntent().getStringExtra("companyName");

        // Pulling the layout loads the next page, not page one; since list is reversed, the rows
        // from the new page end up at the top.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMore();
            }
        });
        // Only the pull gesture is used, so bottom load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // The adapter is bound to list itself, so later changes to list followed by
        // notifyDataSetChanged show up without creating a new adapter.
        adapter = new MessageDetailListAdapter(R.layout.item_message_detail_layout, list);
        recyclerMessageList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerMessageList.setLayoutManager(linearLayoutManager);
        recyclerMessageList.setAdapter(adapter);
        // Loads page one; initClick comes after the adapter is created because it registers its
        // listener on that adapter.
        getRefresh();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initClick() {
        // Positions are read from list, the reversed collection the adapter shows, so position
        // matches what the user tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only unread rows ("0") trigger the read-state request; rows already marked
                    // "1" skip it.
                    if ("0".equals(list.get(position).getReadState())) {
                        messagemessageRead(list.get(position).getId(), position);
                    }
                    if (list.size() != 0) {
                        // Cleared before the search so a message without an "id" extra does not
                        // reuse the previous tap's value; when several extras use that key, the
                        // last one wins.
                        id = "";
                        for (int a = 0; a < list.get(position).getMessageExtras().size(); a++) {
                            if (list.get(position).getMessageExtras().get(a).getKey().equals("id")) {
                                id = list.get(position).getMessageExtras().get(a).getValue();
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Only jump type "1" leads to navigation; other types just get the read marking
                // above.
                if ("1".equals("" + list.get(position).getJumpType())) {
                    // Prefixing "" turns a null jump sign into "null", which falls to the default
                    // branch instead of throwing from the switch.
                    switch ("" + list.get(position).getJumpSign()) {
                        case "REGISTER_SUCCESS": {//跳转完善信息页面
                            startActivity(new Intent(MessageListPageActivity.this, AddPageActivity.class));
                            break;
                        }
                        case "NEW_JOB":
                        case "WORK_ORDER_REJECTED":
                        case "SHIPPING":
                        case "JOB_COMPLETE":
                        case "DISPATCH_JOB":
                        // All work-order signs share one detail screen, which receives the
                        // extracted id.
                        case "NEW_JOB_TIMEOUT": {//跳转工单详情界面
                            Intent intent = new Intent(MessageListPageActivity.this, OrderDetailNewActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                            break;
                        }
                        case "TASK_IS_ABOUT_TOEXPIRE":
                        case "RECEIVE_PATROL_TASK":
                        case "THE_TASK_IS_OVERDUE":
                        case "MISSION_ACCOMPLISHED":
                            try {
                                Intent intent = new Intent(MessageListPageActivity.this, InspectionrHomePageActivity.class);
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                            break;
                        case "COMPANY_CERTIFICATION_FAILED": {//跳转企业认证首页
                            Intent intentFAILED = new Intent(MessageListPageActivity.this, QiYeRenZhengPageActivity.class);
                            // checkStatus "3" is passed to the certification screen for the failed
                            // case.
                            intentFAILED.putExtra("checkStatus", "3");
                            startActivity(intentFAILED);
                            break;
                        }
                        case "COMPANY_CERTIFIED": {//查询企业详情后跳转认证信息页
                            // Uses the first extra's value as the company id instead of the
                            // key-matched id; the screen opens only after companydetail gets a
                            // successful reply.
                            companydetail(list.get(position).getMessageExtras().get(0).getValue());
                            break;
                        }
                        case "REAL_NAME_SUCCESS": {//跳转实名认证首页
                            startActivity(new Intent(MessageListPageActivity.this, RealNameAuthenticationPageActivity.class));
                            break;
                        }

                        case "NEW_MEMBER_APPLICATION": {//新成员申请
                            Intent intent = new Intent(MessageListPageActivity.this, NewMemberPageActivity.class);
                            // page_tag "1" is passed as the launch flag of the member screen.
                            intent.putExtra("page_tag", "1");
                            startActivity(intent);
                            break;
                        }
                        case "NEW_NOTICE": {//公告
                            Intent intent = new Intent(MessageListPageActivity.this, NoticeDetailActivity.class);
                            intent.putExtra("id", id);
                            // noticeState "2" is passed along with the notice id.
                            intent.putExtra("noticeState", "2");
                            startActivity(intent);
                            break;
                        }

                        case "METER_READING_TASK_ABOUT_TO_EXPIRE":
                        case "NEW_METER_READING_TASK":
                        case "METER_READING_TASK_SUCCESS":
                        case "METER_READING_TASK_OVERDUE":
                            try {
                                Intent intent = new Intent(MessageListPageActivity.this, ChaoBiaoHomePageActivity.class);
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                            break;
                        default: {
                            // Unknown signs are only logged, so the tap does nothing visible
                            // beyond the read marking.
                            Log.e("消息选择type", "onItemClick: " + list.get(position).getJumpSign());
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        try {
            // The extras are read again here rather than relying on initView having already filled
            // the fields.
            TypeName = getIntent().getStringExtra("TypeName");
            companyName = getIntent().getStringExtra("companyName");
            mBarCenterTxt.setVisibility(View.VISIBLE);
            // Switching on a null TypeName throws NullPointerException, which the catch below
            // turns into a title of TypeName alone; for the one listed type name, the company name
            // is added after a colon.
            switch (TypeName) {
                case "工作通知":
                    mBarCenterTxt.setText(TypeName + ":" + companyName);
                    break;
                default:
                    mBarCenterTxt.setText(TypeName);
                    break;
            }
        } catch (Exception e) {
            mBarCenterTxt.setText(TypeName);
        }

    }

    /**
     * 加载下一页
     */
    private void getMore() {
        // page advances before the check. With pageCount 2 and page 2, the next pull makes page 3,
        // which is greater than 2, so no request is sent and only the toast appears.
        page++;
        if (page > pageCount) {
            // Both finish calls stop whichever animation started the pull, since no response will
            // arrive to stop it.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            messageappServerMsgListByType(messageTypeId, String.valueOf(page), pageSize, SPUtil.getuserId(this), companyId);
        }

    }

    /**
     * 防止刷新过快
     */
    private void getRefresh() {
        // Calls less than 1000 ms after the last accepted one are ignored; a call at t and another
        // at t+500 ms sends one request.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Clearing the accumulated rows makes the next response rebuild the list from page one
            // alone.
            dataBeanList.clear();
            messageappServerMsgListByType(messageTypeId, String.valueOf(page), pageSize, SPUtil.getuserId(this), companyId);
            // The timestamp is taken after the request is queued, so the window runs from the time
            // it was sent.
            lastClick = System.currentTimeMillis();
        }
    }

    //获取消息列表
    private void messageappServerMsgListByType(String messageTypeId, String pageNum, String pageSize, String recipientId, String companyId) {
        //请求头
        Map<String, String> map = new HashMap<>();
        // The stored session id goes in the Cookie header, which is how the server links the
        // request to the logged-in user.
        map.put("Cookie", SPUtil.getUserSessionId(this));
        // The loading dialog is created before the call, and each callback branch closes it.
        final Dialog dialog = PickUtil.createLoadingDialog(MessageListPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/message/appServerMsgListByType")
                .headers(map)
                .content(new Gson().toJson(new AppServerMsgListByTypeBean(messageTypeId, pageNum, pageSize, recipientId, companyId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MessageAppServerMsgListByTypeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("消息列表", "onResponse: " + e);
                        Toast.makeText(MessageListPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Stepping back undoes getMore's increment, so the next pull asks for the
                        // failed page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(MessageAppServerMsgListByTypeDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("消息列表", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" marks success; any other code takes the else branch.
                        if (response.getHttpCode().equals("0")) {//请求成功
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<MessageAppServerMsgListByTypeDataBean.DataBean> dataList = response.getData();

                            // New rows are appended, so after pages 1 and 2 dataBeanList holds
                            // both in server order.
                            dataBeanList.addAll(dataList);
                            // list and listall are rebuilt only when rows exist; otherwise both
                            // keep their earlier contents.
                            if (dataBeanList.size() > 0) {
                                list.clear();
                                listall.clear();
                                listall.addAll(dataBeanList);
                            }
                            // Each row is compared with a neighbour by the part of createTime
                            // before the first whitespace; a row gets num1 "0" when that day
                            // differs from the next row's, or for the last row, from the previous
                            // row's.
                            for (int a = 0; a < listall.size(); a++) {
                                if (a + 1 < listall.size()) {

                                    // The elements added are the listall objects themselves, so
                                    // setNum1 changes the shared row that dataBeanList also holds.
                                    String[] date = listall.get(a).getCreateTime().split("\\s+");
                                    String[] date1 = listall.get(a + 1).getCreateTime().split("\\s+");
                                    if (!date[0].equals(date1[0])) {
                                        MessageAppServerMsgListByTypeDataBean.DataBean dataBean = new MessageAppServerMsgListByTypeDataBean.DataBean();
                                        dataBean = listall.get(a);
                                        dataBean.setNum1("0");
                                        list.add(dataBean);
                                    } else {
                                        MessageAppServerMsgListByTypeDataBean.DataBean dataBean = new MessageAppServerMsgListByTypeDataBean.DataBean();
                                        dataBean = listall.get(a);
                                        list.add(dataBean);
                                    }

                                }
                                // The last row has no next neighbour, so it is compared backward;
                                // a lone row is added with no flag.
                                if ((a + 1) == listall.size()) {

                                    if (listall.size() == 1) {
                                        MessageAppServerMsgListByTypeDataBean.DataBean dataBean = new MessageAppServerMsgListByTypeDataBean.DataBean();
                                        dataBean = listall.get(a);
                                        list.add(dataBean);
                                    } else {
                                        String[] date = listall.get(a).getCreateTime().split("\\s+");
                                        String[] date1 = listall.get(a - 1).getCreateTime().split("\\s+");
                                        // Example: days D1, D1, D2 flag the second row (D1 vs D2)
                                        // and the third (D2 vs D1), leaving the first unflagged.
                                        if (!date[0].equals(date1[0])) {
                                            MessageAppServerMsgListByTypeDataBean.DataBean dataBean = new MessageAppServerMsgListByTypeDataBean.DataBean();
                                            dataBean = listall.get(a);
                                            dataBean.setNum1("0");
                                            list.add(dataBean);
                                        } else {
                                            MessageAppServerMsgListByTypeDataBean.DataBean dataBean = new MessageAppServerMsgListByTypeDataBean.DataBean();
                                            dataBean = listall.get(a);
                                            list.add(dataBean);
                                        }
                                    }

                                }
                            }

                            // Reversal runs after the flags are set, so in the example the adapter
                            // shows the D2 row, then the flagged D1 row, then the first row.
                            Collections.reverse(list);
                            adapter.notifyDataSetChanged();
                            if (dataList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // pageCount is refreshed only from a non-empty page, which getMore
                                // compares against.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                // An empty page hides the whole refresh layout, even when rows
                                // from earlier pages are still in list.
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // These checks close an animation only if one is still running after
                            // the finish calls above.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {

                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {

                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (refreshLayout.getState() == RefreshState.Refreshing) {

                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {

                                refreshLayout.finishLoadMore();
                            }
                            // Like onError, this undoes getMore's increment so the same page is
                            // asked for on the next pull.
                            if (page > 1) {
                                page--;
                            }
                            // The list is hidden only when nothing has been loaded since the last
                            // refresh; rows already shown stay visible after a failed later page.
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Code "10003" gets its own toast; every other failure code shows the
                            // general toast.
                            if (response.getHttpCode().equals("10003")) {//登录超时
                                Toast.makeText(MessageListPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MessageListPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    //查看企业认证详情
    private void companydetail(String id) {
        //请求头
        Map<String, String> map = new HashMap<>();
        // The session cookie is sent as in the list request so the server can check who asks for
        // the company.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(MessageListPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        Toast.makeText(MessageListPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyDetailDataBean response, int ids) {
                        PickUtil.closeDialog(dialog);
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // Only on success does the certification screen open, with the company's
                        // fields copied into extras and tag "mesaage" passed along.
                        if (response.getHttpCode().equals("0")) {//请求成功
                            Intent intent = new Intent(MessageListPageActivity.this, QiYeRenZhengTypeActivity.class);
                            intent.putExtra("companyname", response.getData().getCompanyName());
                            intent.putExtra("logeSting", response.getData().getCompanyLogo());
                            intent.putExtra("companyname", response.getData().getCompanyName());
                            intent.putExtra("checkStatus", response.getData().getCheckStatus());
                            intent.putExtra("companyLicenseCode", response.getData().getCompanyLicenseCode());
                            intent.putExtra("companyLegalPerson", response.getData().getCompanyLegalPerson());
                            intent.putExtra("companyLegalPersonCode", response.getData().getCompanyLegalPersonCode());
                            intent.putExtra("tag", "mesaage");
                            startActivity(intent);
                        } else {
                            if (response.getHttpCode().equals("10003")) {//登录超时
                                Toast.makeText(MessageListPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                // Failure codes other than "10003" show the server's own message
                                // text.
                                Toast.makeText(MessageListPageActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    //消息读取状态变更
    private void messagemessageRead(String id, int pos) {
        // The row object is captured now because list may be rebuilt and reversed before the reply
        // arrives, and pos would then point to another row.
        final MessageAppServerMsgListByTypeDataBean.DataBean item = list.get(pos);
        //请求头
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/message/messageRead")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, so the row stays unread locally and a
                        // later tap sends the request again.
                        Log.e("消息读取状态变更", "onResponse: " + e);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("消息读取状态变更", "onResponse: " + new Gson().toJson(response));
                        // The clicked item is flipped to read on any response,
                        // whatever its httpCode. The local list is updated without being
                        // refetched.
                        item.setReadState("1");
                        // A full refresh redraws the row with its new read state, since its
                        // current position in list is not tracked.
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
