package com.cydanix.pust.view.activity.module.order.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderTypeLisyAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.order.EditOrderTypeNewPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//工单设置
public class OrderNewSettingFragment extends BaseFragment {
    TextView tvCompabyOrderShezhi;
    TextView tvDepAddorder;
    Unbinder unbinder;
    LinearLayout llDepOrder;
    RecyclerView recyclerview;
    private String mDepid;

    OrderTypeLisyAdapter orderTypeLisyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_shezhii_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration comes after ButterKnife.bind because a pending sticky event is delivered
        // during register() and writes to tvDepAddorder. The isRegistered guard matters because
        // registering twice throws. The registration is undone in onDestroyView, so it lasts only
        // as long as the view, and onCreateView registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (UserKt.isItem()) {
            tvCompabyOrderShezhi.setText(UserKt.getCompanyName() + ">" + UserKt.getItemName());
        } else {
            tvCompabyOrderShezhi.setText(UserKt.getCompanyName());
        }
        // The adapter starts with no data. The list is filled by getData(), which runs at least
        // from onResume.
        orderTypeLisyAdapter = new OrderTypeLisyAdapter(R.layout.item_ordertype, null);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(orderTypeLisyAdapter);

        // Only taps on the edit icon are handled. The position indexes the adapter's current data,
        // whose items are OrderTypeDataBean.DataBean.
        orderTypeLisyAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.iv_edit_order_type) {
                startActivity(EditOrderTypeNewPageActivity.class, "id", orderTypeLisyAdapter.getData().get(position).getId());
            }
        });
        return view;
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a department chosen on the selection screen is still delivered when this fragment
     * registers. POSTING runs the handler on whichever thread posts the event.
     */
    @Subscribe(threadMode= ThreadMode.POSTING, sticky=true)
    public void onMoonEvent(BaseEvenBusDataBean event){
        // The tag "ordershezhi" must match the tag onViewClicked passes to the selection pages.
        // Events with any other tag are ignored and stay sticky.
        if(event.getTag().equals("ordershezhi")){
            tvDepAddorder.setText(event.getName());
            // Once set here, mDepid stays fixed, and getData no longer falls back to the default
            // department.
            mDepid = "" + event.getId();
            getData();
            // Removed after handling so the same selection is not delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Reloads every time the fragment resumes, for example after coming back from the edit screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Called through the ll_dep_order click binding. Item users pick within the project department
     * stored under "default_item_depid"; other users pick from the company's departments.
     */
    public void onViewClicked() {
        if (UserKt.isItem()) {
            Intent intent = new Intent(getContext(), DepartmentXM_SelectionPageActivity.class);
            intent.putExtra("depid", SpTool.getString("default_item_depid"));
            intent.putExtra("depname", UserKt.getItemName());
            intent.putExtra("tag", "ordershezhi");
            startActivity(intent);
        } else {
            startActivity(Department_SelectionPageActivity.class, "tag", "ordershezhi");
        }
    }

    private void getData() {

        // Falls back to CommonTool.getDepId() only while no department has been chosen.
        if (TextUtils.isEmpty(mDepid)) {
            mDepid = CommonTool.getDepId();
        }

        InterfaceHelperKt.ticketTypeList(
                UserKt.getCompanyId(),
                mDepid,
                new InterfaceCall<OrderTypeDataBean>() {
                    @Override
                    public void result(@NonNull OrderTypeDataBean date) {
                        // Only httpCode "0" replaces the list. Other codes, and failure(), leave
                        // the current rows on screen.
                        if (date.getHttpCode().equals("0")) {
                            orderTypeLisyAdapter.setNewData(date.getData());
                        }
                    }

                    @Override
                    public void failure() {

                    }
                },
                "list"
        );
    }
}
