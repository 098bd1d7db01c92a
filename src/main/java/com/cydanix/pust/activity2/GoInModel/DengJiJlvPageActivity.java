/*
 * Shows the register records for one date, filtered by a typed name, and opens a tapped record in
 * AddDengjiPageActivity with tag "see". initView sets the date from PickUtil.YYYYMMDD() and reads
 * the company and community ids through SPUtil. It then builds the list and adapter and runs the
 * first query. Later queries run when the search key is pressed or a new date is picked. Each
 * query clears the shared list and posts the two ids, the date and the name as JSON. A reply code
 * of "0" adds the returned rows to that same list.
 */
package com.cydanix.pust.activity2.GoInModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ItemRegisterListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRegisterListBean;
import com.cydanix.pust.callback.NewsCallBack.ItemRegisterListCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

//登记记录页
public class DengJiJlvPageActivity extends BaseActivity {


    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_time_djjv)
    TextView tvTimeDjjv;
    @BindView(R.id.ll_time_djjv)
    LinearLayout llTimeDjjv;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the date sent as registerInDate and shown in tvTimeDjjv; initView replaces the empty
     * start value before the first query.
     */
    private String time="";
    private String companyId;
    private String itemId="";


    /**
     * The same list is passed to the adapter, cleared and refilled by itemRegisterlist, and read
     * by position in the item click listener.
     */
    private List<ItemRegisterListDataBean.DataBean> dataBeanList;
    ItemRegisterListAdapter itemRegisterListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deng_ji_jlv_page);
        ButterKnife.bind(this);
    }

    /**
     * The list and adapter must exist before the first itemRegisterlist call, because that call
     * clears the list and notifies the adapter. initClick comes last because it sets a listener on
     * the adapter.
     */
    @Override
    protected void initView() {
        time= PickUtil.YYYYMMDD();
        tvTimeDjjv.setText(time);
        companyId= SPUtil.getUserCompanyId(this);
        itemId= SPUtil.getUserCommunityId(this);
        dataBeanList=new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        itemRegisterListAdapter=new ItemRegisterListAdapter(R.layout.item_dengji_jilv_layout,dataBeanList);
        recycler.setAdapter(itemRegisterListAdapter);
        itemRegisterlist(companyId,itemId,time,etNewsSearch.getText().toString());
        initClick();
    }


    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action returns true and is consumed; any other editor action
                // returns false and gets the default handling.
                boolean isSucess =false;
                switch (i)
                {
                    case EditorInfo.IME_ACTION_SEARCH:
                    {
                        //点击了搜索
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // Repeats the query with the current date and the typed name. The old rows
                        // go because itemRegisterlist clears the list before sending.
                        itemRegisterlist(companyId,itemId,time,etNewsSearch.getText().toString());
                        isSucess=true;
                        break;
                    }
                }
                return isSucess;
            }
        });

        itemRegisterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(DengJiJlvPageActivity.this, AddDengjiPageActivity.class);
                // position indexes dataBeanList directly, which matches the adapter rows since the
                // list only changes inside itemRegisterlist, and each change is followed by
                // notifyDataSetChanged.
                intent.putExtra("id",dataBeanList.get(position).getId());
                intent.putExtra("itemName",dataBeanList.get(position).getItemName());
                intent.putExtra("tag","see");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("通行记录");
    }


    @OnClick(R.id.ll_time_djjv)
    public void onViewClicked() {
        PickUtil.KeyBoardCancle(this);
        PickUtil.alertTimerPicker(DengJiJlvPageActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String date) {
                    // The picked date, in the "yyyy-MM-dd" pattern passed above, replaces time, so
                    // later name searches also use this date.
                    time=date;
                    tvTimeDjjv.setText(time);
                    itemRegisterlist(companyId,itemId,time,etNewsSearch.getText().toString());

            }
        });
    }

    /**
     * 登记记录展示
     * @param companyId
     * @param itemId
     * @param registerInDate
     * @param registerName
     */
    private void itemRegisterlist(String companyId, String itemId, String registerInDate, String registerName) {
        // Clearing and notifying before the request empties the screen at once; if the request
        // then fails, the list stays empty.
        dataBeanList.clear();
        itemRegisterListAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The session id from SPUtil is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(DengJiJlvPageActivity.this));
        // onError and onResponse both close this dialog, so it is dismissed on either outcome.
        final Dialog dialog= PickUtil.createLoadingDialog(DengJiJlvPageActivity.this,"请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/itemRegister/list")
                .headers(map)
                .content(new Gson().toJson(new ItemRegisterListBean(companyId,itemId,registerInDate,registerName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ItemRegisterListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("登记记录列表", "onResponse: "+e );
                Toast.makeText(DengJiJlvPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(ItemRegisterListDataBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("登记记录列表", "onResponse: "+new Gson().toJson(response) );
                // Only the code "0" counts as success; for any other code, the code and its
                // message go to NetShowUtil.ShowTos and the list stays empty.
                if (response.getHttpCode().equals("0")){
                    List<ItemRegisterListDataBean.DataBean> data=response.getData();
                    // Appends to the list emptied at the start of this call, then redraws.
                    dataBeanList.addAll(response.getData());
                    itemRegisterListAdapter.notifyDataSetChanged();
                }
                else
                {
                   NetShowUtil.ShowTos(response.getHttpCode(),DengJiJlvPageActivity.this,response.getMsg());
                }
            }
        });
    }
}
