/*
 * Fills one row per recipient of a notice with the phone, the name, the room code and the read
 * time. When the name is empty it shows a fixed placeholder instead. Two flags passed to the
 * constructor decide, for every row alike, whether the room row and the read-time row are kept, so
 * one adapter instance serves a single display mode.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NoticeLiuBean;

import java.util.List;

public class LiuLangJilvListAdapter extends BaseQuickAdapter<NoticeLiuBean.DataBean.ExternalBean.InternalBean, BaseViewHolder> {
    private boolean mIsInterior = false;
    private String readState = "";

    public LiuLangJilvListAdapter(int layoutResId, List<NoticeLiuBean.DataBean.ExternalBean.InternalBean> data, boolean mIsInterior, String readState) {
        super(layoutResId, data);
        // The flags are fixed for the adapter's lifetime, and readState must be non-null because
        // convert calls equals on it.
        this.mIsInterior = mIsInterior;
        this.readState = readState;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeLiuBean.DataBean.ExternalBean.InternalBean item) {
        helper.setText(R.id.tv_phone_ll, "" + item.getPhone());
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name_ll, "" + item.getName());
        } else {
            helper.setText(R.id.tv_name_ll, "(该用户暂未实名认证)");
        }
        //隐藏
        helper.setGone(R.id.rl_RoomId,!mIsInterior);
        // In this library setGone shows the view when the flag is true, so the room row appears
        // only in interior mode and the read-time row only when readState is "1".
        helper.setGone(R.id.rl_LookTime,readState.equals("1"));
        // A null or empty room code or read time becomes "", so the view never shows the text
        // "null".
        helper.setText(R.id.tvRoomId_ll,!TextUtils.isEmpty(item.getRoomCode())? item.getRoomCode():"");
        helper.setText(R.id.tvLookTime_ll,!TextUtils.isEmpty(item.getReadTime())? item.getReadTime():"");
    }
}
