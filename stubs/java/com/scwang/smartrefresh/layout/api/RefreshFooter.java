// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshFooter):
// a View shown below the content while pulling up and loading.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    /** Background and then foreground color. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState newState, boolean noMoreData);
}
