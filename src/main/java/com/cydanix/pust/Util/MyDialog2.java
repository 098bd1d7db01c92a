package com.cydanix.pust.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Dialog over the given layout with a message shown in its text view contentId; a tap on any of
 * the listed views is reported to the listener, which decides whether to dismiss it.
 */
public class MyDialog2 extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    private final int[] listenedItems;
    private final int contentId;
    private final String content;
    private OnCenterItemClickListener listener;

    public MyDialog2(Context context, int layoutResID, int[] listenedItems, int contentId, String content) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.contentId = contentId;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(contentId)).setText(content);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog2 dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
