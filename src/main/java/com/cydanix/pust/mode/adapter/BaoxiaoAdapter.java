/*
 * Renders each reimbursement detail as an editable card with amount, type and description fields,
 * and writes edits back into the bound item. Every bind records the card's three TipEditView
 * fields in map under the adapter position, so the owner can reach them through getMap. Amount
 * edits also fire the optional TextChangeCallback. The type field cannot take focus and is handed
 * to OnTipEditTextClickListener on every bind, so the owner decides how it gets filled.
 */
package com.cydanix.pust.mode.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.TipEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaoxiaoAdapter extends BaseQuickAdapter<WorkflowReimburseDetail, BaseViewHolder> {
    /**
     * Maps each adapter position to its money, type and description fields, in that order. A
     * rebind of a position replaces its entry, and nothing here ever removes an entry.
     */
    HashMap<Integer, List<TipEditView>> map = new HashMap<>();
    public OnTipEditTextClickListener tipEditListener;

    public TextChangeCallback getChangeCallback() {
        return mChangeCallback;
    }

    public void setOnTipEditTextClickListener(OnTipEditTextClickListener tel) {
        tipEditListener = tel;
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BaoxiaoAdapter setChangeCallback(TextChangeCallback changeCallback) {
        mChangeCallback = changeCallback;
        return this;
    }

    public BaoxiaoAdapter(List<WorkflowReimburseDetail> datas) {
        super(R.layout.item_baoxiao, datas);
    }


    public HashMap<Integer, List<TipEditView>> getMap() {
        return map;
    }

    public BaoxiaoAdapter setMap(HashMap<Integer, List<TipEditView>> map) {
        this.map = map;
        return this;
    }

    private TextChangeCallback mChangeCallback;

    @Override
    protected void convert(BaseViewHolder helper, final WorkflowReimburseDetail item) {
        // Card titles are numbered from 1, so position 0 shows (1) and position 2 shows (3). The
        // delete icon is hidden only on the first card. Taps on it go to the owner's child-click
        // listener.
        helper.setText(R.id.itemTitleTv, "报销明细" + "(" + (helper.getAdapterPosition() + 1) + ")");
        helper.setVisible(R.id.deleteIv, helper.getAdapterPosition() != 0);
        helper.addOnClickListener(R.id.deleteIv);

        TipEditView money = helper.itemView.findViewById(R.id.moneyEt);

        TipEditView type = helper.itemView.findViewById(R.id.typeEt);
        // The type field cannot take focus, so the keyboard never opens for it. The listener below
        // gets the raw EditText on each bind and can attach its own click handling to fill it in.
        type.getmEditView().setFocusable(false);
        if (item.getReimburseType() != null) {
            type.getmEditView().setText(item.getReimburseType().isEmpty() ? "" : item.getReimburseType());
        }
        if (tipEditListener != null) {
            tipEditListener.onItemClick(helper.getAdapterPosition(), item, type.getmEditView());
        }
        TipEditView desc = helper.itemView.findViewById(R.id.descEt);

        List<TipEditView> list = new ArrayList<>();
        list.add(money);
        list.add(type);
        list.add(desc);

        // This entry uses the current adapter position as its key, so after rows move, the entries
        // follow the latest bind and not the item.
        map.put(helper.getAdapterPosition(), list);

        // Rows are recycled, so the watcher from the previous bind is stored in the view's tag and
        // removed here first. Without this step, the old watcher would keep writing into the
        // previously bound item, and the setText calls below would fire it.
        if (money.getmEditView().getTag() instanceof TextWatcher) {
            money.getmEditView().removeTextChangedListener((TextWatcher) money.getmEditView().getTag());
        }
        // A stored amount is passed through CommonTool.min2Yuan before it is shown. A null amount
        // shows an empty field.
        if (item.getReimburseAmount() != null) {
            money.setText(CommonTool.min2Yuan(item.getReimburseAmount()));
        } else {
            money.setText("");
        }
        // The watcher is added only after the field has been filled, so filling the field on bind
        // neither writes back into the item nor fires the callback.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field clears the amount in the item.
                item.setReimburseAmount(TextUtils.isEmpty(s) ? null : s.toString());

                // This runs after the item is updated, so the callback already sees the new
                // amount, or null if the field was cleared.
                if (mChangeCallback != null) {
                    mChangeCallback.change();
                }
            }
        };

        money.getmEditView().addTextChangedListener(watcher);
        money.getmEditView().setTag(watcher);

        // The description field uses the same tag-based removal, so a recycled card writes only
        // into the item it currently shows.
        if (desc.getmEditView().getTag() instanceof TextWatcher) {
            desc.getmEditView().removeTextChangedListener((TextWatcher) desc.getmEditView().getTag());
        }
        desc.setText(item.getChargeDetails());
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is written back. Clearing the field leaves the item's
                // earlier description unchanged.
                if (!TextUtils.isEmpty(s)) {
                    item.setChargeDetails(s.toString());

                }
            }
        };
        desc.getmEditView().addTextChangedListener(watcher2);
        desc.getmEditView().setTag(watcher2);
    }

    /**
     * The owner implements this to react whenever any card's amount changes. It receives no
     * position or value, so it has to read the items itself.
     */
    public interface TextChangeCallback {
        void change();
    }

    /**
     * Called from convert on every bind, not from a click, with the position, the item and the
     * type field's EditText.
     */
    public interface OnTipEditTextClickListener {
        void onItemClick(int postion, WorkflowReimburseDetail mode, EditText editText);
    }
}
