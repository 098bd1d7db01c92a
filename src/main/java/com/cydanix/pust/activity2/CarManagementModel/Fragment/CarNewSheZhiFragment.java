/*
 * Shows the vehicle settings screen with three rows. The first opens a project picker, tagged
 * "outinshezhi_xzxm". The picker's answer returns as a sticky BaseEvenBusDataBean carrying that
 * tag, which fills the project name and stores its id in itemid. The other two rows open the
 * entry-exit type list or the vehicle type list for that id. They do this only after a project has
 * been chosen; otherwise they show a toast asking the user to pick one.
 */
package com.cydanix.pust.activity2.CarManagementModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.cydanix.pust.R;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.CarManagementModel.CarTypeListPageActivity;
import com.cydanix.pust.activity2.CarManagementModel.OutInListPageActivity;
import com.cydanix.pust.activity2.DepartmentModel.XM_SelectionPageActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：车辆设置
 */

public class CarNewSheZhiFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_dep_car)
    TextView tvDepCar;
    @BindView(R.id.ll_dep_car)
    LinearLayout llDepCar;
    @BindView(R.id.ll_out_in_type)
    LinearLayout llOutInType;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    /**
     * Empty until a project is picked; the two list rows check its length before opening.
     */
    private String itemid="";//所选项目的id


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_she_zhilayout, container, false);
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        // Registered after ButterKnife.bind, so a pending sticky selection delivered at
        // registration finds tvDepCar already bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void ininDate() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Only events carrying the picker tag are handled; others are ignored. Exceptions while
     * applying the result are swallowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("outinshezhi_xzxm")) {
            try {
                tvDepCar.setText(messageEvent.getName());
                // Appending "" turns whatever getId returns into its text form for the Intent
                // extras.
                itemid=messageEvent.getId()+"";
                // Removing the sticky event stops a stale selection from being applied again when
                // the fragment registers later.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }

        }
    }

    @OnClick({R.id.ll_dep_car, R.id.ll_out_in_type, R.id.ll_car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_car://选择项目

                Intent intent = new Intent(getContext(), XM_SelectionPageActivity.class);
                // The company id and name come from stored preferences. The tag must equal the one
                // checked in onMoonEvent, or the result is ignored.
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag", "outinshezhi_xzxm");
                startActivity(intent);

                break;
            case R.id.ll_out_in_type://出入类型
                // The id goes to the list screen as "itemid"; with no project chosen, nothing
                // opens.
                if(itemid.length()!=0){
                    Intent intent_outin = new Intent(getContext(), OutInListPageActivity.class);
                    intent_outin.putExtra("itemid",itemid);
                    startActivity(intent_outin);
                }else {
                    Toast.makeText(getContext(), "请选择项目",Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.ll_car_type://车辆类型
                if(itemid.length()!=0){
                    Intent intent_cartype = new Intent(getContext(), CarTypeListPageActivity.class);
                    intent_cartype.putExtra("itemid",itemid);
                    startActivity(intent_cartype);
                }else {
                    Toast.makeText(getContext(), "请选择项目",Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }
}
