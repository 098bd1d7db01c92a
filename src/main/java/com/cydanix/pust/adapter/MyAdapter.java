/*
 * getView inflates a row only when no recycled view is passed in, and keeps a ViewHolder in the
 * row's tag. It then hands the holder and the item at that position to the subclass's bindView.
 * The holder caches each looked-up view by id, and its setters return the holder so calls can be
 * chained.
 */
package com.cydanix.pust.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter over one row layout; a subclass fills each row from its item in bindView.
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    private final List<T> mData;
    private final int mLayoutRes;

    public MyAdapter(List<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is asked for.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params.
            // The ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This runs for recycled rows too, so bindView must set every view it uses or an old row's
        // values show through.
        bindView(holder, getItem(position));
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    /** A row's views, looked up once by id. */
    public static class ViewHolder {
        private final View mItem;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View item) {
            this.mItem = item;
        }

        @SuppressWarnings("unchecked")
        private <V extends View> V getView(int id) {
            // The first lookup of an id searches the row and stores the view, and later lookups
            // come from the SparseArray.
            View v = mViews.get(id);
            if (v == null) {
                v = mItem.findViewById(id);
                mViews.put(id, v);
            }
            // The cast is unchecked, so the id must belong to a view of the type the caller
            // expects.
            return (V) v;
        }

        public ViewHolder setImageResource(int id, int drawableRes) {
            ((ImageView) getView(id)).setImageResource(drawableRes);
            return this;
        }

        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }
    }
}
