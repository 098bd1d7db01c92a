/*
 * Builds the popup view for a Baidu map marker: each call inflates custom_info_window and shows
 * the text given at construction, whatever marker is passed; getInfoContents returns null.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.cydanix.pust.R;

/**
 * 自定义INFOWINDOW
 */

public class MyInfoWindowAdapter {
    private Context mContext;
    private String mContent;
    public MyInfoWindowAdapter(Context context, String content) {
        mContext = context;
        mContent = content;
    }

    public View getInfoWindow(Marker marker) {
        // Inflated with no parent, so each call yields a new detached view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_info_window, null);
        TextView label = view.findViewById(R.id.contextTv);
        label.setText(mContent);
        return view;
    }

    public View getInfoContents(Marker marker) {
        return null;
    }
}
