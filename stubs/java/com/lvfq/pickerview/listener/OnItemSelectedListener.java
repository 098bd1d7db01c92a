// Stand-in for lvfq PickerView's OnItemSelectedListener: the wheel came to rest on an item.
package com.lvfq.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
