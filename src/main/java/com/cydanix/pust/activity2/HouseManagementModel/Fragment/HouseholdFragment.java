/*
 * Shows the projects of the signed-in user's company in a list, filtered by the text in the search
 * box. onCreateView binds the views, then ininDate sets up the adapter and loads the first page,
 * and initClick wires the keyboard search action and item taps. Every load goes through
 * getItemListByCompanyId, which posts the company id and search text and appends the returned
 * projects to dataBeanList. The adapter and the tap handler both read that list. requestSeq is
 * shared by all loads so that only the newest one may change the list.
 */
package com.cydanix.pust.activity2.HouseManagementModel.Fragment;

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
import com.cydanix.pust.activity2.HouseManagementModel.HouseHoldPageActivity;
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

/**
 * A simple {@link Fragment} subclass
 * 居民管理
 */

public class HouseholdFragment extends Fragment {
    @BindView(R.id.tv_fc_companyname)
    TextView tvFcCompanyname;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.recycler_fc)
    RecyclerView recyclerFc;
    Unbinder unbinder;
    HouseListAdapter houseListAdapter;
    View empty;

    /**
     * Backing list for the adapter; getItemListByCompanyId appends rows to it and a tap reads it
     * by position, so its order must match the rows shown.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList;
    /** Number of the latest list request; responses of older requests are ignored. */
    private int requestSeq;

    /**
     * Creates the list here so it exists before ininDate hands it to the adapter.
     */
    public HouseholdFragment() {
        dataBeanList = new ArrayList<>();
    }

    public static HouseholdFragment newInstance(String param1, String param2) {
        HouseholdFragment fragment = new HouseholdFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_household, container, false);
        // Binding must come first because ininDate and initClick use the bound views. initClick
        // also needs the adapter that ininDate creates, so those two calls cannot be swapped.
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        initClick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that the binding made in onCreateView set.
        unbinder.unbind();
    }

    private void ininDate() {
        tvFcCompanyname.setText(SPUtil.getUserCompanyName(getContext()));
        houseListAdapter = new HouseListAdapter(R.layout.item_houselist, dataBeanList);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent and given to the adapter as the view to show when the list has
        // no rows.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        houseListAdapter.setEmptyView(empty);
        recyclerFc.setAdapter(houseListAdapter);
        // Results are appended, not replaced, so the list is cleared before each load.
        dataBeanList.clear();
        getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
    }

    /**
     * 监听
     */
    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PickUtil.KeyBoardCancle(getActivity());
                    getItemListByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());

                    return true;
                }
                return false;
            }
        });
        // Opens the household page for the tapped project, passing its id and name; the page_tag
        // extra is fixed to "no" here.
        houseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HouseHoldPageActivity.class);
                intent.putExtra("item_id", dataBeanList.get(position).getId());
                intent.putExtra("item_name", dataBeanList.get(position).getItemName());
                intent.putExtra("page_tag", "no");
                startActivity(intent);


            }
        });

        //软键盘搜索监听
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard before the reload starts.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both branches clear the list and reload, so an empty search box sends an
                    // empty filter string.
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

    /***
     *  根据企业id查询该企业下的所有项目
     * @param companyId
     */
    private void getItemListByCompanyId(String companyId,String item_name_content) {
        // Sends the session id as the Cookie header and the company id plus search text as a JSON
        // body built from CompanyDeptreeAllBean.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        // The loading dialog is closed first in both onError and onResponse, before the stale
        // check, so every request closes its own dialog.
        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        // Each call takes the next number. Example: load 1 is still running when a search starts
        // load 2. When load 1's response arrives, seq is 1 but requestSeq is 2, so it is dropped
        // and cannot append old rows to the list cleared for load 2.
        final int seq = ++requestSeq;
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemListByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId,item_name_content)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemListByCompanyIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        houseListAdapter.notifyDataSetChanged();
                        // getContext() is null once the fragment is detached, so the toast is
                        // shown only while the fragment is attached.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ItemListByCompanyIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" marks success; any other value is handled as a failed
                        // request.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // If getData() returns null, addAll throws and the catch still
                                // refreshes the view, so the list stays as it was cleared.
                                dataBeanList.addAll(response.getData());
                                houseListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                houseListAdapter.notifyDataSetChanged();
                            }


                        } else {
                            houseListAdapter.notifyDataSetChanged();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
