/*
 * The outer classes only nest the adapter and hold no state of their own. PickerAdapter keeps its
 * own copy of the rows and builds each row as a plain TextView in code, with no layout file. Its
 * view holder therefore just keeps that TextView, and binding sets the text from the row list.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Date picking parts. DateSelectActivity builds its year, month and day wheels from
 * {@link Builder.PickerAdapter} rows.
 */
public final class DateDialog {

    public static final class Builder {

        /**
         * One centred text row per entry, each 40dp high, for a picker wheel.
         */
        public static final class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

            private final Context mContext;
            /**
             * setData copies into this list, so later changes to the caller's list reach the
             * adapter only through another setData.
             */
            private final List<String> mData = new ArrayList<>();

            public PickerAdapter(Context context) {
                mContext = context;
            }

            /**
             * Replaces all rows.
             */
            public void setData(List<String> data) {
                mData.clear();
                // A null list leaves the adapter empty instead of failing.
                if (data != null) {
                    mData.addAll(data);
                }
                // A full refresh is needed because any or all rows may have changed.
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // The row height is 40dp in pixels, e.g. 120 px at density 3, and it is the same
                // for every row.
                int height = (int) (40 * mContext.getResources().getDisplayMetrics().density);
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return new ViewHolder(textView);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // position stays within mData because getItemCount reports its size.
                holder.mTextView.setText(mData.get(position));
            }

            public static final class ViewHolder extends RecyclerView.ViewHolder {
                final TextView mTextView;

                ViewHolder(TextView itemView) {
                    super(itemView);
                    mTextView = itemView;
                }
            }
        }
    }
}
