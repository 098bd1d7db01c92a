/*
 * Carries one page of attendance machine records plus the paging and status strings around them,
 * and lets them pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a parcel holds values by
 * position only.
 */
package com.cydanix.pust.mode.bean

import android.os.Parcel
import android.os.Parcelable

data class AttendanceMachineListData(val current:String, val data:List<DataBean>, val httpCode:String,
                                     val iTotalDisplayRecords:String, val iTotalRecords:String,
                                     val msg:String, val pages:String,
                                     val size:String, val timestamp:String, val total:String):Parcelable{

    /**
     * Writes `current`, the item count, each item, and then the eight remaining strings; any
     * reorder here needs the same reorder in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(current)
        // Item count followed by each item written in place
        parcel.writeInt(data.size)
        for (bean in data) {
            // Each item is written with flags 0, whatever flags the caller passed.
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeString(httpCode)
        parcel.writeString(iTotalDisplayRecords)
        parcel.writeString(iTotalRecords)
        parcel.writeString(msg)
        parcel.writeString(pages)
        parcel.writeString(size)
        parcel.writeString(timestamp)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceMachineListData> {
        override fun createFromParcel(parcel: Parcel): AttendanceMachineListData {
            // Each `!!` throws NullPointerException when the parcel holds a null string at that
            // spot.
            val current = parcel.readString()!!
            var count = parcel.readInt()
            val list = ArrayList<DataBean>(count)
            // The loop reads one item per pass; a count of 2 reads two items before moving on to
            // the strings.
            while (count != 0) {
                list.add(DataBean.CREATOR.createFromParcel(parcel))
                count--
            }
            // The arguments are read left to right, so the eight strings fill httpCode through
            // total in the order they were written.
            return AttendanceMachineListData(
                current,
                list,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttendanceMachineListData?> {
            return arrayOfNulls(size)
        }
    }
}
