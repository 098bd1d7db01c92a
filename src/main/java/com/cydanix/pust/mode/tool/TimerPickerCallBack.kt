/*
 * Receives the picked date as text that has already been formatted.
 */
package com.cydanix.pust.mode.tool

interface TimerPickerCallBack {
    fun onTimeSelect(date: String);
}
