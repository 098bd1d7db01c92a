/*
 * Receives the am and pm attendance ids from ClockInTool.detail and submits a fast clock-in. The
 * request uses the tool's last location, aoiName and Wi-Fi SSID, and the response goes to
 * ClockResultCallback.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.clock
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockUpdateBean
import com.cydanix.pust.mode.tool.ClockInTool

class FastClockCallback(val locationCallback: ClockLocationChangeCallback):ClockInTool.ClockCallback {
    override fun fastClock(amAttendanceId: String?, pmAttendanceId: String?) {


        val tool = locationCallback.instance
        //定位点不为空
        if (tool.latLng != null) {
            //调用快速打卡接口
            val latLngText = tool.latLng.longitude.toString() + "," + tool.latLng.latitude
            val attendanceClockUpdateBean = AttendanceClockUpdateBean(
                tool.aoiName,
                tool.mWifissid,
                "0",
                amAttendanceId,
                "0",
                pmAttendanceId,
                "1",
                latLngText
            )
            clock(attendanceClockUpdateBean, ClockResultCallback(this))
        }


    }
}
