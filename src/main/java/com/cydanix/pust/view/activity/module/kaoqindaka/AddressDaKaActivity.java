/*
 * Edits the list of addresses used for location clock-in. The list arrives in the
 * ADDRESS_DAKA_DATA extra and is shown through AddressAdapter. A row tap does one of three things:
 * it opens the map picker, whose answer comes back in onActivityResult under request code 200; it
 * deletes the row; or it picks a range from a wheel. currentPosition is set on every row tap and
 * ties the picker result back to that row. On back, only complete rows are returned, and only
 * while the switch is on.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressDaKaActivity extends BaseActivity {

    /**
     * The same key carries the incoming list and the list returned to the caller.
     */
    public static final String ADDRESS_DAKA_DATA = "address_daka_data";

    SwitchButton switchAddress;
    RecyclerView mRecyclerView;
    private AddressAdapter mAddressAdapter;
    private List<AddressMode> mAddressModes;
    /**
     * Index of the last tapped row; both the map result and the range picker write into this row.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_da_ka_page);
        // Fills switchAddress and mRecyclerView, both of which initView dereferences.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("地点打卡");
        // Unchecked cast of the extra; it is null when the caller passed no list.
        mAddressModes = (List<AddressMode>) getIntent().getSerializableExtra(ADDRESS_DAKA_DATA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressAdapter = new AddressAdapter(null);
        // With incoming rows, the switch is turned on and the title action "添加" appends a blank
        // row. Otherwise one blank row is added but the list stays hidden, so turning the switch
        // on shows a row ready to fill.
        if (mAddressModes != null && mAddressModes.size() > 0) {
            titleRightListener("添加", v -> mAddressAdapter.addData(new AddressMode()));
            switchAddress.setChecked(true);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAddressAdapter.setNewData(mAddressModes);
        } else {
            mAddressAdapter.addData(new AddressMode());
            mRecyclerView.setVisibility(View.GONE);
        }
        mAddressAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            currentPosition = position;
            AddressMode addressMode = mAddressAdapter.getData().get(position);
            switch (v.getId()) {
                case R.id.tv_address_xz://选择地址
                    CommonTool.startMap(this);
                    break;
                case R.id.deleteIv:
                    mAddressAdapter.remove(position);
                    break;
                case R.id.tv_kaoqing_fanwei:
                    // The row object is captured at tap time, and the chosen option's company name
                    // becomes the range text, so the wheel options define the stored values.
                    PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.AddressFanWei(), pposition -> {
                        CompanyBean ItemGongzhong = CurrencyListUtil.AddressFanWei().get(pposition);
                        addressMode.setAttendanceRange(ItemGongzhong.getCompanyName());
                        mAddressAdapter.notifyItemChanged(currentPosition);
                    });
                    break;
            }
        });
        mRecyclerView.setAdapter(mAddressAdapter);
        // Turning the switch off hides the list and the title action but keeps the rows, so
        // turning it back on shows the same data.
        switchAddress.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                titleRightListener("添加", v -> mAddressAdapter.addData(new AddressMode()));
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                setBarRightViewInVis();
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 200 carries the chosen address in the extras sel_address,
            // sel_address_lat and sel_address_lng.
            case 200:
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra("sel_address");
                    double latitude = data.getDoubleExtra("sel_address_lat", -1);
                    double longitude = data.getDoubleExtra("sel_address_lng", -1);
                    // Stored as "longitude,latitude": for example, lng 116.4 and lat 39.9 give
                    // "116.4,39.9", and missing coordinates default to -1, giving "-1.0,-1.0".
                    String latlng = longitude + "," + latitude;
                    // A duplicate only triggers a toast and leaves the tapped row unchanged.
                    if (isExistLatLng(latlng, address)) {
                        toast("考勤地点不可重复");
                    } else {
                        AddressMode addressMode = mAddressAdapter.getData().get(currentPosition);
                        addressMode.setAddressName(address);
                        addressMode.setAddressLongitudeAndLatitude(latlng);
                        hideSoftKeyboard();
                        mAddressAdapter.notifyItemChanged(currentPosition);
                    }
                }
        }
    }

    /**
     * Returns true only when a row with a non-empty name matches both the coordinate string and
     * the name exactly; with a single row it returns false at once.
     */
    private boolean isExistLatLng(String latlng, String address) {
        if (mAddressAdapter.getData().size() == 1) {
            return false;
        }
        for (AddressMode addressMode : mAddressAdapter.getData()) {
            if (!TextUtils.isEmpty(addressMode.getAddressName())) {
                //经纬度和地址都重复
                if (addressMode.getAddressLongitudeAndLatitude().equals(latlng) && addressMode.getAddressName().equals(address))
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes the title-bar back button through onBackPressed, so both ways of leaving apply
        // the same filtering.
        backClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        List<AddressMode> addressModes = mAddressAdapter.getData();
        //考勤数据：地址 + 考勤范围都不为空 才保存
        List<AddressMode> addressModeList = new ArrayList<>();
        for (AddressMode addressMode : addressModes) {
            if (!TextUtils.isEmpty(addressMode.getAddressName()) && !TextUtils.isEmpty(addressMode.getAttendanceRange()))
                addressModeList.add(addressMode);
        }
        // Without at least one complete row and the switch on, setResult is never called, so the
        // caller gets the default RESULT_CANCELED.
        if (addressModeList.size() > 0 && switchAddress.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra(ADDRESS_DAKA_DATA, (Serializable) addressModeList);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    static class AddressAdapter extends BaseQuickAdapter<AddressMode, BaseViewHolder> {
        AddressAdapter(@Nullable List<AddressMode> data) {
            super(R.layout.kqz_bc_address_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressMode item) {
            // setGone with true makes the delete icon visible on every row.
            helper.setGone(R.id.deleteIv, true);
            if (!TextUtils.isEmpty(item.getAttendanceRange())) {
                // The range is shown with a "米" suffix: "300" is displayed as "300米", and an empty
                // range shows blank.
                helper.setText(R.id.tv_kaoqing_fanwei, item.getAttendanceRange() + "米");
            } else {
                helper.setText(R.id.tv_kaoqing_fanwei, "");
            }
            helper.setText(R.id.tv_address_xz, item.getAddressName());
            // Only the ids registered here are delivered to the item-child click listener in
            // initView.
            helper.addOnClickListener(R.id.deleteIv);
            helper.addOnClickListener(R.id.tv_address_xz);
            helper.addOnClickListener(R.id.tv_kaoqing_fanwei);
        }
    }
}
