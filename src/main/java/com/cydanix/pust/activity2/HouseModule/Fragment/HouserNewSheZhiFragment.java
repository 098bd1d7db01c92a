/*
 * Shows the user's company name and a list of that company's projects fetched from the server,
 * with a search box that reloads the list filtered by the typed name. Tapping a row opens
 * HouseListSheZhiPageActivity with that project's id, name and the page tag "shezhi". onCreateView
 * binds the views, registers with EventBus, then runs ininDate (builds the adapter and makes the
 * first request) before initClick (attaches listeners to that adapter and the search box).
 * dataBeanList is shared by the adapter and every request: it is cleared before each request and
 * filled when a successful response arrives.
 */
package com.cydanix.pust.activity2.HouseModule.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.HouseModule.HouseListSheZhiPageActivity;
import com.cydanix.pust.adapter.NewAdapter.HouseListAdapter;
import com.cydanix.pust.bean.NewDateBean.ItemListByCompanyIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemListByCompanyIdCallback;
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

public class HouserNewSheZhiFragment extends Fragment {

    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_fc_companyname)
    TextView tvFcCompanyname;
    @BindView(R.id.recycler_fc)
    RecyclerView recyclerFc;
    Unbinder unbinder;
    HouseListAdapter houseListAdapter;
    View empty;
    /**
     * The adapter keeps this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_houser_shezhii_new, container, false);
        // Binding has to come first because ininDate and initClick both read the bound views; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initClick sets a listener on houseListAdapter, which is only created
        // inside ininDate, so swapping these calls would hit a null adapter.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        houseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HouseListSheZhiPageActivity.class);
                // The row position indexes dataBeanList directly, which works because the adapter
                // draws rows from this same list.
                intent.putExtra("item_id", dataBeanList.get(position).getId());
                intent.putExtra("item_name", dataBeanList.get(position).getItemName());
                intent.putExtra("page_tag", "shezhi");
                startActivity(intent);
            }
        });

        //软键盘的事件监听
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true; any
                // other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is open while the user types, so this toggle closes it when the
                    // search runs.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    if (etNewsSearch.getText().toString().length() != 0) {
                        // The list is cleared before the request so the response's addAll replaces
                        // the rows instead of appending to the previous results.
                        dataBeanList.clear();
                        getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
                    } else {
                        dataBeanList.clear();
                        getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void ininDate() {
        tvFcCompanyname.setText(SPUtil.getUserCompanyName(getContext()));

        houseListAdapter = new HouseListAdapter(R.layout.item_houselist, dataBeanList);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));
        // The view is inflated without a parent and handed to the adapter, which shows it whenever
        // the list has no rows, for example when a search matches nothing.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        houseListAdapter.setEmptyView(empty);
        recyclerFc.setAdapter(houseListAdapter);

        dataBeanList.clear();
        // The first load uses whatever the search box already holds as the name filter.
        getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields become null after this, so nothing may touch them once the view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Registration happens in onCreateView but removal only here, so the isRegistered
            // check in onCreateView is what stops a recreated view from registering twice.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(final String messageEvent) {
        // Any sticky String event delivered on registration is removed so it is not delivered
        // again to later subscribers; its content is not used.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    // 根据企业id查询该企业下的所有项目
    private void getItemListByCompanyId(String company_id, String item_name) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        // One loading dialog is made per request and closed in both the error and the response
        // callback.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/getItemListByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(company_id, item_name)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ItemListByCompanyIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ItemListByCompanyIdDataBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                // An httpCode of "0" counts as success; any other code shows the same failure
                // toast as a network error.
                if (response.getHttpCode().equals("0")) {
                    try {
                        dataBeanList.addAll(response.getData());
                        // notifyDataSetChanged makes the RecyclerView redraw from the now-filled
                        // list.
                        houseListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
