// Stand-in for XPopup 1.x (com.lxj.xpopup.core.PositionPopupView): a popup whose content sits at
// offsetX/offsetY from the top left of the screen (horizontally centred when isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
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
        int x = popupInfo.isCenterHorizontal ? (getWidth() - width) / 2 + popupInfo.offsetX : popupInfo.offsetX;
        int y = popupInfo.offsetY;
        content.layout(x, y, x + width, y + height);
    }
}
