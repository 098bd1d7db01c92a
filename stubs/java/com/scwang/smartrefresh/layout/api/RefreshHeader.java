// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshHeader):
// a View shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** Background and then foreground color. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState newState);
}
