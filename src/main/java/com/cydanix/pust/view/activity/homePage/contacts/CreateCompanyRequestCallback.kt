/*
 * Handles the reply to a first company request and, only when it returns httpCode "0", sends
 * companyAddBean to a second call. That call is resubmitCompany when company.isReset is set,
 * otherwise companyAdd. The loading indicator is hidden on every ending path: either call failing,
 * returning another code, or the second succeeding. A successful second call opens
 * SubmitSuccessActivity with request code 102.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import com.hjq.toast.ToastUtils
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.RequestBean.CompanyAddBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.orhanobut.logger.Logger

import retrofit2.Call

/**
 * On a successful first step, adds or resubmits the company and opens the success page.
 */
class CreateCompanyRequestCallback(private val company: AuthenticationHelper.CreateCompany, private val companyAddBean: CompanyAddBean) : BaseRetrofitCallback<BaseInfo?>() {

    override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
        if (response?.httpCode == "0") {
            // Logs the bean at error level before it is sent.
            Logger.e(companyAddBean.toString())
            (if (company.isReset) {
                RetrofitClient.client().resubmitCompany(companyAddBean)
            } else {
                RetrofitClient.client().companyAdd(companyAddBean)
            }).enqueue(object : BaseRetrofitCallback<BaseInfo?>() {

                override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                    company.activity.hideLoading()
                    if (response?.httpCode == "0") {
                        company.activity.startActivityForResult(SubmitSuccessActivity::class.java, 102)
                    } else {
                        ToastUtils.show(response?.msg)
                    }
                }

                override fun onFailure(call: Call<BaseInfo?>, e: Throwable) {
                    super.onFailure(call, e)
                    company.activity.hideLoading()
                }
            })
        } else {
            // A rejected first step never reaches the add or resubmit call; only its msg is shown.
            company.activity.hideLoading()
            ToastUtils.show(response?.msg)
        }
    }

    override fun onFailure(call: Call<BaseInfo?>, e: Throwable) {
        super.onFailure(call, e)
        company.activity.hideLoading()
    }
}
