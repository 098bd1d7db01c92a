/*
 * Wraps one string so it can be passed through an Android Parcel.
 */
package com.cydanix.pust.mode.bean

import android.os.Parcel
import android.os.Parcelable

data class Parameter(
    var parameterValue: String,
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * Parameter objects.
     */
    companion object CREATOR : Parcelable.Creator<Parameter> {
        override fun createFromParcel(parcel: Parcel): Parameter {
            // Reads back the single string that writeToParcel writes; a null read throws, since
            // parameterValue is non-null.
            return Parameter(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Parameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(parameterValue)
        }
    }
}
