/*
 * Builds a settings menu whose three rows open the equipment, task-settings and send-management
 * screens. Each row first reads the current item id from UserKt. If none is set, it shows a
 * TipFinishDialog in an XPopup that neither the back key nor an outside tap can close, and it does
 * not navigate.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.view.activity.module.chaobiao.EnergyEquipmentActivity;
import com.cydanix.pust.view.activity.module.chaobiao.NewSendManagerActivity;
import com.cydanix.pust.view.activity.module.chaobiao.TaskSheZhiPageActivity;
import com.cydanix.pust.view.dialog.TipFinishDialog;
import com.lxj.xpopup.XPopup;

public class ChaobiaoNewSheZhiFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaobiao_she_zhilayout, container, false);

        // TextUtils.isEmpty treats both null and "" as missing, so either one blocks navigation
        // and shows the dialog.
        view.findViewById(R.id.ll_sb_chaobiao).setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(UserKt.getItemId())) {
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TipFinishDialog(getContext(), () -> {
                        }))
                        .show();
            } else {
                // startActivity with a class argument comes from BaseFragment, since the framework
                // Fragment has no such overload.
                startActivity(EnergyEquipmentActivity.class);
            }
        });

        // Same item-id guard as the row above, leading to the task-settings screen.
        view.findViewById(R.id.ll_taskshezhi_chaobiao).setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(UserKt.getItemId())) {
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TipFinishDialog(getContext(), () -> {
                        }))
                        .show();
            } else {
                startActivity(TaskSheZhiPageActivity.class);
            }
        });

        // Same guard again, leading to the send-management screen.
        view.findViewById(R.id.ll_fabujilv_chaobiao).setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(UserKt.getItemId())) {
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TipFinishDialog(getContext(), () -> {
                        }))
                        .show();
            } else {
                startActivity(NewSendManagerActivity.class);
            }
        });


        return view;
    }
}
