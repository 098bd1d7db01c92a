// Stand-in for XPopup 1.x (com.lxj.xpopup.core.BasePopupView): a full-screen FrameLayout put over
// the activity's content by show(). Its one child holds the content inflated from
// getImplLayoutId(), kept within getMaxWidth()/getMaxHeight(). Touching outside the content or
// pressing back dismisses it, as PopupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        addView(new ImplContainer(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Layout of the content; 0 when the content is built in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its content was inflated. */
    protected void onCreate() {
    }

    /** Upper bound of the content width in px; 0 means none. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Upper bound of the content height in px; 0 means none. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Puts the popup over the activity's content. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, (ViewGroup) getChildAt(0), true);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        setFocusableInTouchMode(true);
        requestFocus();
        // Only TranslateFromTop is animated in this stub, so any other value, including null,
        // shows the content at once. The library instead picks a default animation for the popup's
        // type when none is set.
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            animateFromTop();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    /** Takes the popup off the screen. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        // This stub takes the popup off the screen at once and calls onDismiss and the dismissWith
        // action right away. The library first plays a closing animation and runs both only after
        // it ends.
        showing = false;
        removeCallbacks(dismissTask);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        if (afterDismiss != null) {
            Runnable action = afterDismiss;
            afterDismiss = null;
            action.run();
        }
    }

    /** Dismisses, then runs action. */
    public void dismissWith(Runnable action) {
        afterDismiss = action;
        dismiss();
    }

    /** Dismisses after delay milliseconds. */
    public void delayDismiss(long delay) {
        postDelayed(dismissTask, delay);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getChildAt(0);
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= content.getLeft() && x < content.getRight()
                    && y >= content.getTop() + content.getTranslationY()
                    && y < content.getBottom() + content.getTranslationY();
            if (!inside) {
                dismiss();
            }
        }
        // The popup takes every touch, so nothing below it is touched while it is shown.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed();
                if (!handled && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void animateFromTop() {
        final View content = getChildAt(0);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                content.setTranslationY(-content.getBottom());
                content.animate().translationY(0f).setDuration(300).start();
                return true;
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup is shown over an Activity; its context has none");
    }

    /** Holds the content and keeps it within the popup's width and height bounds. */
    private class ImplContainer extends FrameLayout {
        ImplContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View impl = getChildCount() > 0 ? getChildAt(0) : null;
            ViewGroup.LayoutParams lp = impl == null ? null : impl.getLayoutParams();
            int popupWidth = popupInfo.popupWidth;
            int maxWidth = popupWidth > 0 ? popupWidth : getMaxWidth();
            boolean fillWidth = popupWidth > 0 || (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT);
            boolean fillHeight = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
            super.onMeasure(limit(widthMeasureSpec, maxWidth, fillWidth),
                    limit(heightMeasureSpec, getMaxHeight(), fillHeight));
        }

        private int limit(int spec, int max, boolean fill) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || max < size)) {
                size = max;
            } else if (mode == MeasureSpec.UNSPECIFIED) {
                return spec;
            }
            return MeasureSpec.makeMeasureSpec(size, fill || mode == MeasureSpec.EXACTLY
                    ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
