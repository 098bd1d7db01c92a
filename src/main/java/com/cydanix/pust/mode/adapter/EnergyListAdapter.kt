/*
 * Binds each energy device to an item_energy_list_item row and opens a DeviceSettingDialog from
 * its edit icon. The caller registers an OnItemCLick with setOnItemCLick, and when a dialog option
 * is picked the adapter maps the option index to one of that interface's callbacks, passing the
 * row's current adapter position. The listener is read only when an option is chosen, so it can be
 * registered after rows are bound, and with none registered the picks are ignored.
 */
package com.cydanix.pust.mode.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentListDataBean
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.DeviceSettingDialog
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 能耗管理适配器
 */
class EnergyListAdapter(data: List<EquipmentListDataBean.DataBean>?): BaseQuickAdapter<EquipmentListDataBean.DataBean, BaseViewHolder>(R.layout.item_energy_list_item,data) {

    fun setOnItemCLick(onItemCLick: OnItemCLick) {
        this.mOnItemCLick = onItemCLick
    }

    private var mOnItemCLick:OnItemCLick?=null

    override fun convert(helper: BaseViewHolder?, item: EquipmentListDataBean.DataBean?) {
        //设备名称，超过10个字截断
        if (item!!.equipmentName.length > 10) {
            // Names longer than 10 characters are cut: a 12-character name shows its first 10
            // characters followed by "...", while a name of exactly 10 shows whole.
            helper?.setText(R.id.tvName, item.equipmentName.substring(0, 10) + "...")
        } else {
            helper?.setText(R.id.tvName, item!!.equipmentName)
        }
        //设备状态图片
        helper?.setGone(R.id.llBlockUp, item.equipmentState != 1)
        //点击弹出设备操作选项
        if (helper != null) {
            // A fresh click listener is set on every bind, replacing the one from the row's
            // previous item, so the dialog always gets this item's state and template flag.
            val currentClassView = helper.getView<ImageView>(R.id.icon_edit)
            currentClassView?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    showCustomDialog(
                        mContext,
                        DeviceSettingDialog(
                            mContext,
                            item?.equipmentState!!,
                            item.isBindingTemplate,
                            object: OnSelectListener {
                                override fun onSelect(position: Int, text: String?) {
                                    if (mOnItemCLick != null) {
                                        //获取点击的position
                                        val index = helper.adapterPosition
                                        // The position is read when the option is picked, not at
                                        // bind time, so it reflects rows moved since binding;
                                        // option 2 toggles, calling stop when equipmentState is 1
                                        // and start otherwise.
                                        when (position) {
                                            0 -> mOnItemCLick!!.onClickEdit(index)
                                            1 -> mOnItemCLick!!.onClickDetail(index)
                                            2 -> if (item.equipmentState == 1) {
                                                mOnItemCLick!!.onClickStop(index)
                                            } else {
                                                mOnItemCLick!!.onClickStart(index)
                                            }

                                            3 -> mOnItemCLick!!.onClickUpdate(index)
                                            4 -> mOnItemCLick!!.onClickDelete(index)
                                        }
                                    }
                                }

                            }
                        )
                    )
                }
            })
        }
    }

    //点击状态的接口
    interface OnItemCLick {
        //点击编辑
        fun onClickEdit(position: Int)

        //点击详情
        fun onClickDetail(position: Int)

        //点击启用
        fun onClickStart(position: Int)

        //点击停用
        fun onClickStop(position: Int)

        //点击更换
        fun onClickUpdate(position: Int)

        //点击删除
        fun onClickDelete(position: Int)
    }
}
