// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnConfirmListener): called when a confirm button was pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
