/*
 * Binds person rows, each with a photo slot, four text fields and move, add and delete controls.
 * Typed text is not written back to the beans. Instead, each bind records the row's EditTexts
 * under its view holder, so the caller can read them by position through getEdits. Adding and
 * removing rows, picking a photo and picking a person are all passed to OnAddImgCallback, which
 * must be set before those views are clicked. Up and down moves are exposed as child clicks.
 */
package com.cydanix.pust.mode.adapter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.GsonTool;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.PublicPersonInfoBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicPersonInfoAdapter extends BaseQuickAdapter<PublicPersonInfoBean, BaseViewHolder> {

    public OnAddImgCallback getImgCallback() {
        return mImgCallback;
    }

    public PublicPersonInfoAdapter setImgCallback(OnAddImgCallback imgCallback) {
        mImgCallback = imgCallback;
        return this;
    }

    private OnAddImgCallback mImgCallback;
    /**
     * The four EditTexts of each view holder, looked up by the holder's current adapter position.
     */
    private final Map<BaseViewHolder, List<EditText>> holderEdits = new HashMap<>();

    public PublicPersonInfoAdapter(List<PublicPersonInfoBean> data) {
        super(R.layout.public_info_person_info_item, data);
    }

    /**
     * The list order is post, name, phone, duties. A position with no bound row gives null.
     */
    public List<EditText> getEdits(int position) {
        // Scans every holder bound so far and returns the first whose current adapter position
        // equals the argument.
        for (Map.Entry<BaseViewHolder, List<EditText>> entry : holderEdits.entrySet()) {
            if (entry.getKey().getAdapterPosition() == position) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicPersonInfoBean item) {

        // The first row gets the separator and the add button, and later rows get the delete
        // button.
        helper.setVisible(R.id.line4, helper.getAdapterPosition() == 0);
        helper.setGone(R.id.addTv, helper.getAdapterPosition() == 0);
        helper.setGone(R.id.deleteTv, helper.getAdapterPosition() != 0);
        // Each bind logs the position and the item as JSON at error level.
        Logger.e(helper.getAdapterPosition() + "___________" + GsonTool.toJson(item));
        // Up is disabled on the first row and down on the last. A disabled arrow gets the
        // no_enable color and no child-click registration. A single row is both first and last, so
        // both of its arrows are disabled.
        if (helper.getAdapterPosition() == 0) {
            if (getData().size() - 1 == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.upTv, mContext.getColor(R.color.no_enable));
                helper.setTextColor(R.id.downTv, mContext.getColor(R.color.no_enable));
            } else {
                helper.setTextColor(R.id.upTv, mContext.getColor(R.color.no_enable));
                helper.setTextColor(R.id.downTv, mContext.getColor(R.color.base_color));
                helper.addOnClickListener(R.id.downTv);
            }
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setTextColor(R.id.upTv, mContext.getColor(R.color.base_color));
            helper.setTextColor(R.id.downTv, mContext.getColor(R.color.no_enable));
            helper.addOnClickListener(R.id.upTv);
        } else {
            helper.setTextColor(R.id.upTv, mContext.getColor(R.color.base_color));
            helper.setTextColor(R.id.downTv, mContext.getColor(R.color.base_color));
            helper.addOnClickListener(R.id.upTv);
            helper.addOnClickListener(R.id.downTv);
        }

        ImageView addImg = helper.itemView.findViewById(R.id.addImg);

        // With a picture, the image loads and the delete icon shows. Otherwise the add placeholder
        // appears and delete is hidden.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            ImageLoaderUtil.getInstance().display(mContext, item.getUserPic(), addImg);
            helper.setGone(R.id.deleteIv, true);
        } else {
            addImg.setImageResource(R.drawable.add_img);
            helper.setGone(R.id.deleteIv, false);
        }

        // Clears the picture in the view and in the bean at once, so a later rebind also shows the
        // placeholder.
        helper.itemView.findViewById(R.id.deleteIv).setOnClickListener(v -> {
            helper.setGone(R.id.deleteIv, false);
            addImg.setImageResource(R.drawable.add_img);
            item.setUserPic("");
        });
        EditText post = helper.itemView.findViewById(R.id.workEt);
        EditText name = helper.itemView.findViewById(R.id.name);
        EditText phone = helper.itemView.findViewById(R.id.phoneEt);
        EditText work = helper.itemView.findViewById(R.id.workInfoEt);
        // A literal "null" shows as empty. The getters must return non-null, since equals is
        // called on them.
        post.setText(item.getUserPost().equals("null") ? "" : item.getUserPost());
        name.setText(item.getUserName().equals("null") ? "" : item.getUserName());
        phone.setText(item.getUserPhone().equals("null") ? "" : item.getUserPhone());
        work.setText(item.getUserObligation().equals("null") ? "" : item.getUserObligation());
        List<EditText> list = new ArrayList<>();
        list.add(post);
        list.add(name);
        list.add(phone);
        list.add(work);
        // The map is keyed by holder, so a recycled holder replaces its old entry and the map
        // grows only with the number of holders created.
        holderEdits.put(helper, list);

        helper.itemView.findViewById(R.id.addTv).setOnClickListener(v -> {
            mImgCallback.addItem();
        });
        helper.itemView.findViewById(R.id.deleteTv).setOnClickListener(v -> {
            mImgCallback.removeItem();
        });
        // Positions are read at click time, so a move or removal since binding does not send a
        // stale index.
        addImg.setOnClickListener(v -> mImgCallback.addImg(helper.getAdapterPosition()));
        helper.itemView.findViewById(R.id.selectIv).setOnClickListener(v -> mImgCallback.addPerson(helper.getAdapterPosition()));
    }

    public interface OnAddImgCallback {

        void addImg(int position);

        void addItem();

        void addPerson(int position);

        void removeItem();
    }
}
