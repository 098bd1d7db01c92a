/*
 * Watches global layout changes of the window's decor view and compares the visible frame height
 * with the last settled height. It reports a show or hide with the size of the change. Only
 * setListener attaches a listener. The observer stays registered, so each call adds another
 * watcher.
 */
package com.cydanix.pust.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, judged from the height of the window's visible
 * part: a drop of more than 200 px is the keyboard showing, a rise back is it hiding.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * Zero until the first layout pass. It is then moved only after a change of more than 200 px.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass only records the starting height and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: visible height goes from 1920 to 1100, a drop of 820, so
                // keyBoardShow(820) is called and 1100 becomes the new baseline. Changes of 200 px
                // or less keep the old baseline.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is held by the view tree observer through its layout callback, so it lives
        // on without a field here.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
