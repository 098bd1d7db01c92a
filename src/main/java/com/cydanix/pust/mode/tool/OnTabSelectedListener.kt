/*
 * Callback that receives the zero-based position of a newly selected bottom-navigation tab.
 */
package com.cydanix.pust.mode.tool

interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}
