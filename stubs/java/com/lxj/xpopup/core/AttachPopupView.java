// Stand-in for XPopup 1.x (com.lxj.xpopup.core.AttachPopupView): a popup whose content sits just
// below the view given to XPopup.Builder.atView (above it when there is no room below), moved by
// offsetX/offsetY, and centred on it when isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        getChildAt(0).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = popupInfo.offsetX;
        int y = popupInfo.offsetY;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            atView.getLocationInWindow(anchor);
            getLocationInWindow(self);
            int anchorX = anchor[0] - self[0];
            int anchorY = anchor[1] - self[1];
            x += popupInfo.isCenterHorizontal ? anchorX + (atView.getWidth() - width) / 2 : anchorX;
            y = anchorY + atView.getHeight() + popupInfo.offsetY;
            int above = anchorY - height - popupInfo.offsetY;
            if (y + height > getHeight() && above >= 0) {
                y = above;
            }
        }
        x = Math.max(0, Math.min(x, getWidth() - width));
        content.layout(x, y, x + width, y + height);
    }
}
