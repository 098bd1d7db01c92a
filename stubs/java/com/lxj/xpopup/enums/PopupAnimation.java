// Stand-in for XPopup 1.x (com.lxj.xpopup.enums.PopupAnimation): how a popup's content appears.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Slides down from above its place. */
    TranslateFromTop,
    /** Appears at once. */
    NoAnimation
}
