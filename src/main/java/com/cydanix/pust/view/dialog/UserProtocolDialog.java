/*
 * Builds the agreement sentence in code as one SpannableStringBuilder, made of plain text and two
 * clickable titles. Each title's span runs from the text length before its append to the length
 * after it. A title tap starts WebActivity with that title's action number, and each button
 * dismisses the popup before calling the callback.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.setting.WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks the user to accept the user agreement and privacy policy before logging in or registering.
 * The two titles open WebActivity (action 1 and 2). 同意 and 不同意 report through OKCallback and
 * close the dialog.
 */
public class UserProtocolDialog extends CenterPopupView {

    /**
     * Both buttons call this without a null check, so it must be non-null.
     */
    private final OKCallback mCallback;

    public UserProtocolDialog(Context context, OKCallback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_protocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView contentTv = findViewById(R.id.protocolContentTv);
        SpannableStringBuilder text = new SpannableStringBuilder("请您阅读并同意");
        appendLink(text, "《用户协议》", 1);
        text.append("和");
        appendLink(text, "《隐私政策》", 2);
        text.append("，同意后方可继续使用。");
        contentTv.setText(text);
        // Without a movement method the ClickableSpans get no clicks.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.protocolCancelTv).setOnClickListener(v -> {
            dismiss();
            mCallback.cancel();
        });
        findViewById(R.id.protocolAcceptTv).setOnClickListener(v -> {
            dismiss();
            mCallback.accept();
        });
    }

    private void appendLink(SpannableStringBuilder text, String title, int action) {
        // start is the title's first index; e.g. after the 7-character opening text, 《用户协议》 covers
        // indexes 7 to 13.
        int start = text.length();
        text.append(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the title, such as 和, out of
        // the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("action", action);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in a fixed blue with no underline, on top of the default style
                // that super applies.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5D9EFC"));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only one of these methods runs per button tap, and it runs after dismiss().
     */
    public interface OKCallback {
        void accept();

        void cancel();
    }
}
