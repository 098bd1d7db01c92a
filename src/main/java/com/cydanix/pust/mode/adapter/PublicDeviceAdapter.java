/*
 * Binds an editable list of device entries, each with four text fields and a nested list of
 * name/value parameters shown by ParamsAdapter. Text typed into any field is written straight back
 * into the bound bean by a TextWatcher, so the data list itself holds the edits. Each EditText
 * keeps its current watcher in its view tag. dropWatcher must run before the field's setText and
 * keepWatcher after it; otherwise the text set for a new item would be written into the bean that
 * a recycled view was bound to before. In preview mode the edit controls are hidden and the fields
 * lose focus.
 */
package com.cydanix.pust.mode.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.PublicDeviceBean;

import java.util.List;

public class PublicDeviceAdapter extends BaseQuickAdapter<PublicDeviceBean, BaseViewHolder> {
    private boolean mIsPreView;

    public PublicDeviceAdapter(List<PublicDeviceBean> data, boolean isPreView) {
        super(R.layout.public_info_device_item, data);
        mIsPreView = isPreView;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicDeviceBean item) {
        // Only the first row shows the separator and the add button, and every other row shows
        // delete instead. setVisible hides with INVISIBLE, while setGone hides with GONE.
        helper.setVisible(R.id.line4, helper.getAdapterPosition() == 0);
        helper.setGone(R.id.addTv, helper.getAdapterPosition() == 0);
        helper.setGone(R.id.deleteTv, helper.getAdapterPosition() != 0);
        // The edit controls appear only when not previewing.
        helper.setGone(R.id.publicEditLl, !mIsPreView);
        helper.setGone(R.id.addParamsTv, !mIsPreView);
        RecyclerView paramsRecyclerView = helper.itemView.findViewById(R.id.paramsRecyclerView);
        paramsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter wraps the bean's own parameter list, so rows added to that list below
        // show up after the insert notification.
        ParamsAdapter paramsAdapter = new ParamsAdapter(item.getPublicityFacilityFleldList(), mIsPreView);
        paramsRecyclerView.setAdapter(paramsAdapter);

        helper.itemView.findViewById(R.id.addParamsTv).setOnClickListener(v -> {
            PublicDeviceBean.ParamsMode mode = new PublicDeviceBean.ParamsMode();
            List<PublicDeviceBean.ParamsMode> lists = item.getPublicityFacilityFleldList();
            // The new parameter is appended, so its index is size - 1 after the add.
            lists.add(mode);
            paramsAdapter.notifyItemInserted(lists.size() - 1);
        });

        helper.itemView.findViewById(R.id.addTv).setOnClickListener(v -> {
            // Appends a blank device at the end of the list, and addData notifies the adapter.
            addData(new PublicDeviceBean());
        });
        helper.itemView.findViewById(R.id.deleteTv).setOnClickListener(v -> {
            // The position is read at click time, so the device whose button was pressed is removed.
            remove(helper.getAdapterPosition() - getHeaderLayoutCount());
        });
        EditText name = helper.itemView.findViewById(R.id.name);
        EditText location = helper.itemView.findViewById(R.id.locationEt);
        EditText unit = helper.itemView.findViewById(R.id.unitEt);
        EditText phone = helper.itemView.findViewById(R.id.phoneEt);
        if (mIsPreView) {
            name.setFocusable(false);
            phone.setFocusable(false);
            location.setFocusable(false);
            unit.setFocusable(false);
        }

        editListener(name, item, 1);
        editListener(location, item, 2);
        editListener(unit, item, 3);
        editListener(phone, item, 4);
    }

    /**
     * Binds one field chosen by a: 1 is the facility name, 2 the facility description (the
     * location field), 3 the maintenance value (the unit field) and 4 the facility phone. The same
     * code picks the setter inside the watcher.
     */
    private void editListener(EditText editText, PublicDeviceBean item, int a) {
        dropWatcher(editText);
        switch (a) {
            case 1:
                // A stored literal "null" is shown as empty. The getter must return non-null,
                // because equals is called on its result.
                editText.setText(item.getFacilityName().equals("null") ? "" : item.getFacilityName());
                break;
            case 2:
                editText.setText(item.getFacilityDes().equals("null") ? "" : item.getFacilityDes());
                break;
            case 3:
                editText.setText(item.getMaintenance().equals("null") ? "" : item.getMaintenance());
                break;
            case 4:
                editText.setText(item.getFacilityPhone().equals("null") ? "" : item.getFacilityPhone());
                break;
            default:
                break;
        }

        keepWatcher(editText, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change overwrites the field in item, the bean captured when this watcher
                // was created.
                switch (a) {
                    case 1:
                        item.setFacilityName(s.toString());
                        break;
                    case 2:
                        item.setFacilityDes(s.toString());
                        break;
                    case 3:
                        item.setMaintenance(s.toString());
                        break;
                    case 4:
                        item.setFacilityPhone(s.toString());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Removes the watcher held in the view's plain tag, if there is one. A tag holding any other
     * object is left in place.
     */
    private static void dropWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Adding the watcher and tagging it together lets the next bind of this view find and remove
     * exactly this watcher.
     */
    private static void keepWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Binds one device's name/value parameters. Edits are written back into each ParamsMode, using
     * the same drop, setText, keep order as the outer adapter.
     */
    static class ParamsAdapter extends BaseQuickAdapter<PublicDeviceBean.ParamsMode, BaseViewHolder> {


        private boolean mIsPreView;

        ParamsAdapter(List<PublicDeviceBean.ParamsMode> data, boolean isPreView) {
            super(R.layout.public_info_device_params_item, data);
            mIsPreView = isPreView;
        }

        @Override
        protected void convert(BaseViewHolder helper, PublicDeviceBean.ParamsMode item) {
            EditText key = helper.itemView.findViewById(R.id.keyEt);
            EditText value = helper.itemView.findViewById(R.id.valueEt);
            helper.setGone(R.id.deleteTv, !mIsPreView);
            if (mIsPreView) {
                key.setFocusable(false);
                value.setFocusable(false);
            }

            helper.itemView.findViewById(R.id.deleteTv).setOnClickListener(v -> {
                // The position is read at click time. Unlike the outer delete, no header count is
                // subtracted.
                remove(helper.getAdapterPosition());
            });

            // Both watchers are dropped before setText, so the incoming values are not written
            // into the parameter this view was bound to before.
            dropWatcher(key);
            dropWatcher(value);
            key.setText(item.getFleldName());
            value.setText(item.getFleldValue());

            keepWatcher(key, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setFleldName(s.toString());
                }
            });

            keepWatcher(value, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setFleldValue(s.toString());
                }
            });
        }
    }


}
