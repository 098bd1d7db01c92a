/*
 * Lets the user pick one industry entry from a list loaded from the server, optionally narrowed by
 * a keyword, and reports the choice back through EventBus. initView queues message 1 on the
 * handler. That message builds the adapter over the full list, attaches its click listener and
 * starts the POST to the companyType list endpoint, whose response fills that same list in place.
 * A search action either queues message 1 again or fills a second list with the matching entries
 * and queues message 2, which swaps in an adapter over that list. Both click listeners store the
 * tapped row's id and name in shared fields, and the Done button posts those fields before
 * finishing.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.HangYEListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyTypeListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyTypeListCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChangeHangYePageActivity extends BaseActivity {

    @BindView(R.id.et_hangye_search)
    EditText etHangyeSearch;
    @BindView(R.id.recyclerview_hangye)
    RecyclerView recyclerviewHangye;

    /**
     * Full list from the server; the network callback clears and refills this same instance, so an
     * adapter built over it by message 1 sees the new rows without being rebuilt.
     */
    List<CompanyTypeListBean.DataBean> companyTypeListBeanList;
    /**
     * Subset of the full list that matches the last keyword; it holds the same bean objects, not
     * copies, so check flags set through it also change the matching entries of the full list.
     */
    List<CompanyTypeListBean.DataBean> companyTypeSearchListBeanList;
    /**
     * Replaced by a new instance each time the handler runs message 1 or 2, so the click listener
     * has to be attached again after each swap, which both cases do.
     */
    HangYEListAdapter hangYEListAdapter;
     View empty;
     /**
      * Id and name of the last tapped row; both start empty and Done posts them unchanged if no
      * row was tapped.
      */
     String hangyeid ="";
     String hangyecontent="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_hang_ye);
        ButterKnife.bind(this);//绑定
    }

    @Override
    protected void initView() {
        // The lists must exist before message 1 is queued, because the handler builds the adapter
        // over them.
        companyTypeListBeanList = new ArrayList<>();
        companyTypeSearchListBeanList = new ArrayList<>();
        initClick();
        // The adapter is only built inside the handler, so it does not exist until this queued
        // message runs after initView returns.
        Message msg=new Message();
        msg.what=1;
        handler.sendMessage(msg);
    }
    /**
     * 搜索界面点击事件
     */
    private void initAdapterSearchClick() {
        // Checks the tapped search row and unchecks every other search row. With three matches and
        // a tap on position 1, rows 0 and 2 get "0" and row 1 gets "1". Id and name come from the
        // search list because positions index the list the current adapter shows.
        hangYEListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        hangyeid = companyTypeSearchListBeanList.get(position).getId();
                        hangyecontent=companyTypeSearchListBeanList.get(position).getTypeName();
                        companyTypeSearchListBeanList.get(position).setIscheck("1");
                        for(int i=0;i<companyTypeSearchListBeanList.size();i++){
                            if(i==position){

                            }else{
                                companyTypeSearchListBeanList.get(i).setIscheck("0");
                            }
                        }
                        // Redraws by queuing message 2, which rebuilds the search adapter and
                        // attaches this listener again, rather than notifying the existing
                        // adapter.
                        Message msg2=new Message();
                        msg2.what=2;
                        handler.sendMessage(msg2);
                        break;
                }
            }
        });
    }
    /**
     * 列表点击事件
     */
    private void initAdapterClick() {
        // Same selection rule as the search listener, but indexed into the full list, which is
        // what the adapter shows after message 1.
        hangYEListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        hangyeid = companyTypeListBeanList.get(position).getId();
                        hangyecontent=companyTypeListBeanList.get(position).getTypeName();
                        companyTypeListBeanList.get(position).setIscheck("1");
                        for(int i=0;i<companyTypeListBeanList.size();i++){
                            if(i==position){

                            }else{
                                companyTypeListBeanList.get(i).setIscheck("0");
                            }
                        }
                        // Redraw the full list in place so the new check flags are shown.
                        hangYEListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity and
     * runs messages there. What 1 shows and refetches the full list; what 2 shows the search
     * result.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Fresh adapter over the full list, with the no-data layout as its empty view;
                    // that view is shown until the fetch below fills the list.
                    hangYEListAdapter = new HangYEListAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
                    recyclerviewHangye.setHasFixedSize(true);
                    recyclerviewHangye.setLayoutManager(new LinearLayoutManager(ChangeHangYePageActivity.this));
                    empty = LayoutInflater.from(ChangeHangYePageActivity.this).inflate(R.layout.item_no_data_search, null, false);
                    hangYEListAdapter.setEmptyView(empty);
                    recyclerviewHangye.setAdapter(hangYEListAdapter);
                    hangYEListAdapter.notifyDataSetChanged();
                    initAdapterClick();
                    // Every run of message 1, including one after a blank search, fetches the list
                    // again and replaces its contents.
                    getDcompanyTypelist();
                    break;
                case 2:
                    // Same setup as case 1 but over the search list, so a search with no matches
                    // shows the no-data view.
                    hangYEListAdapter = new HangYEListAdapter(R.layout.item_listview_treeview, companyTypeSearchListBeanList);
                    recyclerviewHangye.setHasFixedSize(true);
                    recyclerviewHangye.setLayoutManager(new LinearLayoutManager(ChangeHangYePageActivity.this));
                    empty = LayoutInflater.from(ChangeHangYePageActivity.this).inflate(R.layout.item_no_data_search, null, false);
                    hangYEListAdapter.setEmptyView(empty);
                    recyclerviewHangye.setAdapter(hangYEListAdapter);
                    hangYEListAdapter.notifyDataSetChanged();
                    initAdapterSearchClick();
                    break;
            }
        }
    };
    /**
     * 取消确定文字点击事件和软键盘监听
     */
    private void initClick() {


        // Done sends the current selection, tagged "hy", to EventBus subscribers and closes the
        // page.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BaseEvenBusDataBean(hangyeid, hangyecontent, "hy"));
                finish();
            }
        });
       etHangyeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
           @Override
           public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the keyboard's search action is handled here; returning true consumes it,
               // and any other action returns false so it keeps its default behavior.
               if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String searchContent= etHangyeSearch.getText().toString().trim();
                    // A blank query goes back to the full list; because the text is trimmed, a
                    // query of only spaces counts as blank.
                    if (TextUtils.isEmpty(searchContent)) {
                        Message msg1=new Message();
                        msg1.what=1;
                        handler.sendMessage(msg1);
                        //搜索框为空，直接可以点击到所有列表
                    } else {
                        try {
                                companyTypeSearchListBeanList.clear();
                              // Case-sensitive substring match on the type name, kept in server
                              // order; for the query "ab", "xaby" is kept but "AB" is not.
                              for(int i=0;i<companyTypeListBeanList.size();i++){
                                  if(companyTypeListBeanList.get(i).getTypeName().contains(searchContent)){
                                      companyTypeSearchListBeanList.add(companyTypeListBeanList.get(i));
                                  }
                              }
                                Message msg2=new Message();
                                msg2.what=2;
                                handler.sendMessage(msg2);
                            //关键字查询
                            PickUtil.KeyBoardCancle(ChangeHangYePageActivity.this);//隐藏键盘
                        } catch (Exception e) {

                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // Hides the left toolbar text and shows the right one in the base color as the Done
        // action; its click handler is set in initClick.
        mBarCenterTxt.setText("选择行业名称");
        mBarLeftTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setTextColor(getResources().getColor(R.color.base_color));
    }
    /**
     * 获取行业列表数据
     */
    private void getDcompanyTypelist() {
        // Sends the stored session id as the Cookie header with an empty JSON body; a loading
        // dialog stays up until either callback closes it.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(ChangeHangYePageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/companyType/list")
                .headers(headers)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyTypeListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(ChangeHangYePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyTypeListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("选择行业名称", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" counts as success: the list is cleared and refilled in
                        // place, then the current adapter is notified. Any other code shows a
                        // toast and leaves the list as it was.
                        if (response.getHttpCode().equals("0")) {
                            companyTypeListBeanList.clear();
                            companyTypeListBeanList.addAll(response.getData());
                            hangYEListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ChangeHangYePageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
