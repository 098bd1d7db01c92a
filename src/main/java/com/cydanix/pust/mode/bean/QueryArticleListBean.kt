/*
 * Response wrapper carrying article list entries with status text and record counts, all as
 * strings.
 */
package com.cydanix.pust.mode.bean

import java.io.Serializable

data class QueryArticleListBean(
    val `data`: List<QueryArticleListBeanData>,
    val httpCode: String,
    val iTotalDisplayRecords: String,
    val iTotalRecords: String,
    val msg: String,
    val timestamp: String
): Serializable
