/*
 * Handles the submit button of the CreateCompany form. It first runs the form checks on the edit
 * and tip views, then either advances the AuthenticationActivity or uploads local files and sends
 * everything through company.request. Three inputs are resolved in a fixed order: companyFilePath,
 * then companyLogo, then the images held by mSelectImgHelper. Each async upload callback starts
 * the next step, so request receives the strings returned by the uploads. A value containing http
 * is passed through unchanged, while an empty logo or an empty image grid becomes an empty string.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.uploadFile

/**
 * Holds no state of its own beyond the three constructor arguments; every other read and write
 * goes through the shared CreateCompany.
 */
internal class SubmitClickListener : View.OnClickListener {
    private final val company: AuthenticationHelper.CreateCompany
    /**
     * Input views handed to addTextListener together with tips on each click.
     */
    private final val edits: List<TextView>
    /**
     * Views passed to checkShow; the submit path continues only when that call returns false.
     */
    private final val tips: List<TextView>

    constructor(
        company: AuthenticationHelper.CreateCompany,
        edits: List<TextView>,
        tips: List<TextView>
    ) : super() {
        this.company = company
        this.edits = edits
        this.tips = tips
    }

    override fun onClick(view: View) {
        // Cleared on every click, so it ends true only on the flow branch below; the upload
        // branches leave it false.
        company.dataComplete = false
        company.activity.addTextListener(edits, tips)
        if (!company.activity.checkShow(tips)) {
            if (company.flow) {
                // With flow set, no upload or request happens here: the activity moves on with
                // next(3). The activity must be an AuthenticationActivity, or the cast throws
                // ClassCastException; a null activity throws NullPointerException.
                company.dataComplete = true
                (if (company.activity == null) throw NullPointerException("null cannot be cast to non-null type com.cydanix.pust.view.activity.homePage.contacts.AuthenticationActivity") else company.activity as AuthenticationActivity).next(
                    3
                )
            } else if (TextUtils.isEmpty(company.companyFilePath)) {
                // A missing companyFilePath stops the submit and only shows the error view; no
                // loading or upload starts.
                company.yyzzErrorTv.setVisibility(View.VISIBLE)
            } else if (company.companyFilePath
                    .contains("http")
            ) {
                // Licence file is already uploaded; only the logo and the extra images may still need uploading
                if (!(TextUtils.isEmpty(company.companyLogo))) {
                    // contains matches http anywhere in the string, not only as a prefix.
                    if (company.companyLogo.contains("http")) {
                        // The image step is chosen by the adapter's list size, but the upload
                        // sends mSelectImgHelper.paths, so both must describe the same images.
                        if ((company.mSelectImgHelper.gridImageAdapter != null) && (company.mSelectImgHelper
                                .gridImageAdapter!!.getList().size > 0)
                        ) {
                            CommonTool.uploadMultiFile(
                                company.activity,
                                company.mSelectImgHelper.paths,
                                object : InterfaceCallback<List<String>> {
                                    override fun result(result: List<String>) {
                                        // The uploaded results are joined by
                                        // CommonTool.listToString into the single images argument
                                        // of request.
                                        val imagess: String =
                                            CommonTool.listToString(result)
                                        company.request(
                                            company.companyFilePath,
                                            company.companyLogo, imagess
                                        )
                                    }
                                })
                        } else {
                            // Example: a remote licence, a remote logo and an empty grid send
                            // request(companyFilePath, companyLogo, "").
                            company.request(company.companyFilePath, company.companyLogo, "")
                        }
                    } else {
                        // A local logo is uploaded first, and the string returned to result
                        // replaces companyLogo in the request; companyLogo itself is not
                        // reassigned.
                        uploadFile(
                            company.companyLogo, object :
                                InterfaceCall<String> {
                                override fun result(logo: String) {
                                    // hideLoading is called as soon as the logo upload returns,
                                    // before any image upload starts.
                                    company.activity.hideLoading()
                                    if ((company.mSelectImgHelper.gridImageAdapter != null) && (company.mSelectImgHelper
                                            .gridImageAdapter!!.getList().size > 0)
                                    ) {
                                        CommonTool.uploadMultiFile(
                                            company.activity,
                                            company.mSelectImgHelper.paths,
                                            object : InterfaceCallback<List<String>> {
                                                override fun result(result: List<String>) {
                                                    val images: String =
                                                        CommonTool.listToString(result)
                                                    company.request(
                                                        company.companyFilePath, logo,
                                                        images
                                                    )
                                                }
                                            })
                                    } else {
                                        company.request(company.companyFilePath, logo, "")
                                    }
                                }

                                // On failure only the loading view is hidden; request is not
                                // called and dataComplete stays false.
                                override fun failure() {
                                    company.activity.hideLoading()
                                }
                            })
                    }
                } else {
                    // Empty logo: the request gets an empty string in its place.
                    if ((company.mSelectImgHelper.gridImageAdapter != null) && (company.mSelectImgHelper
                            .gridImageAdapter!!.getList().size > 0)
                    ) {
                        CommonTool.uploadMultiFile(
                            company.activity,
                            company.mSelectImgHelper.paths,
                            object : InterfaceCallback<List<String>> {
                                override fun result(result: List<String>) {
                                    val images: String =
                                        CommonTool.listToString(result)
                                    company.request(company.companyFilePath, "", images)
                                }
                            })
                    } else {
                        // Example: a remote licence with no logo and no images sends
                        // request(companyFilePath, "", "").
                        company.request(company.companyFilePath, "", "")
                    }
                }
            } else {
                // Upload the licence file first, then the logo and the extra images
                company.activity.showLoading()
                // Every later step depends on the returned file string, which replaces
                // companyFilePath in the request.
                uploadFile(
                    company.companyFilePath, object :
                        InterfaceCall<String> {
                        override fun result(file: String) {
                            // Loading is hidden as soon as the licence upload returns, before the
                            // logo and image steps run.
                            company.activity.hideLoading()
                            if (!(TextUtils.isEmpty(company.companyLogo))) {
                                // Same logo and image decisions as the remote-licence branch,
                                // except that the uploaded file string is sent instead of
                                // companyFilePath.
                                if (company.companyLogo.contains("http")) {
                                    if ((company.mSelectImgHelper
                                            .gridImageAdapter != null) && (company.mSelectImgHelper
                                            .gridImageAdapter!!.getList().size > 0)
                                    ) {
                                        CommonTool.uploadMultiFile(
                                            company.activity, company.mSelectImgHelper
                                                .paths, object : InterfaceCallback<List<String>> {
                                                override fun result(result: List<String>) {
                                                    val images: String =
                                                        CommonTool.listToString(result)
                                                    company.request(
                                                        file, company.companyLogo,
                                                        images
                                                    )
                                                }
                                            })
                                    } else {
                                        company.request(file, company.companyLogo, "")
                                    }
                                } else {
                                    // Nested upload: the request made here carries both the
                                    // uploaded file and the uploaded logo.
                                    uploadFile(
                                        company.companyLogo, object :
                                            InterfaceCall<String> {
                                            override fun result(logo: String) {
                                                company.activity.hideLoading()
                                                if ((company.mSelectImgHelper
                                                        .gridImageAdapter != null) && (company.mSelectImgHelper
                                                        .gridImageAdapter!!.getList().size > 0)
                                                ) {
                                                    CommonTool.uploadMultiFile(
                                                        company.activity,
                                                        company.mSelectImgHelper
                                                            .paths,
                                                        object :
                                                            InterfaceCallback<List<String>> {
                                                            override fun result(result: List<String>) {
                                                                val images: String =
                                                                    CommonTool.listToString(
                                                                        result
                                                                    )
                                                                // Example: a local licence, a local logo and two
                                                                // grid images need three async steps, ending in
                                                                // request(file, logo, images).
                                                                company.request(
                                                                    file, logo,
                                                                    images
                                                                )
                                                            }
                                                        })
                                                } else {
                                                    company.request(file, logo, "")
                                                }
                                            }

                                            // If the logo upload fails, the already uploaded file
                                            // string is dropped and nothing is sent.
                                            override fun failure() {
                                                company.activity.hideLoading()
                                            }
                                        })
                                }
                            } else {
                                if ((company.mSelectImgHelper.gridImageAdapter != null) && (company.mSelectImgHelper
                                        .gridImageAdapter!!.getList().size > 0)
                                ) {
                                    CommonTool.uploadMultiFile(
                                        company.activity,
                                        company.mSelectImgHelper.paths,
                                        object : InterfaceCallback<List<String>> {
                                            override fun result(result: List<String>) {
                                                val images: String =
                                                    CommonTool.listToString(result)
                                                company.request(file, "", images)
                                            }
                                        })
                                } else {
                                    // Both logo and images are empty here, so only the uploaded
                                    // licence string is sent.
                                    company.request(file, "", "")
                                }
                            }
                        }

                        // If the licence upload fails, no logo or image upload starts and request
                        // is not called.
                        override fun failure() {
                            company.activity.hideLoading()
                        }
                    })
            }
        }
    }
}
