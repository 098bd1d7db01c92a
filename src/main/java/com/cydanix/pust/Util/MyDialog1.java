/*
 * The dialog is built on show from a layout id, and each listed view id gets this dialog as its
 * click listener. Every tap goes to the one OnCenterItemClickListener, which tells the views apart
 * by id and dismisses the dialog itself.
 */
package com.cydanix.pust.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Dialog over the given layout; a tap on any of the listed views is reported to the listener,
 * which decides whether to dismiss it.
 */
public class MyDialog1 extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    /**
     * Each id must be present in the layout, because its view is looked up in onCreate and given a
     * click listener.
     */
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public MyDialog1(Context context, int layoutResID, int[] listenedItems) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // Outside taps do nothing, but back still cancels, since setCancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog1 dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        // The field is read only when a view is tapped, so this may be set before or after show.
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps do nothing and the dialog stays open.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
