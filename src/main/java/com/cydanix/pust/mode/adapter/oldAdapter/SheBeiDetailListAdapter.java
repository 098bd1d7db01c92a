/*
 * Lists the devices a user has logged in on. Every row shows the account holder's name from the
 * constructor, plus the device's masked phone number, name, model, serial number and last login
 * time. Rows flagged as exceptions also show a marker and the device owner's masked phone and
 * name.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class SheBeiDetailListAdapter extends BaseQuickAdapter<EquipmentLoginControllerListDataBean.DataBean.EquipmentBean, BaseViewHolder> {

    /**
     * Shared by every row; an empty string shows 未实名认证 (not verified) in place of a name.
     */
    private String username;

    public SheBeiDetailListAdapter(int layoutId, List<EquipmentLoginControllerListDataBean.DataBean.EquipmentBean> datas, String username) {
        super(layoutId, datas);
        this.username = username;

    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentLoginControllerListDataBean.DataBean.EquipmentBean item) {
        if (username.length() != 0) {
            helper.setText(R.id.tv_name_shebei, "姓名:" + username);

        } else {
            helper.setText(R.id.tv_name_shebei, "姓名:" + "未实名认证");

        }

        helper.setText(R.id.tv_zhanghao_shebei, "账号：" + CommonTool.blurPhone(item.getUserPhone()));
        // Hidden up front so the ownership line appears only when the switch below turns it on for
        // isException "1".
        helper.getView(R.id.tv_shebeiguishu_shebei).setVisibility(View.GONE);

        // Value "1" shows the exception marker and the ownership line, and "1" is the only case
        // that fills in the ownership text. Value "2" hides both.
        switch (item.getIsException()) {
            case "1":
                helper.getView(R.id.tv_type_shebei).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_shebeiguishu_shebei, "设备归属：" + CommonTool.blurPhone(item.getEqumentUserPhone()) + "(" + item.getEqumentUserName() + ")");
                helper.getView(R.id.tv_shebeiguishu_shebei).setVisibility(View.VISIBLE);

                break;
            case "2":
                helper.getView(R.id.tv_type_shebei).setVisibility(View.GONE);
                helper.getView(R.id.tv_shebeiguishu_shebei).setVisibility(View.GONE);

                break;
        }


        helper.setText(R.id.tv_shebeimingcheng_shebei, "设备名称：" + item.getName());
        helper.setText(R.id.tv_shebeixinghao_shebei, "设备型号：" + item.getType());
        helper.setText(R.id.tv_shebeibianhao_shebei, "设备编号：" + item.getSerialNum());
        helper.setText(R.id.tv_shebeitime_shebei, "最近登陆时间：" + item.getUpdateTime());


    }
}
