// Stand-in for XPopup 1.x (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the
// middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
