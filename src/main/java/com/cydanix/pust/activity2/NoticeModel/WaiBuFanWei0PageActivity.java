/*
 * Shows the user's company projects, fetched from the server, in a searchable list and keeps the
 * chosen send scope in four lists: projects, buildings, units and rooms. Tapping a row's selector
 * flips its Num flag, and setChocie then copies flagged rows into basesitem. Tapping a row's label
 * opens WaiBuFanWei1PageActivity with all four lists in a Bundle. Sticky EventBus list events
 * tagged "lou", "danyuan" and "fang" replace the building, unit and room lists, and an "fsfw_wb"
 * event drops one id from every list. The summary line and the button both open
 * WaiBuFaSongFanWeiActivity with the same four lists.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.WaiBuDeparMentListAdapter0;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemListByCompanyIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.cydanix.pust.view.activity.module.notice.WaiBuFaSongFanWeiActivity;

public class WaiBuFanWei0PageActivity extends BaseActivity {
    @BindView(R.id.tv_wbfw1)
    TextView tvWbfw1;
    @BindView(R.id.recycler_wbfw1)
    RecyclerView recyclerWbfw1;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_wbfsfw_title)
    TextView tvWbfsfwTitle;
    @BindView(R.id.btn_wbxz)
    Button btnWbxz;
    WaiBuDeparMentListAdapter0 waiBuDeparMentListAdapter0;
    /**
     * This is the same list instance the adapter displays, so every refresh is a clear or addAll
     * on this field followed by notifyDataSetChanged.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The four selection lists are serialized whole into the Bundles sent to the next screens, so
     * their element type must also be Serializable for the Bundle to be written.
     */
    private List<BaseEvenBusDataBean> beansfangList=new ArrayList<>();
    List<BaseEvenBusDataBean> beanslou=new ArrayList<>();
    List<BaseEvenBusDataBean> beansdanyuan=new ArrayList<>();
    List<BaseEvenBusDataBean> basesitem=new ArrayList<>();


    private String id;
    /**
     * Set to 1 when a tapped project is already in basesitem; every tap starts it at 0 again.
     */
    private int skipToggle =0;//点击防止冲突
    /**
     * Cached sizes of the four lists. Only the list-event handler builds the summary text from
     * these; the other paths read list sizes directly and then resync these.
     */
    private int itemnum=0;
    private int lounum=0;
    private int danyuannum=0;
    private int fangnum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_fan_wei1);
        ButterKnife.bind(this);
        /**
         * 注册EventBus
         */
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)//先发消息即可收到
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // finish() does not return from the handler, so the checks below still run and the event
        // is still cleared.
        if (messageEvent.getTag().equals("wbfsfw")){
            this.finish();
        }
        // Removes every entry whose id equals the event's id from all four lists, then rewrites
        // the summary and resyncs the cached counts.
        if (messageEvent.getTag().equals("fsfw_wb")){
            String id=messageEvent.getId();
            if (beansdanyuan.size()!=0){
                for (int i=0;i<beansdanyuan.size();i++){
                    if (beansdanyuan.get(i).getId().equals(id)){
                        beansdanyuan.remove(i);
                    }
                }

            }
            if (beanslou.size()!=0){
                for (int i=0;i<beanslou.size();i++){
                    if (beanslou.get(i).getId().equals(id)){
                        beanslou.remove(i);
                    }
                }

            }
            if (beansfangList.size()!=0){
                for (int i=0;i<beansfangList.size();i++){
                    if (beansfangList.get(i).getId().equals(id)){
                        beansfangList.remove(i);
                    }
                }

            }
            if (basesitem.size()!=0){
                for (int i=0;i<basesitem.size();i++){
                    if (basesitem.get(i).getId().equals(id)){
                        basesitem.remove(i);
                    }
                }

            }

            tvWbfw1.setText("已选中"+basesitem.size()+"个项目"+beanslou.size()+"个楼栋"+beansdanyuan.size()+"个单元"+beansfangList.size()+"个房间");
            itemnum=basesitem.size(); lounum=beanslou.size(); danyuannum=beansdanyuan.size(); fangnum=beansfangList.size();

        }

        // Clearing the sticky event stops it from being delivered again when a subscriber next
        // registers.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }
    /**
     * setChocie's own non-sticky "item" post also reaches this handler synchronously, because
     * POSTING runs on the poster's thread. No branch matches "item", so only itemnum is refreshed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)//先发消息即可收到
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // The project count always comes from basesitem. The other three counts stay as the last
        // event of their tag or the last removal left them.
        itemnum = basesitem.size();

        // Each tag replaces its list wholesale. For example, a "lou" event carrying 3 buildings
        // clears beanslou, sets lounum to 3, and the text shows 3 next to the cached counts of the
        // other lists.
        if (messageEvent.getTag().equals("fang")){
            beansfangList.clear();
            fangnum=messageEvent.getBaseLouList().size();
            beansfangList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中"+itemnum+"个项目"+lounum+"个楼栋"+danyuannum+"个单元"+fangnum+"个房间");
        }
        if (messageEvent.getTag().equals("lou")){
            beanslou.clear();
            lounum=messageEvent.getBaseLouList().size();
            beanslou.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中"+itemnum+"个项目"+lounum+"个楼栋"+danyuannum+"个单元"+fangnum+"个房间");


        }
        if (messageEvent.getTag().equals("danyuan")){
            beansdanyuan.clear();
            danyuannum=messageEvent.getBaseLouList().size();
            beansdanyuan.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中"+itemnum+"个项目"+lounum+"个楼栋"+danyuannum+"个单元"+fangnum+"个房间");


        }
        // "wbgg" closes this screen the same way "wbfsfw" does in the other handler.
        if (messageEvent.getTag().equals("wbgg")){
            this.finish();
        }
    EventBus.getDefault().removeStickyEvent(messageEvent);
    }
    @Override
    protected void initView() {
        llSearch.setVisibility(View.VISIBLE);
        recyclerWbfw1.setHasFixedSize(true);
        recyclerWbfw1.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter is given dataBeanList itself rather than a copy.
        waiBuDeparMentListAdapter0 = new WaiBuDeparMentListAdapter0(R.layout.item_wbfw, dataBeanList);
        recyclerWbfw1.setAdapter(waiBuDeparMentListAdapter0);
        this.initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取传输的数据
        dataBeanList.clear();
        // Same request as the search path, with an empty name filter.
        getItemListByCompanyId(SPUtil.getUserCompanyId(this), "");
    }

    private void initClick() {
        waiBuDeparMentListAdapter0.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.rl_select_tree:
                        //切换项目的选中状态
                        String id = dataBeanList.get(position).getId();
                        skipToggle =0;
                        // An already-picked project shows a toast and returns before toggling or
                        // setChocie, so a pick cannot be undone from this list; removal comes
                        // through the "fsfw_wb" event.
                        if (basesitem.size()!=0){
                            for (int i=0;i<basesitem.size();i++){
                                if (basesitem.get(i).getId().equals(id)){
                                    Toast.makeText(WaiBuFanWei0PageActivity.this, "该房间已经添加，若取消请移出该房间", Toast.LENGTH_SHORT).show();
                                    //跳过下一次切换
                                    skipToggle =1;
                                    return;
                                }
                            }

                        }
                        if (skipToggle ==0){
                            // Only "1" counts as flagged; any other value, "0" included, flips to
                            // "1". Example: Num "0" becomes "1", and setChocie then adds that row
                            // to basesitem.
                            if (dataBeanList.get(position).getNum().equals("1")){

                                dataBeanList.get(position).setNum("0");
                            }else {
                                dataBeanList.get(position).setNum("1");

                            }
                            waiBuDeparMentListAdapter0.notifyDataSetChanged();
                        }else {
                            skipToggle =0;
                        }
                        // Runs even when the toggle was skipped, so basesitem and the summary text
                        // always hold the flagged rows.
                        setChocie();

                        break;
                    case R.id.id_treenode_label:
                        //查看分支信息
                        Intent intent = new Intent();
                        // Opens the next level for this project with its id, its name as the
                        // title, and the current selections so that screen can show them.
                        intent.setClass(WaiBuFanWei0PageActivity.this, WaiBuFanWei1PageActivity.class);
                        intent.putExtra("id", dataBeanList.get(position).getId());
                        intent.putExtra("titlename", dataBeanList.get(position).getItemName());
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("listitem",(Serializable)basesitem);
                        bundle.putSerializable("listlou",(Serializable)beanslou);
                        bundle.putSerializable("listdanyuan",(Serializable)beansdanyuan);
                        bundle.putSerializable("listfang",(Serializable)beansfangList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the IME search action is handled. Other actions return false and fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) WaiBuFanWei0PageActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // Both branches do the same work: clear the rows and query with the typed
                    // text, even when it is empty.
                    if (etNewsSearch.getText().toString().length() != 0) {
                        dataBeanList.clear();

                        getItemListByCompanyId(SPUtil.getUserCompanyId(WaiBuFanWei0PageActivity.this), etNewsSearch.getText().toString());
                    } else {
                        dataBeanList.clear();
                        getItemListByCompanyId(SPUtil.getUserCompanyId(WaiBuFanWei0PageActivity.this), etNewsSearch.getText().toString());

                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("发送范围");
    }


    /**
     * Posts a JSON body built from the company id and name filter, with the stored session id as
     * the Cookie header, behind a loading dialog that is closed in both callbacks. Results are
     * appended, so callers clear dataBeanList first.
     */
    private void getItemListByCompanyId(String companyId, String itemName) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null session id into the text "null" rather than a null
        // header.
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemListByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, itemName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemListByCompanyIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //关闭动画
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(WaiBuFanWei0PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemListByCompanyIdDataBean response, int id) {
                        //关闭动画
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" is treated as success; any other code shows the
                        // failure toast.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // If getData() returns null, addAll throws and the empty catch
                                // leaves the list unchanged.
                                dataBeanList.addAll(response.getData());
                                waiBuDeparMentListAdapter0.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(WaiBuFanWei0PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
    /**
     * Adds to basesitem the rows whose Num is "1" that it does not hold yet, tags each entry
     * "item", posts the list and refreshes the summary text. Projects picked before the rows were
     * reloaded are kept.
     */
    private void setChocie(){
        try {
            // For each flagged row, scans basesitem for a matching id, so the cost is rows times
            // picked projects.
            if (dataBeanList.size()!=0){
                for (int i=0;i<dataBeanList.size();i++){
                    if (dataBeanList.get(i).getNum().equals("1")){
                        boolean added=false;
                        for (BaseEvenBusDataBean b:basesitem){
                            if (b.getId().equals(dataBeanList.get(i).getId())) added=true;
                        }
                        if (added) continue;
                        BaseEvenBusDataBean bean=new BaseEvenBusDataBean();
                        bean.setId(dataBeanList.get(i).getId());
                        bean.setName(dataBeanList.get(i).getItemName());
                        bean.setTag("item");
                        basesitem.add(bean);
                    }
                }
            }
            // The posted event carries this same basesitem list, tagged "item".
            EventBus.getDefault().post(new BaseListTagEvenBusDataBean(basesitem,"item"));

            tvWbfw1.setText("已选中"+basesitem.size()+"个项目"+beanslou.size()+"个楼栋"+beansdanyuan.size()+"个单元"+beansfangList.size()+"个房间");

        }catch (Exception e){

            // On an exception, basesitem may already hold some new entries while the post and text
            // update are skipped.
            Log.e("内部错误", "setChocie: "+e);
        }
    }

    /**
     * The summary text and the button go to the same summary screen with all four lists.
     */
    @OnClick({R.id.tv_wbfw1, R.id.btn_wbxz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wbxz:
            case R.id.tv_wbfw1:
                Intent intent = new Intent();
                intent.setClass(WaiBuFanWei0PageActivity.this, WaiBuFaSongFanWeiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("listitem",(Serializable)basesitem);
                bundle.putSerializable("listlou",(Serializable)beanslou);
                bundle.putSerializable("listdanyuan",(Serializable)beansdanyuan);
                bundle.putSerializable("listfang",(Serializable)beansfangList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


}
