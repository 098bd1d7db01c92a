/*
 * Binds each WorkflowArticleDetail row into the item_wuping layout with a numbered title and a
 * delete icon that appears from the second row on. Each bind stores the row's name and number
 * TipEditViews in map under the row's adapter position, so the host can read them through getMap.
 * The name field is made non-focusable, and its EditText is handed to tipEditListener. Edits to
 * the number field are written back to the item, formatted to two decimals. The TextWatcher for
 * that field is kept in the view's tag so a recycled view can detach the watcher it got for its
 * previous row.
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
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail;
import com.cydanix.pust.view.widget.TipEditView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WupinAdapter extends BaseQuickAdapter<WorkflowArticleDetail, BaseViewHolder> {




    /**
     * Keyed by the adapter position at bind time; rebinding a position overwrites its entry, and
     * binding only adds or overwrites entries, never removes them.
     */
    HashMap<Integer, List<TipEditView>> map = new HashMap<>();



    public HashMap<Integer, List<TipEditView>> getMap() {
        return map;
    }


    public OnTipEditTextClickListener tipEditListener;

    public void setOnTipEditTextClickListener(OnTipEditTextClickListener listener) {
        this.tipEditListener = listener;
    }


    /**
     * Replaces the whole map and returns this for chaining; later binds write into the map passed
     * here.
     */
    public WupinAdapter setMap(HashMap<Integer, List<TipEditView>> map) {
        this.map = map;
        return this;
    }




    /**
     * Always gives two decimal places, e.g. 3 becomes "3.00" and 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    public WupinAdapter(List<WorkflowArticleDetail> data) {
        super(R.layout.item_wuping, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkflowArticleDetail item) {

        // Positions count from 0, so the row at position 0 is titled "(1)".
        helper.setText(R.id.itemTitleTv, "物品明细(" + (helper.getAdapterPosition() + 1) + ")");
        helper.setVisible(R.id.deleteIv, helper.getAdapterPosition() != 0);


        TipEditView wupinMingchengEv = helper.itemView.findViewById(R.id.wupinMingchengEv);
        TipEditView numberEt = helper.itemView.findViewById(R.id.numberEt);

        ArrayList<TipEditView> tipEditViews = new ArrayList<>();
        tipEditViews.add(wupinMingchengEv);
        tipEditViews.add(numberEt);
        map.put(helper.getAdapterPosition(), tipEditViews);


        // Taps on deleteIv reach the host through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.deleteIv);

        // Non-focusable, so the keyboard cannot edit the name directly; its EditText is passed to
        // tipEditListener below.
        wupinMingchengEv.getmEditView().setFocusable(false);

        if (item.getArticleName() != null) {
            wupinMingchengEv.getmEditView().setText(item.getArticleName().isEmpty()?"":item.getArticleName());
        }
        // Runs on every bind, not on a tap, so the listener is called again each time the row is
        // rebound.
        if (null != tipEditListener) {
            tipEditListener.onItemClick(helper.getAdapterPosition(), item, wupinMingchengEv.getmEditView());
        }

        // Drop the watcher left over from a recycled view before setting the new text
        if (numberEt.getmEditView().getTag() instanceof TextWatcher) {
            numberEt.getmEditView().removeTextChangedListener((TextWatcher) numberEt.getmEditView().getTag());
        }

        // The text is set while no watcher is attached, so loading the stored value does not
        // trigger a write-back into the item.
        numberEt.setText(item.getArticleNumber());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the item's number unchanged, and a lone "." only shows a
                // toast. Any other text is parsed and stored formatted, e.g. "7.5" is stored as
                // "7.50".
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().equals(".")) {
                        ToastUtils.show("不能先输小数点");
                    }else {
                        item.setArticleNumber(df.format(Double.valueOf(s.toString())));
                    }
                }
            }
        };
        numberEt.getmEditView().addTextChangedListener(textWatcher);
        // The tag lets the next bind of this view find and remove this watcher before the view
        // shows another item.
        numberEt.getmEditView().setTag(textWatcher);

    }


    /**
     * The callback receives the row position, its item and the name EditText each time a row is
     * bound.
     */
    public interface OnTipEditTextClickListener {

        void onItemClick(int position, WorkflowArticleDetail item, EditText editText);
    }
}
