/*
 * Holds a yes/no radio pair fixed to the owners' committee state on an item, so whichever button
 * the user taps, the listener re-checks the one that state picks.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.widget.RadioButton
import android.widget.RadioGroup

import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean

class OwnerCommitteeCheckListener(
    private val item: ItemAddBean,
    private val rgpYes: RadioButton,
    private val rgpNo: RadioButton
) : RadioGroup.OnCheckedChangeListener{
    // The checked button always follows the committee state stored on the item
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Both branches run the same code, so the tapped id only decides whether to act: state "1"
        // re-checks yes, anything else (null too) re-checks no, and other ids are ignored.
        when (checkedId) {
            R.id.rgp_no -> {
                if (item.ownersCommitteeState == "1") {
                    rgpYes.isChecked = true
                } else {
                    rgpNo.isChecked = true
                }
            }
            R.id.rgp_yes -> {
                if (item.ownersCommitteeState == "1") {
                    rgpYes.isChecked = true
                } else {
                    rgpNo.isChecked = true
                }
            }
        }
    }
}
