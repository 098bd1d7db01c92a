/*
 * Binds a list of strings to rows of the given layout. The constructor hands the list to the base
 * adapter and also keeps the same reference in stringList.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> stringList;

    public SearchPeopleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        stringList = data;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


}
