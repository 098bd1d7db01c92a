/*
 * Holds one workflow type record as String fields; only tag is mutable, and it defaults to "0"
 * when a caller omits it.
 */
package com.cydanix.pust.mode.bean

data class WorkFlowTypeListData(

    val code: String,
    val createBy: String,
    val createTime: String,
    val editable: String,
    val enable: String,
    val id: String,
    val name: String,
    val parentId: String,
    val remark: String,
    val sortNo: String,
    val type: String,
    val updateBy: String,
    val updateTime: String,
    var tag: String = "0"
)
