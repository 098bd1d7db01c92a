// Stand-in for lancewu's GracePageTransformer: a ViewPager.PageTransformer that hands subclasses a
// page position measured from the pager's padded content area (so padding that shows the
// neighbouring pages does not shift the positions).
package com.lancewu.graceviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class GracePageTransformer implements ViewPager.PageTransformer {

    private final GracePagerAdapter<?> mAdapter;

    public GracePageTransformer(GracePagerAdapter<?> adapter) {
        mAdapter = adapter;
    }

    /** position: 0 = the page in the centre slot, -1 / 1 = one page to the left / right. */
    public abstract void transformPageWithCorrectPosition(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            if (pager.getAdapter() == mAdapter) {
                int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
                if (clientWidth > 0) {
                    float pageStep = clientWidth + pager.getPageMargin();
                    position = (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / pageStep;
                }
            }
        }
        transformPageWithCorrectPosition(page, position);
    }
}
