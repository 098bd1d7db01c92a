/*
 * Lets the user switch a message do-not-disturb window on or off and choose its start and end
 * times, posting each change as JSON to a server endpoint. The switch listener and the two time
 * pickers write starttime and endtime as HH:mm and pass them, end first, to
 * MessageDontDisturbAddBean. Only when the server answers httpCode "0" are the displayed labels
 * stored in SpTool under noMessageTime1 and noMessageTime2. initView reads these back to restore
 * the switch and labels on the next visit. The views are filled by ButterKnife.bind in onCreate
 * through the generated binding class.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.MessageDontDisturbAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.MediaType;

public class NoInformationPageActivity extends BaseActivity {


    /**
     * Bound, with the four views below, by NoInformationPageActivity_ViewBinding; all are null
     * before ButterKnife.bind and after unbind.
     */
    SwitchButton switchWurao;
    TextView tvStartime;
    LinearLayout llStartime;
    TextView tvEndtime;
    LinearLayout llEndtime;


    /**
     * Shared by both pickers and reset to the current time before each use, so values from an
     * earlier pick do not carry over.
     */
    private Calendar c;
    /**
     * Start and end of the window as HH:mm, or empty when not set; seStarMessageDontDisturbAddBean
     * sends only when both are non-empty. initView does not fill them from the saved labels.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Sent as the first field of every request; no code in this class assigns it another value.
     */
    private String configureServer = "0";
    /**
     * Set to 1 while the window is on and 0 after switching off; the switch listener passes it to
     * each request it sends.
     */
    private String configureState = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_information_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("消息免打扰");
        // Both time rows start hidden and appear only when a saved label exists or the switch is
        // turned on, so neither picker can be opened while the window is off.
        llStartime.setVisibility(View.GONE);
        llEndtime.setVisibility(View.GONE);
        String noMessageTime1 = SpTool.getString("noMessageTime1");
        String noMessageTime2 = SpTool.getString("noMessageTime2");
        // Only the start label is tested; both labels are written together in onResponse, so an
        // empty start means no saved window.
        if (!TextUtils.isEmpty(noMessageTime1)) {
            // The listener is attached only further down, so restoring the checked state here
            // sends no request.
            switchWurao.setChecked(true);
            llStartime.setVisibility(View.VISIBLE);
            llEndtime.setVisibility(View.VISIBLE);
            tvStartime.setText(noMessageTime1);
            tvEndtime.setText(noMessageTime2);
        }
        c = Calendar.getInstance();

        switchWurao.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                configureState = "1";
                // The window last shown here (restored at start or picked since) is sent again.
                String shown1 = tvStartime.getText().toString();
                String shown2 = tvEndtime.getText().toString();

                if (!TextUtils.isEmpty(shown1)) {
                    llStartime.setVisibility(View.VISIBLE);
                    llEndtime.setVisibility(View.VISIBLE);
                    // Keeps the part after the whitespace, so "晚上 20:00" becomes "20:00". This
                    // needs the shown text to have a label, whitespace, then the time.
                    starttime = shown1.split("\\s+")[1];
                    endtime = shown2.split("\\s+")[1];

                    // Arguments go in as server, state, end, start: for a shown window of 晚上 20:00
                    // to 上午 08:00 the bean receives 0, 1, 08:00:00, 20:00:00.
                    MessageDontDisturbAddBean(configureServer, configureState,
                            endtime + ":00", starttime + ":00");

                } else {
                    // Default window is 20:00 to 08:00. The times stay HH:mm, as the pickers
                    // leave them, and ":00" is appended when they are sent.
                    starttime = "20:00";
                    endtime = "08:00";
                    tvStartime.setText("晚上 " + starttime);
                    tvEndtime.setText("上午 " + endtime);

                    llStartime.setVisibility(View.VISIBLE);
                    llEndtime.setVisibility(View.VISIBLE);
                    MessageDontDisturbAddBean(configureServer, configureState, endtime + ":00", starttime + ":00");
                }
            } else {
                // State "0" is sent with empty times. Its success clears the saved keys, so the
                // screen opens switched off; turning it back on here restores the window shown.
                configureState = "0";
                starttime = "";
                endtime = "";
                llStartime.setVisibility(View.GONE);
                llEndtime.setVisibility(View.GONE);
                MessageDontDisturbAddBean(configureServer, configureState, endtime, starttime);

            }
        });
    }

    /**
     * Called by the binding class for clicks on either time row. Each click opens a 24-hour
     * TimePickerDialog preset to the current hour and minute; its callback rebuilds the time,
     * updates the label and may send the window.
     */
    public void onViewClicked(View view) {
        int hour, minute;
        switch (view.getId()) {
            case R.id.ll_startime:
                c.setTimeInMillis(System.currentTimeMillis());

                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);
                new TimePickerDialog(mContext, (view1, hourOfDay, minuteOfHour) -> {
                    c.setTimeInMillis(System.currentTimeMillis());
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minuteOfHour);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    // The four tests split on hour and minute being above 9 and pad each value
                    // below 10 with a zero, so exactly one of them runs: 7:05 becomes 07:05, and
                    // 14:30 stays 14:30.
                    if (hourOfDay > 9 && minuteOfHour > 9) {
                        starttime = hourOfDay + ":" + minuteOfHour;
                    }
                    if (hourOfDay > 9 && minuteOfHour <= 9) {
                        starttime = hourOfDay + ":0" + minuteOfHour;
                    }

                    if (hourOfDay <= 9 && minuteOfHour <= 9) {
                        starttime = "0" + hourOfDay + ":0" + minuteOfHour;
                    }
                    if (hourOfDay <= 9 && minuteOfHour > 9) {
                        starttime = "0" + hourOfDay + ":" + minuteOfHour;
                    }

                    // Label prefix by hour: 0 to 5 get 凌晨, and 6 to 12 get 上午; both are built from
                    // the padded starttime.
                    if (hourOfDay == 0) {
                        tvStartime.setText("凌晨 " + starttime);
                    }
                    if (1 <= hourOfDay && hourOfDay <= 5) {
                        tvStartime.setText("凌晨 " + starttime);
                    }
                    if (6 <= hourOfDay && hourOfDay < 12) {
                        tvStartime.setText("上午 " + starttime);
                    }
                    if (12 == hourOfDay) {
                        tvStartime.setText("上午 " + starttime);
                    }
                    // From 13 on, the label is built from hourOfDay and the minute instead of
                    // starttime; these hours already have two digits, so 13:05 shows as 下午 13:05,
                    // the same digits as starttime.
                    if (13 <= hourOfDay && hourOfDay <= 17) {
                        if (minuteOfHour > 9) {
                            tvStartime.setText("下午 " + hourOfDay + ":" + minuteOfHour);
                        } else {
                            tvStartime.setText("下午 " + hourOfDay + ":0" + minuteOfHour);
                        }

                    }
                    if (18 <= hourOfDay && hourOfDay <= 24) {

                        if (minuteOfHour > 9) {
                            tvStartime.setText("晚上 " + hourOfDay + ":" + minuteOfHour);
                        } else {
                            tvStartime.setText("晚上 " + hourOfDay + ":0" + minuteOfHour);
                        }
                    }

                    // Sends the window only if the end time is also set in this visit. After a
                    // saved window is restored without toggling the switch, picking the start
                    // alone sends nothing until an end is picked.
                    seStarMessageDontDisturbAddBean();

                }, hour, minute, true).show();

                break;
            // Mirrors the start case but writes endtime and tvEndtime; an exception while building
            // or showing this dialog is caught and ignored.
            case R.id.ll_endtime:
                try {
                    c.setTimeInMillis(System.currentTimeMillis());
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                    new TimePickerDialog(mContext, (view1, hourOfDay, minuteOfHour) -> {
                        c.setTimeInMillis(System.currentTimeMillis());
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minuteOfHour);
                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MILLISECOND, 0);

                        if (hourOfDay > 9 && minuteOfHour > 9) {
                            endtime = hourOfDay + ":" + minuteOfHour;
                        }
                        if (hourOfDay > 9 && minuteOfHour <= 9) {
                            endtime = hourOfDay + ":0" + minuteOfHour;
                        }

                        if (hourOfDay <= 9 && minuteOfHour <= 9) {
                            endtime = "0" + hourOfDay + ":0" + minuteOfHour;
                        }
                        if (hourOfDay <= 9 && minuteOfHour > 9) {
                            endtime = "0" + hourOfDay + ":" + minuteOfHour;
                        }
                        // Same hour bands as the start label: 凌晨 up to 5, 上午 up to 12, 下午 up to
                        // 17, and 晚上 from 18.
                        if (hourOfDay == 0) {
                            tvEndtime.setText("凌晨 " + endtime);
                        }

                        if (1 <= hourOfDay && hourOfDay <= 5) {
                            tvEndtime.setText("凌晨 " + endtime);
                        }
                        if (6 <= hourOfDay && hourOfDay < 12) {
                            tvEndtime.setText("上午 " + endtime);
                        }
                        if (12 == hourOfDay) {
                            tvEndtime.setText("上午 " + endtime);
                        }
                        if (13 <= hourOfDay && hourOfDay <= 17) {
                            if (minuteOfHour > 9) {
                                tvEndtime.setText("下午 " + hourOfDay + ":" + minuteOfHour);
                            } else {
                                tvEndtime.setText("下午 " + hourOfDay + ":0" + minuteOfHour);
                            }

                        }
                        if (18 <= hourOfDay && hourOfDay <= 24) {

                            if (minuteOfHour > 9) {
                                tvEndtime.setText("晚上 " + hourOfDay + ":" + minuteOfHour);
                            } else {
                                tvEndtime.setText("晚上 " + hourOfDay + ":0" + minuteOfHour);
                            }
                        }
                        seStarMessageDontDisturbAddBean();
                    }, hour, minute, true).show();
                } catch (Exception e) {
                }
                break;
        }
    }


    /**
     * Posts state 1 with both times plus :00 and also sets configureState to 1; if either time is
     * empty it does nothing. Any exception thrown while sending is caught and dropped.
     */
    private void seStarMessageDontDisturbAddBean() {
        try {
            if (starttime.length() == 0 || endtime.length() == 0) {
            } else {
                configureState = "1";
                MessageDontDisturbAddBean(configureServer, "1", endtime + ":00", starttime + ":00");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts MessageDontDisturbAddBean(s, s1, s2, s3) as a JSON body; callers pass the server flag,
     * the state, the end time and the start time in that order. The loading indicator shown here
     * is hidden in both callbacks.
     */
    private void MessageDontDisturbAddBean(String s, String s1, String s2, String s3) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/messageDontDisturb/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new MessageDontDisturbAddBean(s, s1, s2, s3)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error nothing is stored, so the next visit restores the last
                // accepted labels, whatever the switch and rows show now.
                hideLoading();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                hideLoading();
                // httpCode "0" means the change was accepted. State "0" clears the saved labels;
                // state "1" saves them as they are when the response arrives, so the stored text
                // is the displayed text.
                if (response.getHttpCode().equals("0")) {
                    // s1 is the state this request carried, not the field, so a later toggle
                    // cannot change which branch runs.
                    switch (s1) {
                        case "0":
                            SpTool.put("noMessageTime1", "");
                            SpTool.put("noMessageTime2", "");
                            break;
                        case "1":
                            SpTool.put("noMessageTime1", tvStartime.getText().toString());
                            SpTool.put("noMessageTime2", tvEndtime.getText().toString());
                            break;
                    }

                } else {
                    // Any other code is passed with the server's message to NetShowUtil.ShowTos,
                    // and nothing is stored.
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                }
            }
        });
    }


}
