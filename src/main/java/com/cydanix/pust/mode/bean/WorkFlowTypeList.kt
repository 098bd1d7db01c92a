/*
 * Wraps workflow type records with response status and count fields, each held as a String.
 */
package com.cydanix.pust.mode.bean

data class WorkFlowTypeList(

    val data: List<WorkFlowTypeListData>,
    val httpCode: String,
    val iTotalDisplayRecords: String,
    val iTotalRecords: String,
    val msg: String,
    val timestamp: String

)
