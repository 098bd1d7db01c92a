/*
 * Fills the CompleteInfoActivity form from a detail response delivered through a Retrofit
 * callback. When the response reports success, the returned user record is stored on the activity
 * as dataBean and stamped with the activity's user id and the shared companyId. It is then written
 * into views and adapters according to the activity's isEdit mode. In "edit" mode only non-empty
 * values are written, so blank fields keep whatever they already show. In "detail" mode every
 * blank value gets a placeholder string, and the attachment list gets a newly built FileAdapter.
 * The activity's dictionary lists (sexList, nationList and the others) and its adapters are only
 * read here, so they must be set up before the response arrives.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.adapter.FileAdapter
import com.cydanix.pust.mode.bean.CompleteDetailBean
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

/**
 * Keeps a reference to the activity and looks up its views by id while handling the response, so
 * the activity's layout must already be set when the call completes.
 */
class CompleteInfoGetDetailCallback (val activity: CompleteInfoActivity) :BaseRetrofitCallback<CompleteDetailBean>() {

    /**
     * Stores the record and populates the UI in one pass of independent view writes; order matters
     * only where two steps touch the same view, as with tvAge in the detail branch.
     */
    override fun onSuccess(call: Call<CompleteDetailBean>, response: CompleteDetailBean?) {
        // Anything other than the success code "0" does nothing here; a null response also fails
        // this test, because the safe call yields null, which is not equal to "0".
        if (response?.httpCode == "0") {
            // A missing data object becomes an empty CompleteUserInfoBean, so the code below can
            // read dataBean without a null check on the bean itself; its individual fields may
            // still be null or empty.
            activity.dataBean = response.data ?: CompleteUserInfoBean()
            // userId and companyId are overwritten with the activity's own values rather than kept
            // from the server, so the record held by the activity carries them even when data was
            // absent.
            activity.dataBean.userId=activity.userID
            activity.dataBean.companyId=companyId
            // The mode is a plain string; only "edit" and "detail" have branches, and any other
            // value just stores dataBean without touching the UI.
            when(activity.isEdit){
                "edit"->{
                    // In edit mode each field is written only when TextUtils.isEmpty is false (not
                    // null and not zero length), so a blank server value leaves the view's current
                    // text or hint in place; EditText fields use setText while TextView labels
                    // assign text.
                    if (!TextUtils.isEmpty(activity.dataBean.age)) {
                        activity.findViewById<TextView>(R.id.tvAge).text = activity.dataBean.age
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idName)) {
                        activity.findViewById<EditText>(R.id.etCardName).setText(activity.dataBean.idName)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idCard)) {
                        activity.findViewById<EditText>(R.id.etCardNameId).setText(activity.dataBean.idCard)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idAddress)) {
                        activity.findViewById<EditText>(R.id.etCardNameAddress).setText(activity.dataBean.idAddress)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.currentAddress)) {
                        activity.findViewById<EditText>(R.id.etNowAddress).setText(activity.dataBean.currentAddress)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.jobNumber)) {
                        activity.findViewById<EditText>(R.id.etJobNumber).setText(activity.dataBean.jobNumber)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.email)) {
                        activity.findViewById<EditText>(R.id.etEmail).setText(activity.dataBean.email)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.backupPhone)) {
                        activity.findViewById<EditText>(R.id.etResPhone).setText(activity.dataBean.backupPhone)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.bankCard)) {
                        activity.findViewById<EditText>(R.id.etBankNum).setText(activity.dataBean.bankCard)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.bankName)) {
                        activity.findViewById<EditText>(R.id.etOpeningBank).setText(activity.dataBean.bankName)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractCompany)) {
                        activity.findViewById<EditText>(R.id.etContractCompany).setText(activity.dataBean.contractCompany)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactName)) {
                        activity.findViewById<EditText>(R.id.etEmergencyName).setText(activity.dataBean.emergencyContactName)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactRelation)) {
                        activity.findViewById<EditText>(R.id.etEmergencyRelation).setText(activity.dataBean.emergencyContactRelation)
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactPhone)) {
                        activity.findViewById<EditText>(R.id.etEmergencyPhone).setText(activity.dataBean.emergencyContactPhone)
                    }
                    // A null or empty list is replaced by a one-element list holding a new blank
                    // bean, so the adapter always has at least one row; for example, a record with
                    // no education history shows a single empty EducationListBean row.
                    if (activity.dataBean.educationList != null && activity.dataBean.educationList.size > 0) {
                        activity.educationAdapter.setNewData(activity.dataBean.educationList)
                    } else {
                        activity.educationAdapter.setNewData(mutableListOf(CompleteUserInfoBean.EducationListBean()))
                    }
                    if (activity.dataBean.familyList != null && activity.dataBean.familyList.size > 0) {
                        activity.familyAdapter.setNewData(activity.dataBean.familyList)
                    } else {
                        activity.familyAdapter.setNewData(mutableListOf(CompleteUserInfoBean.FamilyListBean()))
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.birthday)) {
                        activity.findViewById<TextView>(R.id.tvSelectBirth).text = activity.dataBean.birthday
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idValidityPeriod)) {
                        activity.findViewById<TextView>(R.id.tvCardTime).text = activity.dataBean.idValidityPeriod
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractStartTime)) {
                        activity.findViewById<TextView>(R.id.tvContratcStartTime).text = activity.dataBean.contractStartTime
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractEndTime)) {
                        activity.findViewById<TextView>(R.id.tvContractEndTime).text = activity.dataBean.contractEndTime
                    }
                    // Stored ids become display names through a linear scan of the matching
                    // dictionary list. The loop does not stop at the first hit, so if two entries
                    // share an id the later name wins. If nothing matches, or the list is still
                    // empty, the label keeps its previous text. Unlike the detail branch, an id of
                    // "0" is looked up like any other value here.
                    if (!TextUtils.isEmpty(activity.dataBean.sexDicId)) {
                        for (entity in activity.sexList) {
                            if (entity.id==activity.dataBean.sexDicId){
                                activity.findViewById<TextView>(R.id.tvSex).text=entity.name
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.nationalityDicId)) {
                        for (entity in activity.nationList) {
                            if (entity.id==activity.dataBean.nationalityDicId){
                                activity.findViewById<TextView>(R.id.tvNation).text=entity.name
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.politicalStatusDicId)) {
                        for (entity in activity.politicsList) {
                            if (entity.id==activity.dataBean.politicalStatusDicId){
                                activity.findViewById<TextView>(R.id.tvPoliticsStatus).text=entity.name
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractType)) {
                        for (entity in activity.contractList) {
                            if (entity.id==activity.dataBean.contractType){
                                activity.findViewById<TextView>(R.id.tvContratcType).text=entity.name
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.maritalStatusDicId)) {
                        for (entity in activity.marriageList) {
                            if (entity.id==activity.dataBean.maritalStatusDicId){
                                activity.findViewById<TextView>(R.id.tvMarriageStatus).text=entity.name
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.registeredResidenceTypeDicId)) {
                        for (entity in activity.censusList) {
                            if (entity.id==activity.dataBean.registeredResidenceTypeDicId){
                                activity.findViewById<TextView>(R.id.tvCensusType).text=entity.name
                            }
                        }
                    }
                    // Reuses the activity's existing attachment adapter and gives it the entries
                    // parsed from contractAnnex by CommonTool.strToList; an empty contractAnnex
                    // leaves that adapter's data as it was.
                    if (!TextUtils.isEmpty(activity.dataBean.contractAnnex)) {
                        activity.fileConAdapter.setNewData(CommonTool.strToList(activity.dataBean.contractAnnex))
                    }
                    // Images load only when the parsed idPhoto list has exactly two entries: the
                    // first goes into ivIdcard1 and the second into ivIdcard2. A list of one or
                    // three entries loads neither.
                    if (!TextUtils.isEmpty(activity.dataBean.idPhoto)) {
                        val list = CommonTool.strToList(activity.dataBean.idPhoto)
                        if (list.size == 2) {
                            ImageLoaderUtil.getInstance().setImageUrl(activity,list[0],activity.findViewById(R.id.ivIdcard1))
                            ImageLoaderUtil.getInstance().setImageUrl(activity,list[1],activity.findViewById(R.id.ivIdcard2))
                        }
                    }
                }
                "detail"->{
                    // Uses the same fallback as edit mode: a null or empty list becomes one blank
                    // row, so the read-only view still renders one education item and one family
                    // item.
                    if (activity.dataBean.educationList != null && activity.dataBean.educationList.size > 0) {
                        activity.educationAdapter.setNewData(activity.dataBean.educationList)
                    } else {
                        activity.educationAdapter.setNewData(mutableListOf(CompleteUserInfoBean.EducationListBean()))
                    }
                    if (activity.dataBean.familyList != null && activity.dataBean.familyList.size > 0) {
                        activity.familyAdapter.setNewData(activity.dataBean.familyList)
                    } else {
                        activity.familyAdapter.setNewData(mutableListOf(CompleteUserInfoBean.FamilyListBean()))
                    }
                    // From here on each field gets either its value or the placeholder string, so
                    // a blank value never leaves earlier text, hint or layout default showing in
                    // detail mode.
                    if (!TextUtils.isEmpty(activity.dataBean.age)) {
                        activity.findViewById<TextView>(R.id.tvAge).text = activity.dataBean.age
                    }else{
                        // The placeholder is a literal repeated in every else branch below;
                        // changing its wording means editing each occurrence.
                        activity.findViewById<TextView>(R.id.tvAge).text = "无"
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idName)) {
                        activity.findViewById<EditText>(R.id.etCardName).setText(activity.dataBean.idName)
                    }else{
                        activity.findViewById<EditText>(R.id.etCardName).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.currentAddress)) {
                        activity.findViewById<EditText>(R.id.etNowAddress).setText(activity.dataBean.currentAddress)
                    }else{
                        activity.findViewById<EditText>(R.id.etNowAddress).setText("无")
                    }

                    if (!TextUtils.isEmpty(activity.dataBean.idCard)) {
                        activity.findViewById<EditText>(R.id.etCardNameId).setText(activity.dataBean.idCard)
                    }else{
                        activity.findViewById<EditText>(R.id.etCardNameId).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idAddress)) {
                        activity.findViewById<EditText>(R.id.etCardNameAddress).setText(activity.dataBean.idAddress)
                    }else{
                        activity.findViewById<EditText>(R.id.etCardNameAddress).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.jobNumber)) {
                        activity.findViewById<EditText>(R.id.etJobNumber).setText(activity.dataBean.jobNumber)
                    }else{
                        activity.findViewById<EditText>(R.id.etJobNumber).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.email)) {
                        activity.findViewById<EditText>(R.id.etEmail).setText(activity.dataBean.email)
                    }else{
                        activity.findViewById<EditText>(R.id.etEmail).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.backupPhone)) {
                        activity.findViewById<EditText>(R.id.etResPhone).setText(activity.dataBean.backupPhone)
                    }else{
                        activity.findViewById<EditText>(R.id.etResPhone).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.bankCard)) {
                        activity.findViewById<EditText>(R.id.etBankNum).setText(activity.dataBean.bankCard)
                    }else{
                        activity.findViewById<EditText>(R.id.etBankNum).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.bankName)) {
                        activity.findViewById<EditText>(R.id.etOpeningBank).setText(activity.dataBean.bankName)
                    }else{
                        activity.findViewById<EditText>(R.id.etOpeningBank).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractCompany)) {
                        activity.findViewById<EditText>(R.id.etContractCompany).setText(activity.dataBean.contractCompany)
                    }else{
                        activity.findViewById<EditText>(R.id.etContractCompany).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactName)) {
                        activity.findViewById<EditText>(R.id.etEmergencyName).setText(activity.dataBean.emergencyContactName)
                    }else{
                        activity.findViewById<EditText>(R.id.etEmergencyName).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactRelation)) {
                        activity.findViewById<EditText>(R.id.etEmergencyRelation).setText(activity.dataBean.emergencyContactRelation)
                    }else{
                        activity.findViewById<EditText>(R.id.etEmergencyRelation).setText("无")
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.emergencyContactPhone)) {
                        activity.findViewById<EditText>(R.id.etEmergencyPhone).setText(activity.dataBean.emergencyContactPhone)
                    }else{
                        activity.findViewById<EditText>(R.id.etEmergencyPhone).setText("无")
                    }
                    // This step runs after the age step, so an empty birthday also resets tvAge to
                    // the placeholder even when age was non-empty. For example, age "30" with an
                    // empty birthday ends up showing the placeholder in tvAge, not "30". Moving
                    // this block above the age step would change that outcome.
                    if (!TextUtils.isEmpty(activity.dataBean.birthday)) {
                        activity.findViewById<TextView>(R.id.tvSelectBirth).text = activity.dataBean.birthday
                    }else{
                        activity.findViewById<TextView>(R.id.tvSelectBirth).text = "无"
                        activity.findViewById<TextView>(R.id.tvAge).text = "无"
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.idValidityPeriod)) {
                        activity.findViewById<TextView>(R.id.tvCardTime).text = activity.dataBean.idValidityPeriod
                    }else{
                        activity.findViewById<TextView>(R.id.tvCardTime).text = "无"
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractStartTime)) {
                        activity.findViewById<TextView>(R.id.tvContratcStartTime).text = activity.dataBean.contractStartTime
                    }else{
                        activity.findViewById<TextView>(R.id.tvContratcStartTime).text = "无"
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.contractEndTime)) {
                        activity.findViewById<TextView>(R.id.tvContractEndTime).text = activity.dataBean.contractEndTime
                    }else{
                        activity.findViewById<TextView>(R.id.tvContractEndTime).text = "无"
                    }
                    // In detail mode "0" counts as unset, just like an empty string, and shows the
                    // placeholder. A non-zero id with no match in sexList leaves tvSex unchanged
                    // rather than showing the placeholder, because the else covers only the empty
                    // or "0" case. For example, sexDicId "5" missing from sexList keeps the
                    // layout's text.
                    if (!TextUtils.isEmpty(activity.dataBean.sexDicId)&&activity.dataBean.sexDicId!="0") {
                        for (entity in activity.sexList) {
                            if (entity.id==activity.dataBean.sexDicId){
                                activity.findViewById<TextView>(R.id.tvSex).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvSex).text="无"
                    }
                    // Follows the same rule as the sex lookup: empty or "0" shows the placeholder,
                    // a matched id shows the entry's name, and an unmatched id leaves tvNation
                    // untouched.
                    if (!TextUtils.isEmpty(activity.dataBean.nationalityDicId)&&activity.dataBean.nationalityDicId!="0") {
                        for (entity in activity.nationList) {
                            if (entity.id==activity.dataBean.nationalityDicId){
                                activity.findViewById<TextView>(R.id.tvNation).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvNation).text="无"
                    }
                    // Uses the same three-way outcome for politicalStatusDicId against
                    // politicsList; the last matching entry in the list sets the label.
                    if (!TextUtils.isEmpty(activity.dataBean.politicalStatusDicId)&&activity.dataBean.politicalStatusDicId!="0") {
                        for (entity in activity.politicsList) {
                            if (entity.id==activity.dataBean.politicalStatusDicId){
                                activity.findViewById<TextView>(R.id.tvPoliticsStatus).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvPoliticsStatus).text="无"
                    }
                    // contractType is resolved against contractList with the same "0" rule, even
                    // though its property name lacks the DicId suffix used by the other dictionary
                    // fields.
                    if (!TextUtils.isEmpty(activity.dataBean.contractType)&&activity.dataBean.contractType!="0") {
                        for (entity in activity.contractList) {
                            if (entity.id==activity.dataBean.contractType){
                                activity.findViewById<TextView>(R.id.tvContratcType).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvContratcType).text="无"
                    }
                    if (!TextUtils.isEmpty(activity.dataBean.maritalStatusDicId)&&activity.dataBean.maritalStatusDicId!="0") {
                        for (entity in activity.marriageList) {
                            if (entity.id==activity.dataBean.maritalStatusDicId){
                                activity.findViewById<TextView>(R.id.tvMarriageStatus).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvMarriageStatus).text="无"
                    }
                    // Residence type uses the same pattern against censusList, and it is the last
                    // dictionary lookup before the attachments and photos.
                    if (!TextUtils.isEmpty(activity.dataBean.registeredResidenceTypeDicId)&&activity.dataBean.registeredResidenceTypeDicId!="0") {
                        for (entity in activity.censusList) {
                            if (entity.id==activity.dataBean.registeredResidenceTypeDicId){
                                activity.findViewById<TextView>(R.id.tvCensusType).text=entity.name
                            }
                        }
                    }else{
                        activity.findViewById<TextView>(R.id.tvCensusType).text="无"
                    }
                    // Detail mode replaces activity.fileConAdapter with a new FileAdapter built
                    // from the parsed annex list and attaches it to fileConRecyclerView, so any
                    // adapter the activity set up earlier is dropped for this list. The literal
                    // true is passed to FileAdapter's constructor as it stands.
                    if (!TextUtils.isEmpty(activity.dataBean.contractAnnex)) {
                        activity.fileConAdapter =
                                FileAdapter(CommonTool.strToList(activity.dataBean.contractAnnex), true)
                        activity.findViewById<RecyclerView>(R.id.fileConRecyclerView).adapter = activity.fileConAdapter
                        // Item child clicks are handled by
                        // CompleteInfoGetDetailItemChildClickListener, which is given this
                        // callback and so can reach the activity through its public property. The
                        // listener is set on the new adapter, so it must come after the assignment
                        // above or it would attach to the discarded one.
                        activity.fileConAdapter.onItemChildClickListener = CompleteInfoGetDetailItemChildClickListener(this)
                    }else{
                        // With no attachments the whole addConFileLl container is hidden, instead
                        // of showing an empty list.
                        activity.findViewById<LinearLayout>(R.id.addConFileLl).visibility=View.GONE
                    }
                    // Uses the same exactly-two-entries rule as edit mode. An empty idPhoto gets
                    // no placeholder, so both image views keep whatever they already showed.
                    if (!TextUtils.isEmpty(activity.dataBean.idPhoto)) {
                        val list = CommonTool.strToList(activity.dataBean.idPhoto)
                        if (list.size == 2) {
                            ImageLoaderUtil.getInstance().setImageUrl(activity,list[0],activity.findViewById(R.id.ivIdcard1))
                            ImageLoaderUtil.getInstance().setImageUrl(activity,list[1],activity.findViewById(R.id.ivIdcard2))
                        }
                    }
                }
            }

        }
    }

}
