/*
 * Binds each TaskListBean to a numbered inspection-point row that shows its content text. Taps on
 * the delete control and on the content field go to the adapter's item-child click listener. The
 * nested TextSwitcher watcher is a separate path: after each text change, it casts the adapter's
 * context to SaveEditListener and reports the stored position with the new text.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;
import com.cydanix.pust.mode.bean.RequestBean.PositionEditBean;

import java.util.List;

public class InspectionPointEditListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {

    public InspectionPointEditListAdapter(int layoutResId, @Nullable List<TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean item) {
        try {
            // The number is 1-based, and the addition happens before the string is made, so layout
            // position 0 shows 1.
            helper.setText(R.id.tv_point_num,    helper.getLayoutPosition()+1+ "");
            // If the getter returns null, concatenating it with an empty string shows the text
            // null.
            helper.setText(R.id.et_xjnr,    item.getContentDes()+ "");
            helper.addOnClickListener(R.id.tv_point_del);
            helper.addOnClickListener(R.id.et_xjnr);
        } catch (Exception e) {
            Log.e(TAG, "convert: "+e );
        }

    }

    class TextSwitcher implements TextWatcher {
        private BaseViewHolder mHolder;
        private Integer pos;

        public TextSwitcher(BaseViewHolder holder, Integer pos) {
            this.mHolder = holder;
            this.pos = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The hosting context must implement SaveEditListener, or this cast throws
            // ClassCastException. The null check only guards the Editable.
            SaveEditListener listener = (SaveEditListener) mContext;
            if (s != null) {
                listener.SaveEdit(pos, s.toString());
            }
        }
    }


    public interface SaveEditListener {
        void SaveEdit(int pos, String inputExt);
    }


}
