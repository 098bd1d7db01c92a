/*
 * Feeds a list of PublicPersonInfoBean items to a GracePagerAdapter. instantiateItemView inflates
 * an empty item layout for a position, and bindItemView then fills that view from the item. Text
 * fields show an empty string in place of the literal text "null", and Glide loads the picture
 * into the round image view.
 */
package com.cydanix.pust.mode.bean;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lancewu.graceviewpager.GracePagerAdapter;
import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PagerAdapter extends GracePagerAdapter<PublicPersonInfoBean> {
    private Context mContext;

    public PagerAdapter(Context context, List<PublicPersonInfoBean> items) {
        super(items);
        this.mContext = context;
    }

    @Override
    protected View instantiateItemView(ViewGroup parent, PublicPersonInfoBean item, int position) {
        // Inflates with a null root, so no parent layout params are applied, and returns the view
        // unattached. The item and position are not used here, because filling the view happens in
        // bindItemView.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.public_info_preview_personinfo_item, null);
        return itemView;
    }

    @Override
    protected void bindItemView(View itemView, PublicPersonInfoBean item, int position, boolean isCurrentItem) {
        CircleImageView img = itemView.findViewById(R.id.img);
        TextView workInfoTv = itemView.findViewById(R.id.workInfoTv);
        TextView workTv = itemView.findViewById(R.id.workTv);
        TextView name = itemView.findViewById(R.id.name);
        TextView phone = itemView.findViewById(R.id.phone);
        // Lets the duty text scroll inside its TextView, so long text can be scrolled through.
        workInfoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Each of these four getters must return a non-null value, because equals is called on it
        // directly and a null would throw NullPointerException. The text "null" is shown as blank:
        // a userPost of "null" displays nothing.
        workInfoTv.setText(item.getUserObligation().equals("null") ? "" : item.getUserObligation());
        workTv.setText(item.getUserPost().equals("null") ? "" : item.getUserPost());
        name.setText(item.getUserName().equals("null") ? "" : item.getUserName());
        phone.setText(item.getUserPhone().equals("null") ? "" : item.getUserPhone());
        Glide.with(mContext).load(item.getUserPic()).into(img);
    }
}
