/*
 * Binds each purchase line into an item_goods card with four TipEditView fields and writes edits
 * back into the bound item through TextWatchers. Each bind stores the card's fields in map under
 * its adapter position, so outside code can reach them through getMap, and hands the goods-name
 * EditText to tipEditListener. Before a watcher is added, the one kept in the EditText's tag by an
 * earlier bind is removed, and the text is set first, so filling a recycled view neither fires a
 * watcher nor writes into an older item. Amount edits also call mChangeCallback.
 */
package com.cydanix.pust.mode.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.apply.GoodsDetail;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.TipEditView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsDetail, BaseViewHolder> {

    /**
     * Gives quantities exactly two decimals, e.g. 2.5 becomes "2.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Maps a row position to its fields in the order name, specification, quantity, amount; a
     * position that is bound again replaces its entry.
     */
    HashMap<Integer, List<TipEditView>> map = new HashMap<>();

    /**
     * Called on every bind, not on a click, with the row's position, item and goods-name EditText.
     */
    public OnTipEditTextClickListener tipEditListener;

    public void setOnTipEditTextClickListener(OnTipEditTextClickListener tipEditListener) {
        this.tipEditListener = tipEditListener;
    }


    public interface OnTipEditTextClickListener {
        void onItemClick(int pos, GoodsDetail recyclerData, EditText itemView);
    }

    public GoodsAdapter(List<GoodsDetail> data) {
        super(R.layout.item_goods, data);
    }


    public interface TextChangeCallback {
        void change();
    }

    public TextChangeCallback getChangeCallback() {
        return mChangeCallback;
    }

    public GoodsAdapter setChangeCallback(TextChangeCallback mChangeCallback) {
        this.mChangeCallback = mChangeCallback;
        return this;
    }

    /**
     * Called after each amount edit, including clearing it; specification and quantity edits do
     * not call it.
     */
    private TextChangeCallback mChangeCallback;

    public HashMap<Integer, List<TipEditView>> getMap() {
        return map;
    }

    /**
     * Later binds write into the map given here.
     */
    public GoodsAdapter setMap(HashMap<Integer, List<TipEditView>> map) {
        this.map = map;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetail item) {
        // Rows are numbered from 1, so position 0 is titled 采购明细(1); only the first row has no
        // visible delete icon.
        holder.setText(R.id.itemTitleTv, "采购明细(" + (holder.getAdapterPosition() + 1) + ")");
        holder.setVisible(R.id.deleteIv, holder.getAdapterPosition() != 0);
        // Taps on the delete icon go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.deleteIv);
        TipEditView moneyView = holder.itemView.findViewById(R.id.moneyEt);
        TipEditView typeView = holder.itemView.findViewById(R.id.typeEt);
        TipEditView numView = holder.itemView.findViewById(R.id.numEt);
        TipEditView goodsNameView = holder.itemView.findViewById(R.id.goodsNameEt);
        // The name field takes no typing, so its text comes only from code.
        goodsNameView.getmEditView().setFocusable(false);
        List<TipEditView> temp = new ArrayList<>();
        temp.add(goodsNameView);
        temp.add(typeView);
        temp.add(numView);
        temp.add(moneyView);
        // Keyed by the adapter position at bind time.
        map.put(holder.getAdapterPosition(), temp);
        if (item.getGoodsName() != null) {
            goodsNameView.getmEditView().setText(item.getGoodsName().isEmpty() ? "" : item.getGoodsName());
        }
        if (tipEditListener != null) {
            tipEditListener.onItemClick(holder.getAdapterPosition(), item, goodsNameView.getmEditView());
        }
        // Finds the watcher from an earlier bind in the tag and removes it; otherwise setting the
        // text would fire it and it would keep writing into its old item.
        if (moneyView.getmEditView().getTag() instanceof TextWatcher) {
            moneyView.getmEditView().removeTextChangedListener((TextWatcher) moneyView.getmEditView().getTag());
        }
        // A stored amount is shown after CommonTool.min2Yuan; a null amount shows as empty.
        if (item.getReimburseAmount() != null) {
            moneyView.setText(CommonTool.min2Yuan(item.getReimburseAmount()));
        } else {
            moneyView.setText("");
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field clears the amount in the item.
                item.setReimburseAmount(TextUtils.isEmpty(s) ? null : s.toString());
                if (mChangeCallback != null) {
                    mChangeCallback.change();
                }
            }
        };
        // Added after the text is set so filling the field is not taken as an edit, and kept in
        // the tag so the next bind can remove it.
        moneyView.getmEditView().addTextChangedListener(watcher);
        moneyView.getmEditView().setTag(watcher);
        if (typeView.getmEditView().getTag() instanceof TextWatcher) {
            typeView.getmEditView().removeTextChangedListener((TextWatcher) typeView.getmEditView().getTag());
        }
        typeView.setText(item.getGoodsSpecification());
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field keeps the item's last non-empty specification.
                if (!TextUtils.isEmpty(s)) {
                    item.setGoodsSpecification(s.toString());
                }
            }
        };
        typeView.getmEditView().addTextChangedListener(watcher1);
        typeView.getmEditView().setTag(watcher1);

        if (numView.getmEditView().getTag() instanceof TextWatcher) {
            numView.getmEditView().removeTextChangedListener((TextWatcher) numView.getmEditView().getTag());
        }
        numView.setText(item.getGoodsNum());
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A lone "." would make Double.valueOf throw, so it gets a toast and is not
                    // stored.
                    if (s.toString().equals(".")) {
                        ToastUtils.show("不能先输小数点");
                        return;
                    }
                    // Stored with two decimals while the field keeps what was typed, e.g. typing
                    // "2.5" stores "2.50".
                    item.setGoodsNum(df.format(Double.valueOf(s.toString())));
                }
            }
        };
        numView.getmEditView().addTextChangedListener(watcher2);
        numView.getmEditView().setTag(watcher2);

    }
}
