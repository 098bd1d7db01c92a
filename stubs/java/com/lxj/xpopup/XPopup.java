// Stand-in for XPopup 1.x (com.lxj.xpopup.XPopup): XPopup.Builder collects the options of a popup
// and hands them to a custom popup (asCustom), or builds a confirm popup or an attached list in
// code (stand-ins have no resources).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Builds popups from options collected by the Builder: each setter writes one field of a single
 * shared PopupInfo, and asCustom gives that same object to the view, so the view reads the options
 * when it lays out and draws. Unlike the library, which inflates layout resources, asConfirm and
 * asAttachList build their rows and buttons in code inside onCreate and add them to the popup's
 * first child.
 */
public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        /** Whether the confirm popup and the attached list close after a button or row is pressed. */
        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /** Exact width of the content in px. */
        public Builder popupWidth(int popupWidth) {
            popupInfo.popupWidth = popupWidth;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A centred popup with the title (hidden when empty), the content, and cancel/confirm buttons. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            // Returns BasePopupView here, while the library's asConfirm returns ConfirmPopupView,
            // so methods of that subclass are not available to callers of this stub.
            return asCustom(new ConfirmPopup(context, title, content, confirmListener));
        }

        /** A list of the items attached to atView; iconIds (may be null) are shown before the items. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            // Returns BasePopupView here, while the library's asAttachList returns
            // AttachListPopupView.
            return asCustom(new AttachListPopup(context, data, iconIds, selectListener));
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static GradientDrawable roundedWhite(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(context, 8));
        return background;
    }

    private static class ConfirmPopup extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final OnConfirmListener confirmListener;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            super(context);
            this.title = title;
            this.content = content;
            this.confirmListener = confirmListener;
        }

        @Override
        protected int getMaxWidth() {
            return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Context context = getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackground(roundedWhite(context));
            int padding = dp(context, 20);
            root.setPadding(padding, padding, padding, dp(context, 8));

            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTextColor(0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setTextColor(0xFF444444);
            contentView.setPadding(0, dp(context, 12), 0, dp(context, 12));
            root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            TextView cancel = button(context, "取消", 0xFF666666);
            TextView confirm = button(context, "确定", 0xFF1A73E8);
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupInfo.autoDismiss) {
                        dismiss();
                    }
                }
            });
            confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    if (popupInfo.autoDismiss) {
                        dismiss();
                    }
                }
            });
            ((ViewGroup) getChildAt(0)).addView(root,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private static TextView button(Context context, String text, int color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(color);
            button.setGravity(Gravity.CENTER);
            int padding = dp(context, 12);
            button.setPadding(padding * 2, padding, padding * 2, padding);
            return button;
        }
    }

    private static class AttachListPopup extends AttachPopupView {
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener selectListener;

        AttachListPopup(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
            super(context);
            this.data = data;
            this.iconIds = iconIds;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Context context = getContext();
            ScrollView scroll = new ScrollView(context);
            scroll.setBackground(roundedWhite(context));
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int vertical = dp(context, 12);
            int horizontal = dp(context, 16);
            if (data != null) {
                for (int i = 0; i < data.length; i++) {
                    final int position = i;
                    TextView item = new TextView(context);
                    item.setText(data[i]);
                    item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    item.setTextColor(0xFF333333);
                    item.setGravity(Gravity.CENTER_VERTICAL);
                    item.setPadding(horizontal, vertical, horizontal, vertical);
                    if (iconIds != null && i < iconIds.length) {
                        item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                        item.setCompoundDrawablePadding(dp(context, 8));
                    }
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.onSelect(position, data[position]);
                            }
                            if (popupInfo.autoDismiss) {
                                dismiss();
                            }
                        }
                    });
                    list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            scroll.addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // As wide as popupWidth when given, else as wide as the longest item.
            int width = popupInfo.popupWidth > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ViewGroup) getChildAt(0)).addView(scroll, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
