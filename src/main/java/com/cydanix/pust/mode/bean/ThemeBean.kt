/*
 * Response wrapper around ThemeHeaderData; unlike the other beans here, it is not Serializable.
 */
package com.cydanix.pust.mode.bean

data class ThemeBean(
    val `data`: ThemeHeaderData,
    val httpCode: String,
    val msg: String,
    val timestamp: String
)
