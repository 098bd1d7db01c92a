/*
 * Loads owner and tenant totals for the logged-in user's company, or for one item within it, and
 * lists the per-child breakdown below a path header. onCreateView binds the views, initData builds
 * the header, sends the statistics request and attaches the adapter, and initClick wires row taps.
 * The reply fills five counters and appends child rows to dataBeanList, the list the adapter also
 * reads. A tapped row opens HouseZhuHuTongJi2PageActivity with ids that depend on whether the user
 * is item-level (UserKt.isItem()).
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.HouseZhuHuNewTongjiAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.OwnerStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.OwnerStatisticsDataCallback;
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseZhuHuTongJi2PageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseZhuHuTongJi2Fragment extends BaseFragment {

    TextView tvDepHousetj;
    TextView tvAllNum;
    TextView tvYezhu;
    TextView tvYezhujiashu;
    TextView tvZhuhu;
    TextView tvZhuhujiashu;
    RecyclerView recycler;
    private String mParam1;
    private String mParam2;
    /**
     * ItemId and CompanyId are set by initData from the logged-in user and read again by the row
     * click handler; ItemId stays null for company-level users.
     */
    private String ItemId;
    private String CompanyId;
    /**
     * Row data shared by the adapter and the statistics reply, so it must exist before either
     * touches it.
     */
    List<OwnerStatisticsDataBean.DataBean.ChildListBean> dataBeanList;
    HouseZhuHuNewTongjiAdapter houseZhuHuNewTongjiAdapter;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_house_zhu_hu_tong_ji2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData has to run before initClick, because initClick attaches its listener to the
        // adapter that initData creates.
        initData();
        initClick();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets every bound view field back to null.
        unbinder.unbind();
    }
    private void initData() {
        dataBeanList=new ArrayList<>();
        if (UserKt.isItem()){
            ItemId= UserKt.getItemId();
            CompanyId=UserKt.getCompanyId();
            // Statistics are only requested when the item name is non-empty; otherwise the header
            // stays blank and nothing loads.
            if (UserKt.getItemName().length()!=0) {
                // Names longer than 8 characters are cut to their first 8 followed by "...". A
                // 10-character company name therefore shows as 11 characters, and the item name,
                // handled the same way, is appended after ">".
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepHousetj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepHousetj.setText(UserKt.getCompanyName() + "");
                }
                if (UserKt.getItemName().length() > 8) {
                    tvDepHousetj.setText(tvDepHousetj.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                } else {
                    tvDepHousetj.setText(tvDepHousetj.getText().toString() + ">" + UserKt.getItemName());
                }
                // Sends the company and item ids with a null building id.
                ownerstatistics(null,CompanyId,ItemId);
            }
        }else {
            CompanyId=UserKt.getCompanyId();
            // Company-level users have no item, so the request and every later click extra carry a
            // null ItemId.
            ItemId=null;
            if (UserKt.getCompanyName().length()!=0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepHousetj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepHousetj.setText(UserKt.getCompanyName() + "");
                }
                ownerstatistics(null,CompanyId,null);
            }
        }
        // The adapter wraps the same dataBeanList instance that the statistics reply appends to
        // and then notifies.
        houseZhuHuNewTongjiAdapter=new HouseZhuHuNewTongjiAdapter(R.layout.item_housezhuhu_list,dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(houseZhuHuNewTongjiAdapter);
    }

    private void initClick() {
        // For item users, the tapped child's id is sent as buildingId and the fragment's ItemId is
        // passed on. For company users, buildingId is the literal text "null" and the child's id
        // is sent as ItemId. In both cases depname is the header text, then ">", then the child
        // name, e.g. "Company>Item>Child".
        houseZhuHuNewTongjiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserKt.isItem()){
                Intent intent =new Intent(getContext(), HouseZhuHuTongJi2PageActivity.class);
                intent.putExtra("buildingId",dataBeanList.get(position).getId());
                intent.putExtra("CompanyId",CompanyId);
                intent.putExtra("ItemId",ItemId);
                intent.putExtra("depname",tvDepHousetj.getText().toString()+">"+dataBeanList.get(position).getName());
                startActivity(intent);
            }else {
                Intent intent =new Intent(getContext(), HouseZhuHuTongJi2PageActivity.class);
                intent.putExtra("buildingId","null");
                intent.putExtra("CompanyId",CompanyId);
                intent.putExtra("ItemId",dataBeanList.get(position).getId());
                intent.putExtra("depname",tvDepHousetj.getText().toString()+">"+dataBeanList.get(position).getName());
                startActivity(intent);
            }
        });

    }


    /**
     * Posts the three ids as a JSON body, tagged with this fragment so OkHttpUtils can cancel the
     * call by tag. An error only hides the loading indicator, and any httpCode other than "0" is
     * ignored.
     */
    private void ownerstatistics(String buildingId, String CompanyId, String ItemId) {

        OkHttpUtils.postString().url("https://item.cloudservice.example/property-item-web/owner/statistics")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OwnerstatisticsBean(buildingId, CompanyId, ItemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new OwnerStatisticsDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onResponse(OwnerStatisticsDataBean response, int id) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Any exception in this block, such as a reply without data, is printed and
                    // swallowed, which can leave the counters or the list only partly filled.
                    try {
                        tvAllNum.setText(response.getData().getSumUSer());
                        tvYezhu.setText(response.getData().getSumOwner());
                        tvYezhujiashu.setText(response.getData().getSumFamily());
                        tvZhuhu.setText(response.getData().getSumTenant());
                        tvZhuhujiashu.setText(response.getData().getSumTenantFamily());

                        // addAll appends without clearing first, so each reply adds to rows
                        // already shown.
                        dataBeanList.addAll(response.getData().getChildList());
                        houseZhuHuNewTongjiAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

}
