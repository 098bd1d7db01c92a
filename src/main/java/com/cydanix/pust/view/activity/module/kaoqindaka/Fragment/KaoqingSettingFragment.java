/*
 * Lets the user turn the fast-clock setting on or off and pick two time values, keeping one server
 * record in sync. ButterKnife binds the views through KaoqingSettingFragment_ViewBinding. initData
 * then hides the time rows, installs the switch listener and asks clockDetail for the saved
 * record, which fills mFastClockId, the switch and both labels. Each switch change or picker
 * choice calls updateTime, which posts add when no id is known and update otherwise; both parse
 * the two labels back into minute strings and send them with isOpenFastClock. onDestroyView
 * releases the bindings, so callbacks that run later find null view fields.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockFastDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataStringBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockFastAddBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockFastUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BaseDataStringCallback;
import com.cydanix.pust.view.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 我的设置
 */
public class KaoqingSettingFragment extends BaseFragment {

    /**
     * Set by the binding class and cleared to null by unbind in onDestroyView.
     */
    SwitchButton mSwitchButton;
    LinearLayout llBcsz;
    TextView tvSbqTime;
    LinearLayout llSbqTime;
    TextView tvXbhTime;
    LinearLayout llXbhTime;
    Unbinder unbinder;
    /**
     * An empty id means no record has been loaded from the server, so updateTime posts add instead
     * of update. The clockDetail response and the add response set it.
     */
    private String mFastClockId = "";  //计数打卡ID
    /**
     * Holds "1" or "0". Only the switch listener writes it, and every add and update sends it.
     */
    private String isOpenFastClock;  //1,打开,0不打开

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public KaoqingSettingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_work_she_zhi_page, container, false);
        // Assigns the view fields and the two row click handlers. It must run before initData,
        // which uses those fields at once.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The rows start hidden and show again only when the switch is turned on or the saved
        // record is "1".
        llSbqTime.setVisibility(View.GONE);
        llXbhTime.setVisibility(View.GONE);
        // Each toggle sets the flag, shows or hides both rows, then saves. Hiding keeps the label
        // text, so turning the switch back on resends the earlier times.
        mSwitchButton.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                isOpenFastClock = "1";
                llSbqTime.setVisibility(View.VISIBLE);
                llXbhTime.setVisibility(View.VISIBLE);
                updateTime();

            } else {
                isOpenFastClock = "0";
                llSbqTime.setVisibility(View.GONE);
                llXbhTime.setVisibility(View.GONE);
                updateTime();
            }
        });
        // Loads the saved record. With no data nothing changes: mFastClockId stays empty, so the
        // next save goes through add.
        InterfaceHelperKt.clockDetail(1, body -> {
            if (body.getData() != null) {
                String timeAfterWork, timeBeforeWork;
                AttendanceClockFastDetailDataBean.DataBean data = body.getData();
                mFastClockId = data.getFastClockId();
                // Labels and rows are filled only when the saved record is on. An off record only
                // sets the switch and leaves both labels as laid out.
                if (data.getIsOpenFastClock().equals("1")) {
                    timeAfterWork = data.getTimeAfterWork();
                    timeBeforeWork = data.getTimeBeforeWork();
                    // The reply can arrive after onDestroyView has set the bound fields to null,
                    // hence each check.
                    if (mSwitchButton != null) {
                        mSwitchButton.setChecked(true);
                    }
                    if (tvSbqTime != null){
                        // "60" is shown as "1小时" and any other value as the number plus "分钟", e.g.
                        // "15" becomes "15分钟". add and update reverse this.
                        if ("60".equals(timeAfterWork)) {
                            tvSbqTime.setText("1" + "小时");
                        } else {
                            tvSbqTime.setText(timeAfterWork + "分钟");
                        }
                    }
                    if (tvXbhTime != null){
                        if ("60".equals(timeBeforeWork)) {
                            tvXbhTime.setText("1" + "小时");
                        } else {
                            tvXbhTime.setText(timeBeforeWork + "分钟");
                        }
                    }
                    if (llSbqTime != null){
                        llSbqTime.setVisibility(View.VISIBLE);
                    }
                    if (llXbhTime != null){
                        llXbhTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mSwitchButton != null){
                        mSwitchButton.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Target of the binding's click handlers for the two time rows. The chosen entry's
     * getCompanyName text becomes the label, which add or update later parse. Only "1小时" and a
     * "分钟" suffix are converted; text in any other form is sent unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sbq_time:
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.JiShuDakaUp(), index -> {
                    tvSbqTime.setText(CurrencyListUtil.JiShuDakaUp().get(index).getCompanyName());
                    updateTime();
                });
                break;
            case R.id.ll_xbh_time:
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.JiShuDakaDown(), index -> {
                    tvXbhTime.setText(CurrencyListUtil.JiShuDakaDown().get(index).getCompanyName());
                    updateTime();
                });
                break;
        }
    }

    /**
     * 点击后，打卡时长更新
     */
    private void updateTime() {
        if (!TextUtils.isEmpty(mFastClockId)) {
            update();
        } else {
            add();
        }
    }

    /**
     * 没有打卡id可以使用添加
     */
    private void add() {
        String beforeTime = tvSbqTime.getText().toString();
        String afterTime = tvXbhTime.getText().toString();
        // Nothing is sent while either label is empty, e.g. when the switch is turned on before
        // any time has been picked or loaded.
        if (TextUtils.isEmpty(beforeTime) || TextUtils.isEmpty(afterTime)) {
            return;
        }
        // Reverses the display format: "1小时" becomes "60" and "30分钟" becomes "30".
        if (beforeTime.equals("1小时")) {
            beforeTime = "60";
        }
        if (beforeTime.contains("分钟")) {
            beforeTime = beforeTime.replace("分钟", "");
        }
        if (afterTime.equals("1小时")) {
            afterTime = "60";
        }
        if (afterTime.contains("分钟")) {
            afterTime = afterTime.replace("分钟", "");
        }
        String title = UserKt.getCompanyName();
        AttendanceClockFastAddBean data = new AttendanceClockFastAddBean(UserKt.getCompanyId(), title, isOpenFastClock, beforeTime, afterTime);
        // The item id is set only when the user has one. Otherwise the field stays as the
        // constructor left it.
        if (!TextUtils.isEmpty(UserKt.getItemId())) {
            data.setItemId(UserKt.getItemId());
        }
        // Sent as a JSON body built by Gson from the request bean, with the fragment as the
        // request tag.
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/attendance/clock/fast/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseDataStringCallback() {
            // A failed save is reported to the user, but the switch and labels are not rolled back.
            // The returned id is stored, so later changes update that record.
            @Override
            public void onError(Call call, Exception e, int i) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(BaseDataStringBean response, int id) {
                mFastClockId = response.getData();
            }
        });
    }

    //修改打卡时长
    private void update() {
        String beforeTime = tvSbqTime.getText().toString();
        String afterTime = tvXbhTime.getText().toString();
        if (TextUtils.isEmpty(beforeTime) || TextUtils.isEmpty(afterTime)) {
            return;
        }
        if (beforeTime.equals("1小时")) {
            beforeTime = "60";
        }
        if (beforeTime.contains("分钟")) {
            beforeTime = beforeTime.replace("分钟", "");
        }
        if (afterTime.equals("1小时")) {
            afterTime = "60";
        }
        if (afterTime.contains("分钟")) {
            afterTime = afterTime.replace("分钟", "");
        }
        // Carries the stored id, so the request addresses the existing record rather than creating
        // another.
        String json = new Gson().toJson(new AttendanceClockFastUpdateBean(mFastClockId, isOpenFastClock, beforeTime, afterTime));
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/attendance/clock/fast/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // getContext is null once the fragment is detached, so the toast is skipped then.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            // The reply body is ignored; only onError shows anything to the user.
            @Override
            public void onResponse(BaseInfo body, int i) {
            }

        });

    }
}
