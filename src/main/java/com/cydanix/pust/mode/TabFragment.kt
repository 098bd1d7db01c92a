/*
 * Holds a fragment paired with the title shown for its tab.
 */
package com.cydanix.pust.mode

import android.support.v4.app.Fragment

class TabFragment(fragment: Fragment, val itemTitle: String) : BaseFragmentMode(fragment) {
}
