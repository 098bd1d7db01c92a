/*
 * Loads the list of publicity types from the server when the view is clicked, and shows a loading
 * indicator until the request succeeds or fails. A response with httpCode "0" and non-null data is
 * stored in the activity's data field and offered in a bottom wheel picker. Picking an entry
 * writes its name into the title field and the content title view, and stores its publicityType
 * and index on the activity. It then calls refreshView and queryExist in that order.
 */
package com.cydanix.pust.view.activity.module.publicmsg

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.PublicInfoTypeBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.orhanobut.logger.Logger

import retrofit2.Call

internal class PublicTypeClickListener(private val activity: AddPublicInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showLoading()
        RetrofitClient.client().publicityTypeList().enqueue(object : BaseRetrofitCallback<PublicInfoTypeBean?>() {
            override fun onSuccess(call: Call<PublicInfoTypeBean?>, response: PublicInfoTypeBean?) {
                activity.hideLoading()
                // A null response or any httpCode other than "0" ends here without a picker, after
                // the loading indicator has already been hidden.
                if (response?.httpCode == "0") {
                    if (response.data == null) {
                        return
                    }
                    activity.data = response.data
                    PickUtil.alertBottomWheelOption(
                            activity.mContext, activity.data, object : PickUtil.OnWheelViewClick {
                        override fun onClick(index: Int) {
                            // the last entry is the custom title, which leaves the title empty
                            if (index != activity.data!!.size - 1) {
                                Logger.e(
                                        activity.data!![index].publicityName.toString()
                                )
                                // Moves the cursor to the end of the inserted name. For example, a
                                // five-character name leaves the selection at 5.
                                activity.findViewById<EditText>(R.id.infoTitleEt)
                                        .setText(activity.data!![index].publicityName)
                                activity.findViewById<EditText>(R.id.infoTitleEt)
                                        .setSelection(activity.findViewById<EditText>(R.id.infoTitleEt).getText().length)
                            } else {
                                activity.findViewById<EditText>(R.id.infoTitleEt).setText("")
                            }
                            // This check compares the entry's name with a fixed literal rather
                            // than using its index. The content title view is therefore cleared
                            // for any entry carrying that name, wherever it sits in the list.
                            if (activity.data!![index].publicityName != "自定义标题") {
                                activity.findViewById<TextView>(R.id.contentTitleTv)
                                        .setText(activity.data!![index].publicityName)
                            } else {
                                activity.findViewById<TextView>(R.id.contentTitleTv).setText("")
                            }
                            // publicityType is force-unwrapped, so every picked entry must carry
                            // one. The index stored in mPosition is what SubmitConfirmListener
                            // switches on to choose how the form is submitted.
                            activity.mPublicityType = activity.data!![index].publicityType!!
                            activity.mPosition = index
                            activity.refreshView()
                            activity.queryExist()
                        }
                    })
                }
            }

            // The base callback's handling runs first, then the loading indicator is hidden so a
            // failed request does not leave it showing.
            override fun onFailure(call: Call<PublicInfoTypeBean?>, t: Throwable) {
                super.onFailure(call, t)
                activity.hideLoading()
            }
        })
    }
}
