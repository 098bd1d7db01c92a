/*
 * Adds up the measured height of every row the adapter makes, plus the dividers between them, and
 * fixes the list's layout height to that total. Call it after the adapter is set and again
 * whenever the data changes.
 */
package com.cydanix.pust.Util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list to all its rows, for a list placed inside a scroll view.
 */
public class ListViewUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Zero for both specs means UNSPECIFIED, so each row reports its natural height.
            // Example: three rows of 50 px with a 2 px divider give 150 + 2 × 2 = 154.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
