/*
 * Lists the work-ticket types of the user's company, filtered by a department chosen on another
 * screen. ininDate sets the scope label and adapter and loads with an empty department id;
 * initClick opens the edit screen from each row's edit icon. The department picker is started with
 * the tag "ordershezhi", and a sticky BaseEvenBusDataBean with that tag sets the department and
 * reloads, while an "ordertype_add" string just reloads. Each reload clears the shared list before
 * getData appends, and a request counter drops responses that a newer request has overtaken.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.order.EditOrderTypeNewPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderTypeLisyAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeBean;
import com.cydanix.pust.callback.NewsCallBack.OrderTypeCallback;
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

public class OrderNewSheZhiFragment extends Fragment {

    @BindView(R.id.ll_dep_order)
    LinearLayout llDepOrder;
    Unbinder unbinder;
    @BindView(R.id.tv_compaby_order_shezhi)
    TextView tvCompabyOrderShezhi;
    @BindView(R.id.tv_dep_addorder)
    TextView tvDepAddorder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Empty until a department is picked; sent with every request.
     */
    private String depid = "";
    OrderTypeLisyAdapter orderTypeLisyAdapter;
    /**
     * Shared with the adapter; handlers clear it before calling getData, which only appends.
     */
    List<OrderTypeDataBean.DataBean> dataBeanList;
    /**
     * Raised by each getData call. If requests 1 and 2 are both in flight and response 1 arrives
     * after request 2 was sent, 1 != 2 and it is dropped, so only the latest department's types
     * are appended.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_shezhii_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // ininDate must run first because initClick attaches its listener to the adapter ininDate
        // creates.
        ininDate();
        initClick();

        // Registered after setup so a pending sticky event finds the list, adapter and views
        // ready.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initClick() {

        orderTypeLisyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the edit icon is handled; position indexes dataBeanList, giving the id
                    // of the type in that row.
                    case R.id.iv_edit_order_type:
                        //编辑工单类型
                        Intent intent = new Intent(getContext(), EditOrderTypeNewPageActivity.class);
                        intent.putExtra("id", dataBeanList.get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });


    }

    private void ininDate() {
        dataBeanList = new ArrayList<>();


        // Only "company" and "item" set the scope label; any other value leaves it unchanged.
        switch (SPUtil.getchangeType(getContext())) {
            // company 公司   item小区
            case "company":
                tvCompabyOrderShezhi.setText(SPUtil.getUserCompanyName(getContext()));
                break;
            case "item":
                tvCompabyOrderShezhi.setText(SPUtil.getUserCompanyName(getContext()) + ">" + SPUtil.getUserCommunityName(getContext()));
                break;
        }

        orderTypeLisyAdapter = new OrderTypeLisyAdapter(R.layout.item_ordertype, dataBeanList);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(orderTypeLisyAdapter);
        getData(SPUtil.getUserCompanyId(getContext()), depid);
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
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {

        // Only events tagged "ordershezhi" apply. Any exception inside is caught and ignored, and
        // if it is thrown before removeStickyEvent the event stays sticky and is delivered again
        // on the next registration.
        if (messageEvent.getTag().equals("ordershezhi")) {

            try {
                tvDepAddorder.setText(messageEvent.getName());
                depid = "" + messageEvent.getId();
                dataBeanList.clear();
                getData(SPUtil.getUserCompanyId(getContext()), depid);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Reloads with the current department, so an added type shows up under the same filter.
        if (messageEvent.equals("ordertype_add")) {
            try {
                dataBeanList.clear();
                getData(SPUtil.getUserCompanyId(getContext()), depid);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }


    @OnClick(R.id.ll_dep_order)
    public void onViewClicked() {

        Intent intent = new Intent(getActivity(), Department_SelectionPageActivity.class);
        intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));//公司id
        intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));//公司名字
        // This tag matches the one checked in onMoonEvent, which is how the chosen department
        // comes back to this screen.
        intent.putExtra("tag", "ordershezhi");
        startActivity(intent);

    }


    /**
     * 获取工单类型列表
     *
     * @param companyId 公司ID
     * @param depid     部门ID
     */
    private void getData(String companyId, String depid) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        // Captured per request so the callback can tell whether a newer request has started since.
        final int seq = ++requestSeq;

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/type/list")
                .headers(map)
                .content(new Gson().toJson(new OrderTypeBean(companyId, depid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTypeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped; errors are not filtered by seq.
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderTypeDataBean response, int id) {
                        // Stale responses are dropped before touching the list, so a slow reply
                        // cannot add types for a department no longer selected.
                        if (seq != requestSeq) return;
                        Log.e("工单类型", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            List<OrderTypeDataBean.DataBean> dataList = response.getData();


                            dataBeanList.addAll(dataList);
                            orderTypeLisyAdapter.notifyDataSetChanged();
                        } else {
                            if (getContext() == null) return;
                            // "10003" is shown as a login timeout and every other failing code as
                            // a network problem.
                            if (response.getHttpCode().equals("10003")) {

                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


}
