// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnInputConfirmListener): called when an input popup was confirmed with this text.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
