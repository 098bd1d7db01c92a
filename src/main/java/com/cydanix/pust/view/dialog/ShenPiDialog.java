/*
 * An approval comment dialog that shows a title, an agree or refuse label chosen by isAgree and an
 * optional tvNew line. It limits the typed comment to MAXSIZE characters and shows a live counter.
 * Confirm passes the text to ItemClickListener and then closes, while cancel closes without
 * calling the listener. If no listener is set, confirm just closes.
 */
package com.cydanix.pust.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.R;

import java.util.Objects;

public class ShenPiDialog extends Dialog {

    /**
     * The comment limit in characters, used both to trim the text and as the counter's
     * denominator.
     */
    private int MAXSIZE = 200;
    private ItemClickListener itemClickListener;
    private Context context;
    private boolean isAgree;
    private boolean isNew;
    private String title;

    public ShenPiDialog(Context context, boolean isAgree, boolean isNew, String title) {
        super(context, R.style.BaseDialogStyle);//样式
        this.context = context;
        this.isAgree = isAgree;
        this.isNew = isNew;
        this.title = title;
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
        setContentView(R.layout.layout_shenpi_dialog);
        setCanceledOnTouchOutside(false);//点击是否取消
        // -2 is WRAP_CONTENT for width and height, so the window sizes to its layout;
        // requireNonNull fails at once if the dialog has no window.
        Objects.requireNonNull(getWindow()).setLayout(-2, -2);

        TextView tvUnAgree = (TextView) findViewById(R.id.tvUnAgree);
        TextView tvNew = (TextView) findViewById(R.id.tvNew);
        TextView tvText2 = (TextView) findViewById(R.id.tvText2);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvCount = (TextView) findViewById(R.id.tvCount);
        TextView tvAgree = (TextView) findViewById(R.id.tvAgree);
        tvNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
        EditText etContent = (EditText) findViewById(R.id.etContent);

        tvText2.setText(isAgree ? "同意" : "拒绝");
        tvTitle.setText(title);

        //取消
        tvUnAgree.setOnClickListener(v -> dismiss());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text over the limit, such as a paste that reaches 230 characters, is cut back to
                // 200; the delete edits the same Editable, so this callback runs again on the
                // trimmed text before the counter shows "200/200".
                if (s.length() > MAXSIZE) {
                    s.delete(MAXSIZE, s.length());
                }
                tvCount.setText(String.format("%s/%d", String.valueOf(s.length()), MAXSIZE));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        //确定
        tvAgree.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The full text is passed, including an empty string if nothing was typed.
                itemClickListener.success(etContent.getText().toString());
            }
            dismiss();
        });
    }

    public interface ItemClickListener {
        void success(String content);
    }
}
