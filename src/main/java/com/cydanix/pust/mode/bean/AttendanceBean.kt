/*
 * Holds an attendance response: optional data plus code, message and timestamp.
 */
package com.cydanix.pust.mode.bean

data class AttendanceBean(
    val data: Data?,
    val httpCode: String,
    val msg: String,
    val timestamp: String
)
