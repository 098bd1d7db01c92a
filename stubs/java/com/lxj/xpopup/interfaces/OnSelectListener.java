// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.OnSelectListener): called when a list popup row was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
