// Stand-in for lvfq PickerView's WheelAdapter: the items a WheelView shows.
package com.lvfq.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
