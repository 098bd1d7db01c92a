// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnConfirmListener2): called when a confirm
// or a cancel button was pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener2 {
    void onConfirm();

    void onCancel();
}
