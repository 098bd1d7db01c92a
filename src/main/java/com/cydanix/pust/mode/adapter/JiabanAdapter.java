/*
 * Binds overtime-entry rows: each row shows a date and an editable hour field whose text is
 * checked as it changes and written back into that row's item. Each row's watcher is kept as a
 * view tag so a recycled row can drop the watcher of its previous item before new text is set;
 * otherwise setting the text would write into the old item. After an accepted or cleared change
 * the optional callback receives the row's adapter position.
 */
package com.cydanix.pust.mode.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.apply.JiaBanDetail;

import java.util.List;

public class JiabanAdapter extends BaseQuickAdapter<JiaBanDetail, BaseViewHolder> {

    public TextChangeCallback getChangeCallback() {
        return mChangeCallback;
    }

    /**
     * Returns the adapter so it can be chained after construction; passing null stops
     * notifications.
     */
    public JiabanAdapter setChangeCallback(TextChangeCallback changeCallback) {
        this.mChangeCallback = changeCallback;
        return this;
    }

    private TextChangeCallback mChangeCallback;

    public JiabanAdapter(List<JiaBanDetail> data) {
        super(R.layout.item_jiaban,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JiaBanDetail item) {

        helper.setText(R.id.tvDate, item.getDate());

        final EditText nameEt = ((EditText)helper.getView(R.id.etTime));
        Object oldWatcher = nameEt.getTag(R.id.etTime);
        if (oldWatcher instanceof TextWatcher) {
            nameEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set while no watcher is attached, so binding itself neither checks the value
        // nor fires the callback.
        nameEt.setText(item.getHour());

        // A new watcher is added on every bind, after the previous one is removed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){

                    String et = s.toString();


                    // More than three characters is rejected, so "7.5" passes but "12.5" clears
                    // the field.
                    if (et.length()>3){

                        Toast.makeText(mContext ,"保留1位小数", Toast.LENGTH_SHORT).show();
                        // Clearing the field re-enters this watcher with empty text, which sets
                        // the hour to "" and notifies the callback; this outer pass then returns.
                        nameEt.setText("");
                        return;
                    }

                    if(et.startsWith(".")){

                        Toast.makeText(mContext , "输入值不能以点开头", Toast.LENGTH_SHORT).show();
                        nameEt.setText("");
                        return;
                    }

                    // A trailing dot is kept while typing but returns early, so the item keeps its
                    // last hour, e.g. after "7." it still holds "7".
                    if(et.endsWith(".")){

                        Toast.makeText(mContext , "输入值不能以点结尾", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    float value = Float.parseFloat(et);

                    // On a rest day the value is capped at getNoWorkHour; a larger value is
                    // replaced by the cap, and that text change re-enters this watcher, which
                    // stores the cap again.
                    if(item.isRest()){//是否是正常休息日
                        if(value<=item.getNoWorkHour()){
                            item.setHour(s.toString());
                        }else{
                            item.setHour(String.valueOf(item.getNoWorkHour()));
                            nameEt.setText(String.valueOf(item.getNoWorkHour()));
                        }
                    }else{//工作日

                        // Work days accept 0.5 to 24 inclusive; anything outside is cleared with a
                        // message.
                        if(!(value>=0.5&&value<=24)){
                            if(value>24){
                                Toast.makeText(mContext , "输入值不能大于24", Toast.LENGTH_SHORT).show();
                                nameEt.setText("");

                                return;
                            }

                            if(value<0.5){
                                Toast.makeText(mContext , "最小0.5", Toast.LENGTH_SHORT).show();
                                nameEt.setText("");
                                return;
                            }

                        }else{
                            item.setHour(s.toString());
                        }
                    }

                }else{
                    item.setHour("");
                }

                if(null!=mChangeCallback){
                    mChangeCallback.change(helper.getAdapterPosition());
                }
            }
        };
        nameEt.addTextChangedListener(watcher);
        nameEt.setTag(R.id.etTime, watcher);


    }

    public interface TextChangeCallback{
        void change(int position);
    }
}
