/*
 * Binds an editable list of name and phone pairs. In edit mode each field's TextWatcher writes
 * into the bean and also into map1 or map2, keyed by adapter position. On bind, any non-empty
 * cached text for that position replaces the bean's value. Deleting a row keeps those caches
 * aligned by shifting every later key down one. Watchers are stored in keyed view tags and removed
 * before setText, so text set for a new item never reaches an earlier item's watcher.
 */
package com.cydanix.pust.mode.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.PublicPhoneBean;

import java.util.HashMap;
import java.util.List;

public class PublicPhoneAdapter extends BaseQuickAdapter<PublicPhoneBean, BaseViewHolder> {

    private boolean mIsPreView;

    public PublicPhoneAdapter(List<PublicPhoneBean> data, boolean isPreView) {
        super(R.layout.public_info_phone_item, data);
        mIsPreView = isPreView;
    }
    // Edited name and phone text, keyed by adapter position
    HashMap map1 = new HashMap<>();
    /**
     * These raw HashMaps hold Integer keys and String values, and shiftAfterRemove and the casts
     * rely on that.
     */
    HashMap map2 = new HashMap<>();
    @Override
    protected void convert(BaseViewHolder helper, PublicPhoneBean item) {
        helper.setGone(R.id.publicEditLl,!mIsPreView);
        EditText name = helper.itemView.findViewById(R.id.name);
        EditText phone = helper.itemView.findViewById(R.id.phoneEt);
        Object oldNameWatcher = name.getTag(R.id.name);
        if (oldNameWatcher instanceof TextWatcher) {
            name.removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        Object oldPhoneWatcher = phone.getTag(R.id.phoneEt);
        if (oldPhoneWatcher instanceof TextWatcher) {
            phone.removeTextChangedListener((TextWatcher) oldPhoneWatcher);
        }
        // A stored literal "null" is shown as empty, and each getter must return non-null for
        // equals to be called.
        name.setText(item.getPhoneName().equals("null") ? "" : item.getPhoneName());
        phone.setText(item.getPhone().equals("null") ? "" : item.getPhone());
        // In preview no watcher is added, so the fields show the bean values and nothing is
        // cached.
        if (mIsPreView) {
            name.setFocusable(false);
            phone.setFocusable(false);
        } else {
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setPhoneName(s.toString());
                    map1.put(helper.getAdapterPosition(),s.toString());

                }
            };
            name.setTag(R.id.name, nameWatcher);
            name.addTextChangedListener(nameWatcher);
            TextWatcher phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setPhone(s.toString());
                    map2.put(helper.getAdapterPosition(),s.toString());
                }
            };
            phone.setTag(R.id.phoneEt, phoneWatcher);
            phone.addTextChangedListener(phoneWatcher);
            // These setText calls run with the new watchers attached, so they also write the
            // cached text back into the bean and the map.
            if (!TextUtils.isEmpty((String) map1.get(helper.getAdapterPosition()))){
                name.setText((String) map1.get(helper.getAdapterPosition()));
            }
            if (!TextUtils.isEmpty((String) map2.get(helper.getAdapterPosition()))){
                phone.setText((String) map2.get(helper.getAdapterPosition()));
            }
        }
        helper.setVisible(R.id.line4, helper.getAdapterPosition() == 0);
        // setVisible hides with INVISIBLE, so a hidden button keeps its space in the row.
        helper.setVisible(R.id.addTv, helper.getAdapterPosition() == 0);
        helper.setVisible(R.id.deleteTv, helper.getAdapterPosition() != 0);

        helper.itemView.findViewById(R.id.addTv).setOnClickListener(v -> {
            PublicPhoneBean byMap = new PublicPhoneBean();
            addData(byMap);
        });
        helper.itemView.findViewById(R.id.deleteTv).setOnClickListener(v -> {
            // The position is read once at click time and reused for the removal and both cache
            // shifts.
            int removed = helper.getAdapterPosition();
            remove(removed);
            shiftAfterRemove(map1, removed);
            shiftAfterRemove(map2, removed);
        });
    }

    /**
     * Keys below the removed position stay, the removed key is dropped and higher keys move down
     * one. With removed 1, keys {0,1,2,3} become {0,1,2}: old 2 moves to 1 and old 3 moves to 2.
     */
    private void shiftAfterRemove(HashMap map, int removed) {
        HashMap shifted = new HashMap<>();
        for (Object key : map.keySet()) {
            int p = (Integer) key;
            if (p < removed) {
                shifted.put(p, map.get(key));
            } else if (p > removed) {
                shifted.put(p - 1, map.get(key));
            }
        }
        map.clear();
        map.putAll(shifted);
    }
}
