/*
 * Binds each education entry of a user profile into an item_education row of a RecyclerView, in
 * one of two modes chosen by isEdit. With isEdit true the row is read-only: fields are filled from
 * the bean, empty ones get a placeholder string, and attached files can only be previewed.
 * Otherwise taps open a wheel picker over stutypeList and a date picker, text watchers copy school
 * and major back into the bean, and a nested FileAdapter lets the user add or delete up to three
 * attachments, writing the list to educationFileList. Because rows are recycled, each watcher is
 * kept in a view tag so the next bind can detach it first.
 */
package com.cydanix.pust.mode.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.Permission
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.bean.FcTypeBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.checkFileType
import com.cydanix.pust.mode.tool.timerPicker
import com.cydanix.pust.view.activity.module.shenpi.SuperDialog

import java.io.File

/**
 * acticity is used only as the host for the storage permission request; isEdit true selects the
 * read-only layout, false the editable one.
 */
class EducationAdapter(data: List<CompleteUserInfoBean.EducationListBean>?, val acticity: BaseActivity, val isEdit: Boolean) :
    BaseQuickAdapter<CompleteUserInfoBean.EducationListBean, BaseViewHolder>(R.layout.item_education, data) {

    /**
     * Education types used both to look up the displayed name for educationDicId and as the
     * picker's options; it must be filled before rows bind, or names come out blank and the picker
     * does nothing.
     */
    var stutypeList = mutableListOf<FcTypeBean.DataEntity>()
    override fun convert(helper: BaseViewHolder, item: CompleteUserInfoBean.EducationListBean) {

        // Passes false only for adapter position 0, so the first entry has no delete row while
        // every later entry shows one.
        helper.setGone(R.id.rl_delete,!(helper.adapterPosition==0))
        // Clicks on imgDelete go to the adapter's item-child click listener instead of being
        // handled in this method.
        helper.addOnClickListener(R.id.imgDelete)
        val file_rv     = helper.getView<RecyclerView>(R.id.file_rv)
        val fileSizeTv  = helper.getView<TextView>(R.id.fileSizeTv)
        val addFileIv   = helper.getView<ImageView>(R.id.addFileIv)
        val chooseFileLl = helper.getView<LinearLayout>(R.id.chooseFileLl)
        // Read-only branch: both text fields are disabled and unfocusable, so no watchers are
        // needed here.
        if (isEdit){
            helper.getView<EditText>(R.id.etSchool).isFocusable = false
            helper.getView<EditText>(R.id.etSchool).isEnabled = false
            helper.getView<EditText>(R.id.etStudyMajor).isEnabled = false
            helper.getView<EditText>(R.id.etStudyMajor).isFocusable = false
            // An empty educationAnnex hides the whole attachment area; otherwise the list is shown
            // without the add icon.
            if (TextUtils.isEmpty(item.educationAnnex)){
                file_rv.visibility = View.GONE
                chooseFileLl.visibility = View.GONE
            }else{
                file_rv.visibility = View.VISIBLE
                chooseFileLl.visibility = View.VISIBLE
                addFileIv.visibility = View.GONE
                file_rv.layoutManager = LinearLayoutManager(mContext)
                // The attachment paths come from splitting the educationAnnex string with
                // CommonTool.strToList.
                val fileAdapter = FileAdapter(CommonTool.strToList(item.educationAnnex), true)
                file_rv.adapter = fileAdapter
                fileAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    val str = fileAdapter?.data?.get(position)
                    when (view.id) {
                        R.id.preViewTv->{
                            checkFileType(File(str).name)
                            OpenFileUtil.openFile2(mContext, File(str))
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(item.educationDicId)){
                helper.getView<TextView>(R.id.tvEducation).text = "无"
            }else{
                // Scans every entry rather than stopping at the first match, so with duplicate ids
                // the last match's name is shown.
                for (i in stutypeList){
                    if (i.id==item.educationDicId){
                        helper.getView<TextView>(R.id.tvEducation).text = i.name
                    }
                }

            }
            if (TextUtils.isEmpty(item.graduatedDate)){
                helper.getView<TextView>(R.id.tvGraduation).text = "无"
            }else{
                helper.getView<TextView>(R.id.tvGraduation).text = item.graduatedDate
            }
            if (TextUtils.isEmpty(item.graduatedSchool)){
                helper.getView<EditText>(R.id.etSchool).setText("无")
            }else{
                helper.getView<EditText>(R.id.etSchool).setText(item.graduatedSchool)
            }
            if (TextUtils.isEmpty(item.major)){
                helper.getView<EditText>(R.id.etStudyMajor).setText("无")
            }else{
                helper.getView<EditText>(R.id.etStudyMajor).setText(item.major)
            }
        }else{
            // The picker opens only when stutypeList has entries; the chosen index sets both the
            // label and item.educationDicId.
            helper.getView<TextView>(R.id.tvEducation).setOnClickListener {
                if (stutypeList.size>0){
                    PickUtil.alertBottomWheelOption(mContext, stutypeList, object : PickUtil.OnWheelViewClick {
                        override fun onClick(index: Int) {
                            helper.getView<TextView>(R.id.tvEducation).text = stutypeList[index].name
                            item.educationDicId = stutypeList[index].id
                        }
                    })
                }
            }
            helper.getView<TextView>(R.id.tvGraduation).setOnClickListener {
                // The selected date string is written both to the label and to item.graduatedDate.
                timerPicker(mContext,1,object : TimerPickerCallBack {
                    override fun onTimeSelect(date: String) {
                        helper.getView<TextView>(R.id.tvGraduation).text = date
                        item.graduatedDate = date
                    }
                })
            }
            (helper.getView<EditText>(R.id.etSchool).getTag(R.id.etSchool) as? TextWatcher)?.let { helper.getView<EditText>(R.id.etSchool).removeTextChangedListener(it) }
            // lastOrNull matches the read-only lookup above; with no match the label is set to
            // null and shows nothing.
            helper.getView<TextView>(R.id.tvEducation).text = stutypeList.lastOrNull { it.id == item.educationDicId }?.name
            helper.getView<TextView>(R.id.tvGraduation).text = item.graduatedDate
            helper.getView<EditText>(R.id.etSchool).setText(item.graduatedSchool)
            // Only afterTextChanged does work, copying the whole current text into
            // item.graduatedSchool on each change.
            val schoolWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    item.graduatedSchool = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
            helper.getView<EditText>(R.id.etSchool).addTextChangedListener(schoolWatcher)
            // The tag key is the field's own id, which is how the next bind finds this watcher to
            // remove.
            helper.getView<EditText>(R.id.etSchool).setTag(R.id.etSchool, schoolWatcher)
            (helper.getView<EditText>(R.id.etStudyMajor).getTag(R.id.etStudyMajor) as? TextWatcher)?.let { helper.getView<EditText>(R.id.etStudyMajor).removeTextChangedListener(it) }
            helper.getView<EditText>(R.id.etStudyMajor).setText(item.major)
            val majorWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    item.major = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
            helper.getView<EditText>(R.id.etStudyMajor).addTextChangedListener(majorWatcher)
            helper.getView<EditText>(R.id.etStudyMajor).setTag(R.id.etStudyMajor, majorWatcher)

            file_rv.layoutManager = LinearLayoutManager(mContext)
            // Built from educationAnnex, so files already saved appear in the editable list too.
            val fileAdapter = FileAdapter(CommonTool.strToList(item.educationAnnex), true)
            file_rv.adapter = fileAdapter
            fileAdapter?.setOnItemChildClickListener { adapter, view, position ->
                val str = fileAdapter?.data?.get(position)
                when (view.id) {
                    // Deleting a file re-shows the add icon once fewer than three remain; for
                    // example three files minus one gives size 2, the icon returns and the counter
                    // reads 2/3.
                    R.id.deleteFileIv->{
                        fileAdapter?.remove(position)
                        if (fileAdapter?.data?.size!! <3){
                            addFileIv.visibility = View.VISIBLE
                        }
                        // item.educationFileList is set to the adapter's current list after every
                        // change, so the bean tracks additions and deletions.
                        item.educationFileList = fileAdapter?.data

                        fileSizeTv.text = "${fileAdapter?.data?.size.toString()}/3"
                    }
                    R.id.preViewTv->{
                        checkFileType(File(str).name)
                        OpenFileUtil.openFile2(mContext, File(str))
                    }
                }
            }

            // Adding a file first requests the storage permission group; only when the callback
            // runs is the file-chooser dialog shown.
            addFileIv.setOnClickListener {
                XXPermissionsUtil.requestPermissions(
                    acticity,
                    object : XXPermissionsUtil.PermissionCallback {
                        override fun Call() {
                            showCustomDialog(mContext, SuperDialog(
                                mContext,
                                object : SuperDialog.FileCallBack {
                                    override fun result(path: String) {

                                        val strP = path
                                        // Only files for which checkFileType returns 1 or 2 are
                                        // accepted; any other result shows a toast and adds
                                        // nothing.
                                        val fileType = checkFileType(File(strP).name)
                                        if (fileType == 1 || fileType == 2) {
                                            // at most 1 GiB per file
                                            if (File(strP).length() <= 1024 * 1024 * 1024){
                                                fileAdapter?.addData(strP)
                                                // Reaching three files hides the add icon, which
                                                // keeps the list at three entries, matching the n/3
                                                // counter.
                                                if (fileAdapter?.data?.size == 3){
                                                    addFileIv.visibility = View.GONE
                                                }
                                                item.educationFileList = fileAdapter?.data

                                                fileSizeTv.text = "${fileAdapter?.data?.size.toString()}/3"
                                            }else{
                                                Toast.makeText(mContext, "超出可上传文件大小限制", Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            Toast.makeText(
                                                mContext,
                                                "不支持格式文件",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                }
                            ))
                        }
                    },
                    false,
                    *Permission.Group.STORAGE
                )

            }

        }
    }
}
