/*
 * A consent dialog sized to its content that tapping outside does not close. Its body text carries
 * two clickable ranges, each opening WebActivity with a different "action" extra. Its two buttons
 * report disagree or agree to ItemClickListener and then dismiss. The listener is optional;
 * without one, both buttons only close the dialog.
 */
package com.cydanix.pust.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.setting.WebActivity;

import java.util.Objects;

public class SplashDialog extends Dialog {

    private ItemClickListener itemClickListener;
    private Context context;

    public SplashDialog(Context context) {
        super(context, R.style.BaseDialogStyle);//样式
        this.context = context;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splsh_dialog);
        setCanceledOnTouchOutside(false);//点击是否取消
        Objects.requireNonNull(getWindow()).setLayout(-2, -2);
        TextView tvContent = (TextView) findViewById(R.id.tvNew);
        TextView tvUnAgree = (TextView) findViewById(R.id.tvUnAgree);
        TextView tvAgree = (TextView) findViewById(R.id.tvAgree);


        // The clickable ranges below are fixed character offsets into this text, so any edit
        // before or inside them shifts the links onto other characters.
        SpannableStringBuilder s = new SpannableStringBuilder("感谢使用星河通APP，我们非常重视隐私和个人信息保护。为了更好的保护您的个人信息安全，在使用星河通APP及服务前，请您务必认真阅读并透彻理解《用户协议》和《隐私政策》的全部条款。在使用的过程中，我们会根据您具体使用的功能需要对您的部分个人信息进行收集。\n" +
                "1、例如以弹窗的方式提示您需要获取您本机取存储权限、位置信息。您也有权拒绝或取消授权。\n" +
                "2、未经您同意，我们不会与第三方共享或向其提供您的信息。\n" +
                "3、您可以访问、修改您的个人信息，我们也提供账号注销的功能。\n" +
                "请确认我们对个人信息的处理规则，接受以上两个条款并点击“同意”后，再开始使用我们的服务。我们会尽力保护您的个人信息安全。");
        // The two spans differ only in the action extra, 1 or 2, that WebActivity receives;
        // updateDrawState removes the underline and paints the range in text_blue.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("action", 1);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.text_blue));
            }
        };
        // The end offset is exclusive, so this range covers characters 70 through 75, and the
        // second range covers 77 through 82.
        s.setSpan(clickableSpan, 70, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("action", 2);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.text_blue));
            }
        };
        s.setSpan(clickableSpan2, 77, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //取消
        tvUnAgree.setOnClickListener(v -> {
            // Disagree calls unArgee and agree calls success; each button then dismisses whether
            // or not a listener is set.
            if (itemClickListener != null) {
                itemClickListener.unArgee();
            }
            dismiss();
        });
        //确定
        tvAgree.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.success();
            }
            dismiss();
        });
        tvContent.setText(s);
        tvContent.setHintTextColor(context.getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would be drawn but would not open.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface ItemClickListener {
        void success();

        void unArgee();
    }
}
