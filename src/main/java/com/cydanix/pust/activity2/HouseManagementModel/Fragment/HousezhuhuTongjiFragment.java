/*
 * Shows a company's tenant statistics: a total, a list of rows and a ring chart split by owner
 * type. When the view is created it binds the views, registers with EventBus, builds the adapter
 * over a shared list and posts the first request. The response appends rows to that list, sets the
 * total, resizes the list to fit and fills the chart. A search clears the list and asks again with
 * the typed text, and tapping a row opens HouseItemTongJiActivity for that item.
 */
package com.cydanix.pust.activity2.HouseManagementModel.Fragment;

import android.app.Dialog;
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
import com.cydanix.pust.Util.disc.DataItem;
import com.cydanix.pust.Util.disc.DiscView;
import com.cydanix.pust.activity2.HouseManagementModel.HouseItemTongJiActivity;
import com.cydanix.pust.adapter.NewAdapter.HouseZhuhuTongJiAdapter;
import com.cydanix.pust.bean.NewDateBean.CompanyTenantsStatisticsDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyTenantsStatisticsCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousezhuhuTongjiFragment extends Fragment {


    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_zhuhu_companyname)
    TextView tvZhuhuCompanyname;
    @BindView(R.id.tv_allrenshu)
    TextView tvAllrenshu;
    @BindView(R.id.discview)
    DiscView discview;
    @BindView(R.id.rv_list_zhuhutype)
    RecyclerView rvListZhuhutype;
    Unbinder unbinder;
    View empty;

    HouseZhuhuTongJiAdapter houseZhuhuTongJiAdapter;

    /**
     * Created once in ininDate and handed to the adapter, then only cleared or appended to in
     * place, never reassigned; row positions from clicks index straight into it.
     */
    private List<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean> companyItemTenantsVOListBeanList;

    public HousezhuhuTongjiFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_zhuhutongji_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again during one fragment lifetime while unregistering only happens
        // in onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        // Order matters: ininDate creates houseZhuhuTongJiAdapter, which initClick then uses, so
        // swapping these calls would dereference a null adapter.
        ininDate();
        initClick();
        return view;
    }


    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    PickUtil.KeyBoardCancle(getActivity());                             //关闭软键盘
                    // Responses append to the list rather than replace it, so without this clear a
                    // new search would show the old rows followed by the new ones.
                    companyItemTenantsVOListBeanList.clear();                               //清空集合
                    getCompanyTenantsStatistics(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());       //重新请求统计数据
                    return true;
                }
                // Other IME actions are left unconsumed so they get their default handling.
                return false;
            }
        });


        houseZhuhuTongJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which is backed by the same list, so it
                // maps directly to the row that was tapped.
                Intent intent=new Intent(getContext(), HouseItemTongJiActivity.class);
                intent.putExtra("item_id",companyItemTenantsVOListBeanList.get(position).getItemId());                           //小区id
                intent.putExtra("item_name",companyItemTenantsVOListBeanList.get(position).getItemName());                         //小区名字
                intent.putExtra("item_num",companyItemTenantsVOListBeanList.get(position).getItemUserNumber());                       //总数
                startActivity(intent);
            }
        });

    }

    private void ininDate() {

        // Concatenating with "" turns whatever the stored name is into a String before it is
        // shown.
        tvZhuhuCompanyname.setText("" + SPUtil.getUserCompanyName(getContext()));

        companyItemTenantsVOListBeanList = new ArrayList<>();

        rvListZhuhutype.setHasFixedSize(true);
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseZhuhuTongJiAdapter = new HouseZhuhuTongJiAdapter(R.layout.item_housezhuhu_tongji, companyItemTenantsVOListBeanList);
        rvListZhuhutype.setAdapter(houseZhuhuTongJiAdapter);
        houseZhuhuTongJiAdapter.notifyDataSetChanged();


        // The first load uses whatever text the search field holds at this point.
        getCompanyTenantsStatistics(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by the binding; see the binding class's unbind.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //事件总线
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Removing the sticky event as soon as it arrives keeps it from being delivered again on a
        // later registration; the event carries no other effect here.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }


    private void getCompanyTenantsStatistics(String companyId, String itemName) {

        Map<String, String> map = new HashMap<>();
        // The stored session id is sent raw as the Cookie header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));

        // Both callbacks close this dialog before doing anything else.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getCompanyTenantsStatistics")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, itemName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        // After a search the list may already be cleared, so this refresh shows it
                        // empty, and the chart drops back to its placeholder.
                        houseZhuhuTongJiAdapter.notifyDataSetChanged();
                        setCliclDiscView_Null();

                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final CompanyTenantsStatisticsDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据小区id统计户型", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" takes the success path; any other code is
                        // treated like a network error.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Any exception in this block, such as null data, silently skips
                                // the remaining steps, so the total and list height keep their
                                // previous values; an empty list still updates both.
                                if (response.getData().getCompanyItemTenantsVOList().size() != 0) {
                                    companyItemTenantsVOListBeanList.addAll(response.getData().getCompanyItemTenantsVOList());
                                    houseZhuhuTongJiAdapter.notifyDataSetChanged();
                                }
                                tvAllrenshu.setText("" + response.getData().getCompanyItemTenantsSum());
                                setRecyclerViewHeight();
                            } catch (Exception e) {

                            }


                            // Kept in its own try so that an empty list, a null value or a parse
                            // failure in setCliclDiscView always leaves the chart showing the
                            // placeholder.
                            try {
                                if (response.getData().getTenantsNumberLastByOwnerType().size() != 0) {
                                    setCliclDiscView(response.getData().getTenantsNumberLastByOwnerType());
                                } else {
                                    setCliclDiscView_Null();
                                }
                            } catch (Exception e) {
                                setCliclDiscView_Null();
                            }
                        } else {
                            houseZhuhuTongJiAdapter.notifyDataSetChanged();

                            setCliclDiscView_Null();
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void setCliclDiscView_Null() {
        try {
            List<DataItem> items = new ArrayList<>();
            // A single full-weight gray slice stands for "no data".
            items.add(new DataItem((float) 100, "暂无", "", getResources().getColor(R.color.gray_seveb)));

            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }
    }

    /**
     * Turns per-type counts into percentage slices. Example: type "1" with count "2" and type "2"
     * with count "1" gives all=3, 2/3 rounded to 0.6667, ×100 = 66.67, so weight 66 with label
     * "66.67%"; type 2 gives 33.33, so weight 33. Casting to int makes the weights sum to 99 here.
     */
    private void setCliclDiscView(List<CompanyTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> dataBean) {
        List<DataItem> items = new ArrayList<>();


        double alls = 0;
        for (int b = 0; b < dataBean.size(); b++) {
            // Counts arrive as strings; a non-numeric one throws NumberFormatException, which the
            // caller catches and answers with the placeholder chart.
            alls = alls + Float.valueOf(dataBean.get(b).getOwneTypeNumber());
        }
        // If every count is zero, num/all yields NaN and new BigDecimal(NaN) throws, which also
        // ends in the caller's placeholder.
        int all = (int) alls;

        for (int a = 0; a < dataBean.size(); a++) {
            // Types other than "1", "2" and "3" get no slice but still count toward the total, so
            // the shown percentages can add up to less than 100; a null type throws on the switch.
            switch (dataBean.get(a).getOwneType()) {
                case "1"://业主
                    // The count is truncated to a whole number here, while the total above keeps
                    // fractional parts.
                    double num1 = Double.valueOf(dataBean.get(a).getOwneTypeNumber()).intValue();
                    double num1s = new BigDecimal(num1 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num1ss = new BigDecimal(num1s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num1ss, num1ss + "%", "业主", getResources().getColor(R.color.visitor_color4)));
                    break;
                case "2"://租户
                    double num2 = Double.valueOf(dataBean.get(a).getOwneTypeNumber()).intValue();
                    double num2s = new BigDecimal(num2 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num2ss = new BigDecimal(num2s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num2ss, num2ss + "%", "租户", getResources().getColor(R.color.visitor_color5)));

                    break;
                case "3"://家属
                    double num3 = Double.valueOf(dataBean.get(a).getOwneTypeNumber()).intValue();
                    double num3s = new BigDecimal(num3 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num3ss = new BigDecimal(num3s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num3ss, num3ss + "%", "家属", getResources().getColor(R.color.visitor_color9)));
                    break;
            }

            // Runs after every entry, so the chart is reset repeatedly, and the final pass leaves
            // it holding all the slices.
            discview.setItems(items);
        }

    }


    /**
     * 给RecyclerView设置高度
     */
    private void setRecyclerViewHeight() {
        houseZhuhuTongJiAdapter.notifyDataSetChanged();

        ViewGroup.LayoutParams lp = rvListZhuhutype.getLayoutParams();
        // Sizes the list to 45dp per row; for example 4 rows give dip2px(180), and an empty list
        // gives height 0.
        lp.height = new DensityUtil().dip2px((companyItemTenantsVOListBeanList.size() * 45));
        rvListZhuhutype.setNestedScrollingEnabled(true);
        rvListZhuhutype.setLayoutParams(lp);
    }

}
