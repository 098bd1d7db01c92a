// Stand-in for XPopup 1.x (com.lxj.xpopup.core.PopupInfo): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** Whether the built-in popups (confirm, attach list) close after a button or row is pressed. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public View atView;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public PopupAnimation popupAnimation;
    /** Upper bounds of the content in px; 0 means none. */
    public int maxWidth;
    public int maxHeight;
    /** Exact width of the content in px; 0 means none. */
    public int popupWidth;
    public XPopupCallback xPopupCallback;
}
