// Stand-in for XPopup 1.x (com.lxj.xpopup.impl.PartShadowPopupView): a popup whose content spans
// the screen width just below the view given to XPopup.Builder.atView, with the shadow only below
// that line.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    private final Paint shadowPaint = new Paint();

    public PartShadowPopupView(Context context) {
        super(context);
        getChildAt(0).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        shadowPaint.setColor(0x7F000000);
        setWillNotDraw(false);
    }

    @Override
    public BasePopupView show() {
        super.show();
        // The shadow is drawn below the anchor only, not over the whole screen.
        setBackground(null);
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        int y = popupInfo.offsetY;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            atView.getLocationInWindow(anchor);
            getLocationInWindow(self);
            y += anchor[1] - self[1] + atView.getHeight();
        }
        content.layout(0, y, content.getMeasuredWidth(), y + content.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.drawRect(0, getChildAt(0).getTop(), getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
