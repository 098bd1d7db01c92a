/*
 * Lists the projects of the signed-in user's company and lets the user filter them by name from a
 * search box. onCreateView binds the views, registers with EventBus and calls ininDate, which
 * builds the adapter over dataBeanList and fires the first request. initClick then hooks the
 * search key and row taps. A keyboard search clears dataBeanList and calls getItemListByCompanyId,
 * whose response appends to that same list and refreshes the adapter, while requestSeq lets only
 * the newest request's answer through. Tapping a row opens HouseListPageActivity for that item.
 */
package com.cydanix.pust.activity2.HouseModule.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.cydanix.pust.activity2.HouseModule.HouseListPageActivity;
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

public class HouseNewFragment extends Fragment {
    View empty;
    Unbinder unbinder;
    /**
     * The adapter is built on this same instance, so clearing or adding here and then calling
     * notifyDataSetChanged is how rows change, and a row position indexes straight into this list.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList = new ArrayList<>();
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_fc_companyname)
    TextView tvFcCompanyname;
    @BindView(R.id.recycler_fc)
    RecyclerView recyclerFc;
    HouseListAdapter houseListAdapter;
    /** Number of the latest list request; responses of older requests are ignored. */
    private int requestSeq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice. onCreateView runs again
        // whenever the view is recreated, but registration lasts until onDestroy, so the guard is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // ininDate must run before initClick, because initClick sets a listener on
        // houseListAdapter and only ininDate creates it.
        ininDate();
        initClick();
        return view;

    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    PickUtil.KeyBoardCancle(getActivity());
                    getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        houseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly on dataBeanList because the adapter renders that very
                // list; item_id and item_name pass the tapped item to HouseListPageActivity.
                Intent intent = new Intent(getContext(), HouseListPageActivity.class);
                intent.putExtra("item_id",dataBeanList.get(position).getId());
                intent.putExtra("item_name",dataBeanList.get(position).getItemName());
                intent.putExtra("page_tag","no");
                startActivity(intent);
            }
        });
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    /*隐藏软键盘*/
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both branches do the same thing. Clearing first makes this search's result
                    // replace the old rows instead of being appended to them, and an empty box
                    // sends an empty name.
                    if (etNewsSearch.getText().toString().length() != 0) {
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
        houseListAdapter = new HouseListAdapter(R.layout.item_houselist,dataBeanList);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent because the adapter attaches it itself and shows it whenever
        // dataBeanList has no rows.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        houseListAdapter.setEmptyView(empty);
        recyclerFc.setAdapter(houseListAdapter);
        // dataBeanList is a field that outlives the view, so clearing it before this load keeps a
        // recreated view from showing each row twice.
        dataBeanList.clear();
        getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any sticky String event is removed as soon as it is delivered, so the same message is
        // not handed out again when this fragment registers later.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    //根据企业id查询项目列表的接口
    private void getItemListByCompanyId(String company_id, String itemName) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header, and Gson serializes the company id
        // and search name into the JSON body.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        // Each call takes a new number before the request goes out. With searches for A (seq 1)
        // and then B (seq 2), a late reply to A finds 1 != 2 in onResponse and is dropped instead
        // of being added to B's rows.
        final int seq = ++requestSeq;
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemListByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(company_id, itemName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemListByCompanyIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog is closed on every outcome. The getContext check
                        // skips the toast once the fragment is detached.
                        PickUtil.closeDialog(dialog);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ItemListByCompanyIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        // The dialog is closed before this check, so a dropped stale reply still
                        // dismisses its own dialog.
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" counts as success. Any other code only shows the
                        // failure toast and leaves the list unchanged.
                        if (response.getHttpCode().equals("0")) {
                            // ArrayList.addAll throws NullPointerException when getData() is null.
                            // The catch still refreshes the adapter, so the cleared list shows the
                            // empty placeholder, and then it reports the failure.
                            try {
                                dataBeanList.addAll(response.getData());
                                houseListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                houseListAdapter.notifyDataSetChanged();
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
