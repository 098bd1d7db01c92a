/*
 * Shows a success page after a phone-number change or a real-name submission. The "tag_page"
 * intent extra ("change" or "real") picks both the title and the message text. The back arrow, the
 * exit button and the system back key all end the page through finishOk.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

// 成功
public class ChangephoneOrRealNamePageActivity extends BaseActivity {

    private String tag_page = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone_or_real_name);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The intent must carry "tag_page", because getStringExtra returns null when it is absent
        // and the equals calls below would then throw. Any other value leaves the default title
        // and text.
        tag_page = getIntent().getStringExtra("tag_page");
        if (tag_page.equals("change")) {
            setTitle("更换手机号");
        } else if (tag_page.equals("real")) {
            setTitle("提交成功");
        }
        getTitleBar().getLeftView().setOnClickListener(v -> {
            finishOk();
        });
        findViewById(R.id.bt_exit_cprn).setOnClickListener(v -> {
            finishOk();
        });
        if (tag_page.equals("change")) {
            SpannableStringBuilder spanString = new SpannableStringBuilder("缩进您绑定的新的手机号已经变更成功，请妥善牢记，避免丢失。");
            // Color 0 is fully transparent ARGB, so the span over characters 0 to 2 hides the two
            // leading characters and leaves a blank indent before the visible message.
            ForegroundColorSpan span = new ForegroundColorSpan(0); /*设置字体颜色*/
            spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTishiCprn.setText(spanString);
        } else if (tag_page.equals("real")) {
            tvTishiCprn.setText("您的信息已提交成功");
        }
    }

    @BindView(R.id.tv_tishi_cprn)
    TextView tvTishiCprn;

    @Override
    public void onBackPressed() {
        finishOk();
    }
}
