/*
 * Shows resident totals for a company and item, with a drill-down list. The first screen is opened
 * with buildingId set to the string "null" and lists child entries. Tapping a child reopens this
 * activity with that child's id and a longer breadcrumb. One JSON POST fills five count views and
 * appends child rows to the list the adapter shares. At deeper levels buildingId holds a real id,
 * so taps do nothing.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.HouseZhuHuNewTongjiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.OwnerStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.OwnerStatisticsDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 住户统计
 **/
public class HouseZhuHuTongJi2PageActivity extends BaseActivity {

    TextView tvDepHousetj;
    TextView tvAllNum;
    TextView tvYezhu;
    TextView tvYezhujiashu;
    TextView tvZhuhu;
    TextView tvZhuhujiashu;
    RecyclerView recycler;
    /**
     * Holds either the literal string "null", meaning the top level, or a child id; the code
     * compares strings, not null references.
     */
    private String buildingId = "";
    private String CompanyId;
    private String ItemId;
    /**
     * Breadcrumb such as "A>B", extended by one ">name" per level.
     */
    private String depname = "";
    List<OwnerStatisticsDataBean.DataBean.ChildListBean> dataBeanList;
    HouseZhuHuNewTongjiAdapter houseZhuHuNewTongjiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_zhu_hu_tong_ji2_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("统计");

        buildingId = getIntent().getStringExtra("buildingId");
        CompanyId = getIntent().getStringExtra("CompanyId");
        ItemId = getIntent().getStringExtra("ItemId");
        depname = getIntent().getStringExtra("depname");
        dataBeanList = new ArrayList<>();
        tvDepHousetj.setText(depname);
        houseZhuHuNewTongjiAdapter = new HouseZhuHuNewTongjiAdapter(R.layout.item_housezhuhu_list, dataBeanList);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter was built on dataBeanList, so the later addAll followed by
        // notifyDataSetChanged shows the rows.
        recycler.setAdapter(houseZhuHuNewTongjiAdapter);        //获取数据
        // The string "null" becomes a real null in the request. An absent extra is also sent as
        // null, but it stops initClick from drilling down.
        if ("null".equals(buildingId)) {
            ownerstatistics(null, CompanyId, ItemId);
        } else {
            ownerstatistics(buildingId, CompanyId, ItemId);
        }
        initClick();



    }

    private void initClick() {
        houseZhuHuNewTongjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the top level opens children; deeper screens ignore taps.
                    if ("null".equals(buildingId)) {
                        Intent intent = new Intent(mContext, HouseZhuHuTongJi2PageActivity.class);
                        // position indexes dataBeanList directly because the adapter shares that
                        // list. Any exception is swallowed and the tap is ignored.
                        intent.putExtra("buildingId", dataBeanList.get(position).getId());
                        intent.putExtra("CompanyId", CompanyId);
                        intent.putExtra("ItemId", ItemId);
                        // The new breadcrumb is built from the current header text, so each level
                        // adds one segment.
                        intent.putExtra("depname", tvDepHousetj.getText().toString() + ">" + dataBeanList.get(position).getName());
                        startActivity(intent);
                    }


                } catch (Exception e) {

                }
            }
        });
    }

    private void ownerstatistics(String buildingtopid, String companyId, String itemId) {
        OkHttpUtils.postString()
                .url("https://item.service.example/property-item-web/owner/statistics")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")

                .content(new Gson().toJson(new OwnerstatisticsBean(buildingtopid, companyId, itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OwnerStatisticsDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the count views keep their layout text and the list stays
                        // empty.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(OwnerStatisticsDataBean response, int id) {
                        hideLoading();
                        // Non-"0" codes are ignored without any message.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                //总的
                                tvAllNum.setText(response.getData().getSumUSer());
                                tvYezhu.setText(response.getData().getSumOwner());
                                tvYezhujiashu.setText(response.getData().getSumFamily());
                                tvZhuhu.setText(response.getData().getSumTenant());
                                tvZhuhujiashu.setText(response.getData().getSumTenantFamily());
                                // Child rows are appended. An exception in any line above skips
                                // the remaining count updates and the rows.
                                dataBeanList.addAll(response.getData().getChildList());
                                houseZhuHuNewTongjiAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }
}
