/*
 * Pairs a fragment with a bottom navigation item built from an icon, an inactive icon and a label.
 * The fragment's runtime type decides whether the item gets a badge.
 */
package com.cydanix.pust.mode

import android.support.v4.app.Fragment
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity
import com.cydanix.pust.view.activity.module.personnel.fragment.PersonnelManagerFragment
import com.cydanix.pust.view.activity.module.shenpi.Fragment.ShengPiFragment

class PageFragmentMode(
    fragment: Fragment,
    resId: Int,
    resIdIcon: Int,
    name: String
) : BaseFragmentMode(fragment) {
    /**
     * Set once at construction. ShengPiFragment and PersonnelManagerFragment items share the
     * static mBadgeItem of their activity, so setting that badge affects this item.
     */
    var item: BottomNavigationItem? = when (fragment) {
        is ShengPiFragment -> {
            //审批
            BottomNavigationItem(resId, name).setInactiveIconResource(resIdIcon)
                .setBadgeItem(ApprpvalHomePageActivity.mBadgeItem)
        }
        is PersonnelManagerFragment -> {
            //人事
            BottomNavigationItem(resId, name).setInactiveIconResource(resIdIcon)
                .setBadgeItem(PersonnelActivity.mBadgeItem)
        }
        else -> {
            // Fragments of any other type get an item with no badge.
            val item = BottomNavigationItem(resId, name).setInactiveIconResource(resIdIcon)
            item
        }
    }
}
