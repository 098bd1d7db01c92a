// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.XPopupCallback): the life of a popup.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's onCreate(), the first time it is shown. */
    void onCreated();

    /** After the popup was put on the screen. */
    void onShow();

    /** After the popup was taken off the screen. */
    void onDismiss();

    /** Back was pressed while the popup is shown; true means handled (the popup stays). */
    boolean onBackPressed();
}
