/*
 * Opens CreateCompanyActivity to reset the company, passing along the activity's current
 * companyBean, and waits for the result under request code 102.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.view.View

import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity

import java.io.Serializable

internal class CompanyResetClickListener(private val activity: UpdateDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, CreateCompanyActivity::class.java)
        // The cast throws ClassCastException if companyBean's runtime type is not Serializable,
        // while a null companyBean passes through as a null extra.
        intent.putExtra("data_bean", activity.companyBean as Serializable?)
        intent.putExtra("isCompanyReset", true)
        activity.startActivityForResult(intent, 102)
    }
}
