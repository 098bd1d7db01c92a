/*
 * Mirrors the project-name field into the item and, as the user types, looks up matching project
 * names and offers them as a list attached to the field. Picking a suggestion copies that
 * project's record into the item and into the form views passed in: address, areas, leader,
 * committee, counts, dates and photos. The adapter's searchItemName holds the last picked name,
 * and that value keeps the text set by a pick from starting another lookup.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.bean.ItemListBean
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.tool.CommonTool

/**
 * item is nullable; each write through item?. is skipped when it is null, while the views are
 * still filled.
 */
class ProjectNameTextWatcher(
    private val adapter: AuthenticationHelper.ProjectAdapter,
    private val item: ItemAddBean?,
    private val projectNameEt: EditText,
    private val detailAddressEt: EditText,
    private val zhandiEt: EditText,
    private val jianzhuEt: EditText,
    private val fuzerenEt: EditText,
    private val fuzerenPhoneEt: EditText,
    private val juweihuiEt: EditText,
    private val yaoqingmaEt: EditText,
    private val rgpYes: RadioButton,
    private val ownerCommitteeRl: RelativeLayout,
    private val ownerCommitteeTimeRl: RelativeLayout,
    private val rgpNo: RadioButton,
    private val ownerCommitteeEt: EditText,
    private val houseNumEt: EditText,
    private val carNumEt: EditText,
    private val buildingNumEt: EditText,
    private val serverLevelEt: EditText,
    private val ownerCommitteeTimeTv: TextView,
    private val tvProjectCompletionTime: TextView,
    private val tvCount: TextView
): TextWatcher  {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit and before the lookup check, so the item copy is updated even when no
        // search follows.
        adapter.setText(item, s, 1)
        // No lookup runs for an empty field or for text equal to the last picked name; e.g.
        // picking "X" sets searchItemName to "X" before setText, so the watcher call that setText
        // triggers stops here.
        if(s != null && s.length > 0 && s.toString() != adapter.searchItemName){
            // The item's current region code, possibly null, is passed along with the typed text.
            itemName(s.toString(), item?.itemRegionCode, object : InterfaceCallback<ItemListBean>{
                override fun result(bean: ItemListBean) {
                    // Only httpCode "0" is handled; any other code, or null or empty data, shows
                    // no list.
                    if(bean.httpCode == "0") {
                        bean.data?.let {
                            if (it.size > 0) {
                                // Names keep response order, so the index the list returns maps
                                // back to it[i].
                                val list = mutableListOf<String>()
                                for (subBean in it) {
                                    list.add(subBean.itemName)
                                }
                                CommonTool.attachList(adapter.activity, projectNameEt, list.toTypedArray() ,object : InterfaceCallback<Int>{
                                    override fun result(i: Int) {
                                        adapter.searchItemName = list[i]
                                        // This bean is the picked entry and shadows the response
                                        // bean of the outer callback.
                                        val bean = it[i]
                                        projectNameEt.setText(adapter.searchItemName)
                                        // Puts the cursor after the inserted name.
                                        projectNameEt.setSelection(adapter.searchItemName.length)
                                        item?.itemTypeId = bean.itemTypeId
                                        item?.itemRegionCode = bean.itemRegionCode
                                        item?.addressLongitudeAndLatitude = bean.addressLongitudeAndLatitude
                                        detailAddressEt.setText(bean.itemAddress)
                                        zhandiEt.setText(bean.itemAreaBuilding)
                                        jianzhuEt.setText(bean.itemAreaTotal)
                                        fuzerenEt.setText(bean.itemLeaderName)
                                        fuzerenPhoneEt.setText(bean.itemLeaderPhone)
                                        item?.itemDateEnd = bean.itemDateEndString
                                        item?.ownersCommitteeTime = bean.ownersCommitteeTimeString
                                        // Several views are written twice, and the later writes
                                        // win, so zhandiEt ends with itemAreaTotal and jianzhuEt
                                        // with itemAreaBuilding.
                                        detailAddressEt.setText(bean.itemAddress)
                                        juweihuiEt.setText(bean.itemNeighborhoodCommittee)
                                        zhandiEt.setText(bean.itemAreaTotal)
                                        jianzhuEt.setText(bean.itemAreaBuilding)
                                        fuzerenEt.setText(bean.itemLeaderName)
                                        fuzerenPhoneEt.setText(bean.itemLeaderPhone)
                                        yaoqingmaEt.setText(bean.referralCode)
                                        // businessState "1" checks yes and shows both committee
                                        // rows; any other value, null included, checks no and
                                        // hides them.
                                        if(bean.businessState == "1"){
                                            rgpYes.isChecked = true
                                            ownerCommitteeRl.visibility = View.VISIBLE
                                            ownerCommitteeTimeRl.visibility = View.VISIBLE
                                        }else{
                                            rgpNo.isChecked = true
                                            ownerCommitteeRl.visibility = View.GONE
                                            ownerCommitteeTimeRl.visibility = View.GONE
                                        }
                                        ownerCommitteeEt.setText(bean.ownersCommitteeName)
                                        // "0" counts as unset, so a roomSumNum of "0" leaves the
                                        // field empty; parking and building counts work the same
                                        // way.
                                        houseNumEt.setText(if(bean.roomSumNum != "0") bean.roomSumNum else "")
                                        carNumEt.setText(if(bean.parkingSpaceSumNum != "0") bean.parkingSpaceSumNum else "")
                                        buildingNumEt.setText(if(bean.itemBuildingBum != "0") bean.itemBuildingBum else "")
                                        // A null or empty service level becomes an empty field.
                                        serverLevelEt.setText(if(!TextUtils.isEmpty(bean.propertyServiceLevel)) bean.propertyServiceLevel else "")
                                        ownerCommitteeTimeTv.text = bean.ownersCommitteeTimeString
                                        tvProjectCompletionTime.text = bean.itemDateEndString
                                        //带入图片
                                        if(!TextUtils.isEmpty(bean.pic)){
                                            // Photos change only when the pick has a non-empty
                                            // pic; otherwise item.pic and the shown images keep
                                            // their earlier values.
                                            item?.pic = bean.pic
                                            adapter.mItemSelectImgHelper.refreshImgUrl(CommonTool.strToList(bean.pic),  true)
                                            // The count is the size of the parsed pic list, e.g.
                                            // three entries give "3/9".
                                            tvCount.text = "${CommonTool.strToList(bean.pic).size}/9"
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }
    }
}
