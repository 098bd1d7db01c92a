/*
 * A personnel-management screen that shows up to four entry rows according to permissions from
 * CommonTool.isPersonnel, and wires each row's text to open an apply or detail screen. initView
 * runs once the activity exists, because it looks up views through requireView. On every resume,
 * if the employee-information permission holds, getCount fetches a pending number asynchronously.
 * The result updates this fragment's badge and the shared static badge on PersonnelActivity.
 */
package com.cydanix.pust.view.activity.module.personnel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.BaseInfoString
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity
import com.cydanix.pust.view.activity.module.personnel.PersonnelManagerActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity

import retrofit2.Call

class PersonnelManagerFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personnel_manager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view from onCreateView already exists here, so requireView inside initView does not
        // throw.
        initView()

    }

    fun initView() {
        // Each check only makes a row VISIBLE and never hides it, so any row whose permission
        // fails keeps the visibility set in the layout.
        if (CommonTool.isPersonnel("员工入职")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_join).visibility = View.VISIBLE
        }
        if (CommonTool.isPersonnel("员工离职")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_out).visibility = View.VISIBLE
        }
        if (CommonTool.isPersonnel("员工变动")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_update).visibility = View.VISIBLE
        }
        if (CommonTool.isPersonnel("员工信息")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_detail).visibility = View.VISIBLE
        }
        // The click listeners are set whether or not their row was made visible.
        requireView().findViewById<TextView>(R.id.userJoin).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The three apply entries pass the same "apply_action" key with different codes:
                // 13 here, then 14 and 16 below.
                startActivity(ApplyActivity::class.java,"apply_action","13")
            }
        })
        requireView().findViewById<TextView>(R.id.userOut).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(ApplyActivity::class.java,"apply_action","14")
            }
        })
        requireView().findViewById<TextView>(R.id.userUpdate).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(ApplyActivity::class.java,"apply_action","16")
            }

        })
        requireView().findViewById<TextView>(R.id.userDetail).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The detail entry opens PersonnelManagerActivity with no extra.
                startActivity(PersonnelManagerActivity::class.java)
            }

        })

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the badges are refreshed each time the user returns to
        // this screen.
        if (CommonTool.isPersonnel("员工信息")) {
            getCount()
        }
    }
    fun getCount(){
        // The request body is built only from CommonTool.getBaseParams, and the callback runs
        // later, possibly after the fragment's view is gone.
        RetrofitClient.client().getUpComingNumber(RetrofitClient.createBody(CommonTool.getBaseParams()))
            .enqueue(object : BaseRetrofitCallback<BaseInfoString>() {
                override fun onSuccess(call: Call<BaseInfoString>, response: BaseInfoString?) {
                    // Anything other than httpCode "0" leaves both badges unchanged.
                    if (response?.httpCode == "0"){
                        val strCountValue = response.data
                        // The data string must parse as a decimal integer for the badge logic
                        // below to run.
                        val countNum = Integer.parseInt(strCountValue)
                        // The view != null checks keep requireView from throwing when the response
                        // arrives after the view is destroyed.
                        if (countNum > 0 && view != null) {
                            requireView().findViewById<TextView>(R.id.tvUserDetailBadge).visibility = View.VISIBLE
                            // Counts from 1 to 98 show the number, so 98 shows "98" and 99 shows
                            // "99+". Zero or a negative count hides the badge instead.
                            if (countNum < 99) {
                                requireView().findViewById<TextView>(R.id.tvUserDetailBadge).text = countNum.toString()
                            } else {
                                requireView().findViewById<TextView>(R.id.tvUserDetailBadge).text = "99+"
                            }
                        } else if (view != null) {
                            requireView().findViewById<TextView>(R.id.tvUserDetailBadge).visibility = View.GONE
                        }
                        // Keep the badge on the personnel menu tab in sync with the count
                        if (1 <= countNum && 98 >= countNum) {
                            // The tab badge is static and is updated even when this fragment has
                            // no view. Counts from 1 to 98 show red with white digits.
                            PersonnelActivity.mBadgeItem.setBackgroundColor("#ff0000")
                            PersonnelActivity.mBadgeItem.setTextColor("#ffffff")
                            PersonnelActivity.mBadgeItem.setText("" + countNum.toString())
                        } else if (countNum >= 99) {
                            PersonnelActivity.mBadgeItem.setText("99+")
                            PersonnelActivity.mBadgeItem.setBackgroundColor("#ff0000")
                            PersonnelActivity.mBadgeItem.setTextColor("#ffffff")
                        } else if (countNum == 0) {
                            // A count of zero makes the tab badge text and colours fully
                            // transparent. A negative count matches no branch and leaves the tab
                            // badge as it was.
                            PersonnelActivity.mBadgeItem.setText("")
                            PersonnelActivity.mBadgeItem.setBackgroundColor("#00000000")
                            PersonnelActivity.mBadgeItem.setTextColor("#00000000")
                        }
                    }
                }

            })
    }
}
