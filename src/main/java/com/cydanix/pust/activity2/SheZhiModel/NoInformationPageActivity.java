/*
 * Lets the user turn message do-not-disturb on or off and pick its start and end times, posting
 * each change to the server and storing the accepted times locally. initView restores the switch
 * from the saved start label. It then attaches a listener that posts the off state, or posts
 * default times when nothing was saved. The two time rows open pickers that fill the starttime and
 * endtime fields and their labels; choosing the end time posts both once neither is empty. The
 * shared configureState field decides what the response handler saves, and both pickers reuse the
 * Calendar c.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.RequestBean.MessageDontDisturbAddBean;
import com.cydanix.pust.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class NoInformationPageActivity extends BaseActivity {


    @BindView(R.id.switch_wurao)
    SwitchCompat switchWurao;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.ll_startime)
    LinearLayout llStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    /**
     * Shared by both pickers; each use first resets it to the current time, so an earlier pick
     * does not carry over.
     */
    private Calendar c;
    /**
     * Bare "H:mm" strings sent to the server, without the period prefix that the labels show;
     * empty means not yet chosen.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Nothing in this class changes it, so every request carries "0".
     */
    private String configureServer = "0";
    private String configureState = "";//0：关闭免打扰；1：开启免打扰；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_information_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        llStartime.setVisibility(View.GONE);
        llEndtime.setVisibility(View.GONE);
        // A non-empty saved start label is taken to mean do-not-disturb is on. The switch is
        // checked here, before the listener below is attached, so restoring it sends no request.
        if (SPUtil.getnoMessageTime1(this).length() != 0) {
            switchWurao.setChecked(true);
            llStartime.setVisibility(View.VISIBLE);
            llEndtime.setVisibility(View.VISIBLE);
            tvStartime.setText(SPUtil.getnoMessageTime1(this));
            tvEndtime.setText(SPUtil.getnoMessageTime2(this));
        }
        c = Calendar.getInstance();
        switchWurao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    configureState = "1";

                    try {
                        // With saved times, the later setText calls replace the earlier ones, so
                        // the labels show the saved values, and no request is sent; starttime and
                        // endtime are not filled from the saved labels.
                        if (SPUtil.getnoMessageTime1(NoInformationPageActivity.this).length() != 0) {
                            tvStartime.setText("上午" + starttime);
                            tvEndtime.setText("晚上" + endtime);
                            llStartime.setVisibility(View.VISIBLE);
                            llEndtime.setVisibility(View.VISIBLE);
                            tvStartime.setText(SPUtil.getnoMessageTime1(NoInformationPageActivity.this));
                            tvEndtime.setText(SPUtil.getnoMessageTime2(NoInformationPageActivity.this));
                        } else {
                            // First turn-on with nothing saved: defaults of 20:00 to 8:00 are
                            // shown and posted right away, so a rule reaches the server without
                            // any picker being opened.
                            starttime = "20:00";
                            endtime = "8:00";
                            tvStartime.setText("晚上" + starttime);
                            tvEndtime.setText("上午" + endtime);
                            llStartime.setVisibility(View.VISIBLE);
                            llEndtime.setVisibility(View.VISIBLE);
                            MessageDontDisturbAddBean(configureServer, configureState, starttime, endtime);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Turning off clears the times and sends state "0" with empty strings. The
                    // saved labels are cleared once the server accepts it.
                    configureState = "0";
                    starttime = "";
                    endtime = "";
                    tvStartime.setText("");
                    tvEndtime.setText("");
                    llStartime.setVisibility(View.GONE);
                    llEndtime.setVisibility(View.GONE);
                    MessageDontDisturbAddBean(configureServer, configureState, starttime, endtime);
                }
            }
        });
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("消息免打扰");
    }

    @OnClick({R.id.ll_startime, R.id.ll_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_startime:

                // Reset to now so the picker opens at the current hour and minute; the false
                // argument below makes it a 12-hour picker.
                c.setTimeInMillis(System.currentTimeMillis());

                int hour = c.get(Calendar.HOUR_OF_DAY);

                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog dialog = new TimePickerDialog(NoInformationPageActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {


                        c.setTimeInMillis(System.currentTimeMillis());

                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);

                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MILLISECOND, 0);
                        // Only minutes are zero-padded: 7 h 5 min gives "7:05" and 20 h 30 min
                        // gives "20:30"; hours below 10 keep a single digit.
                        if (minute > 9) {
                            starttime = hourOfDay + ":" + minute;

                        } else {
                            starttime = hourOfDay + ":0" + minute;

                        }
                        // The plain time is set first, then one of the range checks below replaces
                        // it; the ranges 0, 1–5, 6–11, 12, 13–17 and 18–23 cover each hour from 0
                        // to 23 exactly once.
                        tvStartime.setText(starttime);
                        // prefix the time with its period of the day
                        if (hourOfDay == 0) {
                            tvStartime.setText("凌晨" + starttime);
                        }
                        if (1 <= hourOfDay && hourOfDay <= 5) {
                            tvStartime.setText("凌晨" + starttime);
                        }
                        if (6 <= hourOfDay && hourOfDay < 12) {
                            tvStartime.setText("上午" + starttime);
                        }
                        if (12 == hourOfDay) {
                            tvStartime.setText("中午" + starttime);
                        }
                        if (13 <= hourOfDay && hourOfDay < 18) {
                            tvStartime.setText("下午" + starttime);
                        }
                        if (18 <= hourOfDay && hourOfDay < 24) {
                            tvStartime.setText("晚上" + starttime);
                        }
                    }
                }, hour, minute, false);
                dialog.show();
                break;
            case R.id.ll_endtime:
                try {
                    c.setTimeInMillis(System.currentTimeMillis());

                    int hour1 = c.get(Calendar.HOUR_OF_DAY);


                    int minute1 = c.get(Calendar.MINUTE);


                    // Built the same way as the start picker, but setting the end time also tries
                    // to post the pair.
                    TimePickerDialog dialog2 = new TimePickerDialog(NoInformationPageActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            c.setTimeInMillis(System.currentTimeMillis());

                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);

                            c.set(Calendar.SECOND, 0);
                            c.set(Calendar.MILLISECOND, 0);
                            if (minute > 9) {
                                endtime = hourOfDay + ":" + minute;

                            } else {
                                endtime = hourOfDay + ":0" + minute;

                            }
                            // prefix the time with its period of the day
                            if (hourOfDay == 0) {
                                tvEndtime.setText("凌晨" + endtime);
                            }
                            if (1 <= hourOfDay && hourOfDay <= 5) {
                                tvEndtime.setText("凌晨" + endtime);
                            }
                            if (6 <= hourOfDay && hourOfDay < 12) {
                                tvEndtime.setText("上午" + endtime);
                            }
                            if (12 == hourOfDay) {
                                tvEndtime.setText("中午" + endtime);
                            }
                            if (13 <= hourOfDay && hourOfDay < 18) {
                                tvEndtime.setText("下午" + endtime);
                            }
                            if (18 <= hourOfDay && hourOfDay < 24) {
                                tvEndtime.setText("晚上" + endtime);
                            }
                            // Picking a start time alone posts nothing; the pair is sent only from
                            // here, and only if starttime was filled by the start picker or by the
                            // switch defaults.
                            seStarMessageDontDisturbAddBean();
                        }
                    }, hour1, minute1, false);
                    dialog2.show();
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Posts the current pair only when both times are non-empty, for example after the switch
     * defaults or after both pickers were used; otherwise nothing happens.
     */
    private void seStarMessageDontDisturbAddBean() {
        try {
            if (starttime.length() != 0 && endtime.length() != 0) {
                MessageDontDisturbAddBean(configureServer, configureState, starttime, endtime);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 配置免打扰
     */
    private void MessageDontDisturbAddBean(String configureServer, String configureState, String endTime, String startTime) {

        // The session id from SPUtil goes in the Cookie header, and a loading dialog stays up
        // until the callback closes it.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");


        // Sends the bean as a JSON body to the add endpoint under Constant.BaseUrl, with a Chinese
        // Accept-Language header.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/messageDontDisturb/add").headers(map).content(new Gson().toJson(new MessageDontDisturbAddBean(configureServer, configureState, endTime, startTime))).addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("消息免打扰", "onResponse: " + e);

                Toast.makeText(NoInformationPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                // The dialog is closed on failure as well, so it does not stay open after a
                // network error.
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);


                Log.e("消息免打扰", "onResponse: " + new Gson().toJson(response));
                // "0" is the success code. configureState is read when the response arrives, so it
                // reflects the switch at that moment, not when the request was sent.
                if (response.getHttpCode().equals("0")) {
                    switch (configureState) {
                        case "1":
                            // Stores the label text rather than starttime, so the saved value
                            // includes the period prefix shown on screen.
                            SPUtil.putString(NoInformationPageActivity.this, "noMessageTime1", "" + tvStartime.getText().toString());
                            SPUtil.putString(NoInformationPageActivity.this, "noMessageTime2", "" + tvEndtime.getText().toString());
                            Toast.makeText(NoInformationPageActivity.this, "设置消息免打扰成功", Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            SPUtil.putString(NoInformationPageActivity.this, "noMessageTime1", "");
                            SPUtil.putString(NoInformationPageActivity.this, "noMessageTime2", "");
                            Toast.makeText(NoInformationPageActivity.this, "取消消息免打扰完成", Toast.LENGTH_SHORT).show();
                            break;
                        // Any other state, such as the initial empty string when times are picked
                        // without toggling the switch, saves nothing.
                        default:
                            break;
                    }


                } else {
                    // Other codes go to NetShowUtil together with the server message, and nothing
                    // is stored.
                    NetShowUtil.ShowTos(response.getHttpCode(), NoInformationPageActivity.this, response.getMsg());
                }

            }
        });
    }
}
