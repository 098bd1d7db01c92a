/*
 * Holds one fragment as the shared base for page modes.
 */
package com.cydanix.pust.mode

import android.support.v4.app.Fragment

open class BaseFragmentMode (val fragment: Fragment)
