/*
 * Lists equipment records for the current company and reloads them on request. onCreateView binds
 * the view, registers on the default EventBus and sends the list query. Each successful response
 * builds a new adapter for the RecyclerView. A "shebeiguanli_list" string event triggers the same
 * query again; SheBeiDetailPageActivity posts it after a successful clear. Tapping a row opens
 * SheBeiDetailPageActivity with that row's user name, user id and equipment list. The EventBus
 * registration lasts until onDestroy, so an event can arrive while the view is gone.
 */
package com.cydanix.pust.view.activity.module.BookModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.SheBeiGuanliZhengChang2ListNewtAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentLoginControllerListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentLoginControllerListCallback;
import com.cydanix.pust.view.activity.module.BookModel.SheBeiAct.SheBeiDetailPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SheBeiYiChangPageFragment extends BaseFragment {

    /**
     * Set by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, which is
     * why the response handler checks it for null.
     */
    @BindView(R.id.recycler_sbyc)
    RecyclerView recyclerSbyc;
    /**
     * Holds the binding from the latest onCreateView; unbinding it a second time without a new
     * bind throws.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_she_bei_yi_chang_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance, whose registration lasts
        // until onDestroy; EventBus throws if the same subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        equipmentLoginControllerlist();//查询所有设备
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Being sticky, a String posted with postSticky before registration is delivered as soon as
     * register runs; POSTING runs this on the poster's thread. Strings other than
     * "shebeiguanli_list" are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String msg) {
        if (msg.equals("shebeiguanli_list")) {
            equipmentLoginControllerlist();//查询异常
            // Drops any sticky copy of this message so a later registration does not receive it
            // again.
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The body is the company id from UserKt plus the fixed values "0" and "1", sent as JSON; the
     * call is tagged with this fragment.
     */
    private void equipmentLoginControllerlist() {//查询所有异常设备
        OkHttpUtils
                .postString()
                .url("https://item.appvendor.example/property-item-web/equipmentLoginController/list")
                .tag(this)
                .content(new Gson().toJson(new EquipmentLoginControllerListBean(UserKt.getCompanyId(), "0", "1")))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentLoginControllerListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(EquipmentLoginControllerListDataBean response, int id) {
                        // httpCode "0" means success; any other code is handed with the server
                        // message to NetShowUtil.ShowTos.
                        if (response.getHttpCode().equals("0")) {
                            // A response can land after onDestroyView has nulled the field;
                            // returning here avoids touching a view that no longer exists.
                            if (recyclerSbyc == null) {
                                return;
                            }
                            // Every successful load replaces the adapter and layout manager rather
                            // than updating the old list.
                            SheBeiGuanliZhengChang2ListNewtAdapter sheBeiGuanLiListAdapter = new SheBeiGuanliZhengChang2ListNewtAdapter(R.layout.item_shebeizhengchang_layout, response.getData());
                            recyclerSbyc.setHasFixedSize(true);
                            recyclerSbyc.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerSbyc.setAdapter(sheBeiGuanLiListAdapter);
                            // Values come from the adapter's own data at the tapped position. The
                            // equipment list is cast to Serializable to fit in the Intent, and
                            // SheBeiDetailPageActivity reads the keys "username", "userid" and
                            // "shebeilist".
                            sheBeiGuanLiListAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(getContext(), SheBeiDetailPageActivity.class);
                                intent.putExtra("username",sheBeiGuanLiListAdapter.getData().get(position).getUserName());
                                intent.putExtra("userid",sheBeiGuanLiListAdapter.getData().get(position).getUserId());
                                intent.putExtra("shebeilist",(Serializable) sheBeiGuanLiListAdapter.getData().get(position).getEquipment());
                                startActivity(intent);
                            });
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                        }
                    }
                });
    }
}
