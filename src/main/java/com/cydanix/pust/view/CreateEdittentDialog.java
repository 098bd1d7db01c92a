package com.cydanix.pust.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cydanix.pust.R;

/**
 * Dialog with one text field (text_name) and two buttons: btn_p cancels, btn_n is handed to the
 * caller's listener, which reads text_name and closes the dialog.
 */
public class CreateEdittentDialog extends Dialog {

    public EditText text_name;
    private final View.OnClickListener onClickListener;

    public CreateEdittentDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_edittent_dialog);
        text_name = (EditText) findViewById(R.id.text_name);
        findViewById(R.id.btn_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_n).setOnClickListener(onClickListener);
    }
}
