/*
 * Binds family-member rows (name, phone, relation) to item_family views, in one of two modes
 * chosen by isEdit. When isEdit is true the text fields are locked, and missing values show the
 * placeholder "无". The relation id is turned into a name by searching familyList, so familyList
 * must be filled before rows bind. When isEdit is false, edits are written straight back into the
 * bound item through TextWatchers and a wheel picker. Each watcher is stored as a view tag so a
 * recycled view can drop the previous row's watcher before new text is set.
 */
package com.cydanix.pust.mode.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.bean.FcTypeBean

class FamilyAdapter(data: List<CompleteUserInfoBean.FamilyListBean>?,val isEdit:Boolean)
    :BaseQuickAdapter<CompleteUserInfoBean.FamilyListBean,BaseViewHolder>(R.layout.item_family,data){
    var familyList:MutableList<FcTypeBean.DataEntity> = mutableListOf()

    override fun convert(helper: BaseViewHolder, item: CompleteUserInfoBean.FamilyListBean) {
        // BaseQuickAdapter.setGone shows the view when passed true, so the delete area is hidden
        // on the first row and shown on every other row.
        helper.setGone(R.id.rl_delete,helper.adapterPosition!=0)
        // Taps on the delete icon go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.imgDelete)
        if (isEdit){
            helper.getView<EditText>(R.id.etName).isEnabled = false
            helper.getView<EditText>(R.id.etName).isFocusable = false
            helper.getView<EditText>(R.id.etCardNamePhone).isFocusable = false
            helper.getView<EditText>(R.id.etCardNamePhone).isFocusable = false
            if (item.name.isNullOrEmpty()){
                helper.getView<EditText>(R.id.etName).setText("无")
            }else{
                helper.getView<EditText>(R.id.etName).setText(item.name)
            }
            if (item.phone.isNullOrEmpty()){
                helper.getView<EditText>(R.id.etCardNamePhone).setText("无")
            }else{
                helper.getView<EditText>(R.id.etCardNamePhone).setText(item.phone)
            }
            if (item.familyRelationDicId.isNullOrEmpty()){
                helper.getView<TextView>(R.id.tvSelectRelation).setText("无")
            }else{
                // Every matching entry sets the text, so the last match wins.
                for (chirden in  familyList){
                    if (chirden.id==item.familyRelationDicId){
                        helper.getView<TextView>(R.id.tvSelectRelation).setText(chirden.name)
                    }
                }
            }
        }else{
            helper.getView<EditText>(R.id.etName).isEnabled = true
            helper.getView<EditText>(R.id.etName).isFocusable = true
            helper.getView<EditText>(R.id.etCardNamePhone).isFocusable = true
            helper.getView<EditText>(R.id.etCardNamePhone).isFocusable = true
            val etName = helper.getView<EditText>(R.id.etName)
            (etName.getTag(R.id.etName) as? TextWatcher)?.let { etName.removeTextChangedListener(it) }
            etName.setText(item.name)
            val nameWatcher = object :TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    item.name = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            }
            etName.addTextChangedListener(nameWatcher)
            // Keeping the watcher under the view's own id lets the next bind find and remove it.
            etName.setTag(R.id.etName, nameWatcher)
            val tvRelation = helper.getView<TextView>(R.id.tvSelectRelation)
            // Saves the view's initial text once, on its first bind, as the fallback label for
            // rows with no matching relation.
            if (tvRelation.getTag(R.id.tvSelectRelation) == null) tvRelation.setTag(R.id.tvSelectRelation, tvRelation.text)
            // Picks the name of the last familyList entry whose id matches; if the id is null or
            // absent from the list, the saved initial text is restored instead.
            tvRelation.text = familyList.lastOrNull { it.id == item.familyRelationDicId }?.name
                ?: tvRelation.getTag(R.id.tvSelectRelation) as CharSequence
            helper.getView<TextView>(R.id.tvSelectRelation).setOnClickListener {
                //关系
                if (familyList.size>0){
                    // The picker opens only when there are relations to choose from; a pick
                    // updates both the label and the item's familyRelationDicId.
                    PickUtil.alertBottomWheelOption(mContext,familyList ,object : PickUtil.OnWheelViewClick {

                        override fun onClick(position: Int) {
                            helper.getView<TextView>(R.id.tvSelectRelation).setText(familyList[position].name)
                            item.familyRelationDicId = familyList[position].id
                        }
                    })
                }
            }
           val etPhone = helper.getView<EditText>(R.id.etCardNamePhone)
           (etPhone.getTag(R.id.etCardNamePhone) as? TextWatcher)?.let { etPhone.removeTextChangedListener(it) }
           etPhone.setText(item.phone)
           val phoneWatcher = object :TextWatcher{
               override fun afterTextChanged(s: Editable) {
                   item.phone = s.toString()
               }

               override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
               }

               override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               }
           }
           etPhone.addTextChangedListener(phoneWatcher)
           etPhone.setTag(R.id.etCardNamePhone, phoneWatcher)

        }


    }
}
