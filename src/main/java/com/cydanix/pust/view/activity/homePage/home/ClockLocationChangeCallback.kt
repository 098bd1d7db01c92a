/*
 * On a location update, starts a fast clock-in through ClockInTool.detail, but only while the
 * stored "isFastClock" flag is true.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.baidu.location.BDLocation
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.tool.ClockInTool

class ClockLocationChangeCallback(val userInfoCallback: UserInfoCallback, val instance: ClockInTool) :
    ClockInTool.LocationChangeCallback {
    override fun onChange(location: BDLocation?) {
        val boolean = SpTool.getBoolean("isFastClock")
        if (boolean) {
            // The flag is cleared before the clock-in, so later location updates trigger nothing
            // until it is set again.
            SpTool.put("isFastClock", false)
            instance.detail(FastClockCallback(this))
        }
    }
}
