/*
 * Holds one record of twenty values, most of them strings, plus a list of Parameter items; as a
 * data class it compares, hashes and copies by all twenty constructor values.
 */
package com.cydanix.pust.mode.bean

data class DetailsData(
 val additionalParameters: List<Parameter>,
 val companyId: String,
 val createBy: String,
 val createTime: String,
 val dataSynchronizationSwitch: String,
 val delFlag: String,
 val enable: String,
 val equipmentManufacturer: String,
 val equipmentManufacturerName: String,
 val equipmentName: String,
 val equipmentStatus: String,
 val id: String,
 val itemEquipmentPosition: String,
 val itemId: String,
 val lastHeartbeatDetectionTime: String,
 val macAddress: String,
 val remark: String,
 val serialNumber: String,
 val updateBy: String,
 val updateTime: String
)
