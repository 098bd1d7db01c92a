// Stand-in for lancewu's GracePagerAdapter: a PagerAdapter over a list whose subclasses create an
// item view and bind it, being told whether it is the current page.
package com.lancewu.graceviewpager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class GracePagerAdapter<T> extends PagerAdapter {

    private final List<T> mItems;
    private final SparseArray<View> mShownViews = new SparseArray<>();
    private int mCurrentPosition = -1;

    public GracePagerAdapter(List<T> items) {
        mItems = items;
    }

    protected abstract View instantiateItemView(ViewGroup parent, T item, int position);

    protected abstract void bindItemView(View itemView, T item, int position, boolean isCurrentItem);

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = mItems.get(position);
        View view = instantiateItemView(container, item, position);
        container.addView(view);
        mShownViews.put(position, view);
        bindItemView(view, item, position, position == mCurrentPosition);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mShownViews.remove(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position == mCurrentPosition) {
            return;
        }
        int previous = mCurrentPosition;
        mCurrentPosition = position;
        View previousView = mShownViews.get(previous);
        if (previousView != null) {
            bindItemView(previousView, mItems.get(previous), previous, false);
        }
        bindItemView((View) object, mItems.get(position), position, true);
    }
}
