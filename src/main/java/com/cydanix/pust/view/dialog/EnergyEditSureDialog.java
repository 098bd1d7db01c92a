/*
 * Shows a plain confirmation dialog, shown when energy data is being modified, with text supplied
 * by the caller. Touching outside does not close it. The decline button dismisses it, while the
 * agree button only notifies the listener and leaves the dialog open, so the listener decides
 * whether to close it.
 */
package com.cydanix.pust.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydanix.pust.R;

import java.util.Objects;

/**
 * 能耗数据修改时的提示dialog
 */
public class EnergyEditSureDialog extends Dialog {

    private Context context;
    private String content;
    private ItemClickListener itemClickListener;


    public EnergyEditSureDialog(Context context, String content) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.content = content;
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
        setContentView(R.layout.layout_energy_edit_dialog);
        setCanceledOnTouchOutside(false);
        // Makes the window wrap its content; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView contentText = ((TextView) findViewById(R.id.tvContent));
        contentText.setText(content);
        TextView tvUnAgree = findViewById(R.id.tvUnAgree);
        TextView tvAgree = findViewById(R.id.tvAgree);
        tvUnAgree.setOnClickListener(v -> {
            dismiss();
        });
        // With no listener set, tapping agree does nothing and the dialog stays open.
        tvAgree.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.success();
            }
        });
    }


    public interface ItemClickListener {
        /**
         * 点击了同意
         */
        void success();
    }

}
