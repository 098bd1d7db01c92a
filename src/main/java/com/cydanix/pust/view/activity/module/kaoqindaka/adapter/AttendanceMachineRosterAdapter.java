/*
 * Shows each Parameter as a row with a numbered label, an editable value and a delete button
 * reported through child-click handling, while a per-row watcher copies non-empty edits into the
 * item.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.Parameter;
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail;

import java.util.List;

public class AttendanceMachineRosterAdapter extends BaseQuickAdapter<Parameter, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds the EditText of the row bound most recently.
     */
    private EditText codeEt;


    public AttendanceMachineRosterAdapter(List<Parameter> data) {
        super(R.layout.item_list_add, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Parameter item) {
        holder.addOnClickListener(R.id.iv_delete);
        TextView textView = holder.itemView.findViewById(R.id.tv_pam);
        // The label uses the one-based position, so position 0 shows 参数1.
        textView.setText("参数"+(holder.getLayoutPosition()+1));
        codeEt = (EditText) holder.itemView.findViewById(R.id.tv_code);
        // 移除复用视图上之前绑定的监听
        if (codeEt.getTag() instanceof TextWatcher) {
            codeEt.removeTextChangedListener((TextWatcher) codeEt.getTag());
        }
        if (item != null) {
            // The text is set before the new watcher is attached, so filling the field does not
            // write back into the item.
            codeEt.setText(item.getParameterValue());
        }else {
            codeEt.setText("");
        }
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text is not copied, so emptying the field keeps the item's previous
                // value.
                if (!TextUtils.isEmpty(s)) {
                    item.setParameterValue(s.toString());
                }
            }

        };
        codeEt.addTextChangedListener(watcher);
        // Storing the watcher in the tag lets the next bind of this recycled view detach it, so
        // edits stop reaching the earlier item.
        codeEt.setTag(watcher);

    }
    /**
     * Focuses the EditText held in codeEt, which belongs to the last row bound.
     */
    public void setText(String code) {
            codeEt.setFocusable(true);
            codeEt.setFocusable(true);
            codeEt.setFocusableInTouchMode(true);
            codeEt.requestFocus();
    }

    // 按钮点击事件对应的接口
    public interface OnTipEditTextClickListener {
        void onItemClick(int position, WorkflowReimburseDetail item, EditText view);
    }
}
