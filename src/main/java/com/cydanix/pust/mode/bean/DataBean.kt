/*
 * Holds one equipment record and lets Android pass it between components as a Parcel.
 * writeToParcel writes the flag as an int, then the optional Parameter list, then eighteen strings
 * in declaration order. The Parcel constructor reads them back in exactly that order, so any field
 * added or moved on one side must be mirrored on the other. CREATOR is the static hook the
 * platform uses to rebuild instances.
 */
package com.cydanix.pust.mode.bean

import android.os.Parcel
import android.os.Parcelable

data class DataBean(
	var flag: Boolean = false,
	var additionalParameters: List<Parameter>?,
	var companyId: String?,
	var createBy: String?,
	var createTime: String?,
	var dataSynchronizationSwitch: String?,
	var delFlag: String?,
	var enable: String?,
	var equipmentManufacturer: String?,
	var equipmentName: String?,
	var equipmentStatus: String?,
	var id: String?,
	var itemEquipmentPosition: String?,
	var itemId: String,
	var lastHeartbeatDetectionTime: String?,
	var macAddress: String?,
	var remark: String?,
	var serialNumber: String?,
	var updateBy: String?,
	var updateTime: String?
) : Parcelable {
	/**
	 * Any nonzero int becomes true, matching the 1/0 that writeToParcel writes for flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		// presence marker, then size, then the elements
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			// Capacity is set to the written size, so the list never has to grow while it is
			// filled.
			val list = ArrayList<Parameter>(size)
			repeat(size) { list.add(Parameter.CREATOR.createFromParcel(parcel)) }
			list
		} else {
			null
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (flag) 1 else 0)
		val parameters = additionalParameters
		if (parameters != null) {
			parcel.writeInt(1)
			parcel.writeInt(parameters.size)
			for (parameter in parameters) {
				// Each Parameter writes its own bytes in place, so its reader must consume exactly
				// as much, or every string after it is read out of alignment.
				parameter.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(companyId)
		parcel.writeString(createBy)
		parcel.writeString(createTime)
		parcel.writeString(dataSynchronizationSwitch)
		parcel.writeString(delFlag)
		parcel.writeString(enable)
		parcel.writeString(equipmentManufacturer)
		parcel.writeString(equipmentName)
		parcel.writeString(equipmentStatus)
		parcel.writeString(id)
		parcel.writeString(itemEquipmentPosition)
		parcel.writeString(itemId)
		parcel.writeString(lastHeartbeatDetectionTime)
		parcel.writeString(macAddress)
		parcel.writeString(remark)
		parcel.writeString(serialNumber)
		parcel.writeString(updateBy)
		parcel.writeString(updateTime)
	}

	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<DataBean> {
		override fun createFromParcel(parcel: Parcel): DataBean {
			return DataBean(parcel)
		}

		override fun newArray(size: Int): Array<DataBean?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataBean> = Creator()
	}
}
