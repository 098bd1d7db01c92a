package com.cydanix.pust.view.activity.module.personnel

import com.cydanix.pust.InterfaceCall

/**
 * Appends the uploaded start card URL to the shared list. A failed upload only shows a toast and
 * adds nothing.
 */
class CompleteInfoSaveStartCardCallback(private val owner: CompleteInfoSaveClickListener, private val imgList: MutableList<String>) : InterfaceCall<String> {
    override fun result(url: String) {
        // The front side goes first, whichever upload finishes first.
        imgList.add(0, url)
    }

    override fun failure() {
        owner.activity.toast("图片上传失败")
    }
}
