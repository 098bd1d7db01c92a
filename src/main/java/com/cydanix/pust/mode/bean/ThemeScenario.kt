/*
 * Immutable value holding one theme scenario's fields, each a non-null String apart from
 * createTime.
 */
package com.cydanix.pust.mode.bean

/**
 * createTime is typed Any, so it accepts any non-null object and needs a type check before use.
 */
data class ThemeScenario(
    val attachment: String,
    val clientType: String,
    val createTime: Any,
    val id: String,
    val info: String,
    val param: String,
    val remark: String,
    val scenarioFromType: String,
    val scenarioId: String,
    val scenarioName: String,
    val scenarioTag: String,
    val themeId: String,
    val updateBy: String,
    val updateTime: String
)
