/*
 * One article list entry; its nested SysDicListVO list must be Serializable too.
 */
package com.cydanix.pust.mode.bean

import java.io.Serializable

data class QueryArticleListBeanData(
    val id: String,
    val name: String,
    val sysDicListVOList: List<SysDicListVO>,
    val type: String
): Serializable
