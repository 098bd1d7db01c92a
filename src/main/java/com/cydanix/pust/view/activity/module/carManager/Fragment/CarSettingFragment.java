/*
 * Lists the child menu entries taken from the menu_permission argument and opens the matching
 * settings screen when one is tapped. onCreateView expects that argument to be a
 * MenuPermissionBean. MyAdapter draws each entry as a SettingBar, and both the click handler and
 * convert switch on the menu name.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.MenuPermissionBean;
import com.cydanix.pust.view.activity.module.carManager.CarTypeSettingActivity;
import com.cydanix.pust.view.activity.module.carManager.OutInSettingActivity;
import com.cydanix.pust.view.widget.SettingBar;

import java.util.List;

public class CarSettingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);

        // The fragment must be created with arguments that hold this key; a missing bundle or key
        // leads to a NullPointerException here or on the next use of permission.
        MenuPermissionBean permission = (MenuPermissionBean) getArguments().getSerializable("menu_permission");

        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        MyAdapter adapter = new MyAdapter(R.layout.car_setting_item, permission.getChildrenList());
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            MenuPermissionBean item = adapter.getData().get(position);
            // Entries whose name matches neither case do nothing when tapped.
            switch (item.getMenuName()) {
                case "车辆类型设置":
                    startActivity(CarTypeSettingActivity.class);
                    break;
                case "出入口设置":
                    // The entrance/exit settings screen opens only in item mode; otherwise only a
                    // toast is shown.
                    if (UserKt.isItem()) {
                        startActivity(OutInSettingActivity.class);
                    } else {
                        toast("请切换到项目下添加");
                    }
                    break;
            }
        });
        return view;
    }

    /**
     * Renders each MenuPermissionBean with the car_setting_item layout.
     */
    static class MyAdapter extends BaseQuickAdapter<MenuPermissionBean, BaseViewHolder> {

        MyAdapter(int layoutResId, @Nullable List<MenuPermissionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuPermissionBean item) {
            SettingBar sb = helper.itemView.findViewById(R.id.sb);
            sb.setLeftText(item.getMenuName());
            // Names other than the two listed get their label but no icon from this method.
            switch (item.getMenuName()) {
                case "车辆类型设置":
                    sb.setLeftIcon(R.mipmap.icon_carshezhi2);
                    break;
                case "出入口设置":
                    sb.setLeftIcon(R.mipmap.icon_carshezhi1);
                    break;
            }
        }
    }

}
