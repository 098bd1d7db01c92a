/*
 * Shows a result screen after a phone change or a real-name submission, chosen by the "tag_page"
 * intent extra ("change" or "real"). The same tag sets the message and title and is posted as an
 * EventBus String event when the user leaves through the back image or the exit button. That event
 * lets earlier screens subscribed to it close or refresh.
 */
package com.cydanix.pust.activity2.MyModel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ChangephoneOrRealNamePageActivity extends BaseActivity {
    @BindView(R.id.tv_tishi_cprn)
    TextView tvTishiCprn;
    @BindView(R.id.bt_exit_cprn)
    Button btExitCprn;
    /**
     * Starts empty and is replaced in initView; a value other than "change" or "real" leaves the
     * text and title unset and posts no tag event.
     */
    private String tag_page="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone_or_real_name);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        tag_page=getIntent().getStringExtra("tag_page");
        if (tag_page.equals("change")) {
            // The first two characters only provide width for the transparent span below, so the
            // visible message starts indented.
            SpannableStringBuilder ssb = new SpannableStringBuilder("缩进您绑定的新的手机号已经变更成功，请妥善牢记，避免丢失。");
            // 设置字体颜色：开头两个字透明，充当首行缩进
            ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, "缩进".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTishiCprn.setText(ssb);
        } else if (tag_page.equals("real")) {
            tvTishiCprn.setText("您的信息已提交成功");
        }
    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        // Relies on initView having already read tag_page; with the initial empty string, neither
        // title is set.
        if (tag_page.equals("change")) {
            mBarCenterTxt.setText("更换手机号");
        } else if (tag_page.equals("real")) {
            mBarCenterTxt.setText("提交成功");
        }
        // The back image posts the same tag as the exit button but, unlike it, does not post
        // "refresh_companycontent".
        mBarLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag_page.equals("change")) {
                    EventBus.getDefault().post("change");
                } else if (tag_page.equals("real")) {
                    EventBus.getDefault().post("real");
                }
                finish();
            }
        });
    }

    @OnClick(R.id.bt_exit_cprn)
    public void onViewClicked() {
        if (tag_page.equals("change")) {
            EventBus.getDefault().post("change");
        } else if (tag_page.equals("real")) {
            EventBus.getDefault().post("real");
        }
        // Posted after the tag event on every exit-button click, whatever the tag value.
        EventBus.getDefault().post("refresh_companycontent");
        finish();
    }
}
