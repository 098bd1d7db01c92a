/*
 * Holds an attendance machine details response with required data and status fields.
 */
package com.cydanix.pust.mode.bean

data class AttendanceMachineDetailsData(
    val data: DetailsData,
    val httpCode: String,
    val msg: String,
    val timestamp: String
)
