/*
 * Immutable theme header: sixteen non-null String fields plus a nested list of ThemeScenario
 * values.
 */
package com.cydanix.pust.mode.bean

/**
 * Generated equals compares themeScenarios element by element, using ThemeScenario's own generated
 * equals.
 */
data class ThemeHeaderData(
    val activityEndTime: String,
    val activityStartTime: String,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val id: String,
    val instructions: String,
    val releaseTime: String,
    val remark: String,
    val state: String,
    val tag: String,
    val themeFromType: String,
    val themeScenarios: List<ThemeScenario>,
    val title: String,
    val updateBy: String,
    val updateByName: String,
    val updateTime: String
)
