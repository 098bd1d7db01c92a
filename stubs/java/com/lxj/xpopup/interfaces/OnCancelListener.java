// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnCancelListener): called when a cancel button was pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
