/*
 * Shows how many images are picked out of a fixed 9; a size of 3 displays "3/9".
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.widget.TextView

import com.cydanix.pust.mode.SelectImgHelper

class ProjectImgCountCallback(
    private val tvCount: TextView
): SelectImgHelper.SizeChangeCallback {
    override fun change(size: Int) {
        tvCount.text = "${size}/9"
    }
}
