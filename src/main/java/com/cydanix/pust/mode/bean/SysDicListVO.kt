/*
 * Leaf item nested in QueryArticleListBeanData, Serializable so its parent stays serializable.
 */
package com.cydanix.pust.mode.bean

import java.io.Serializable

data class SysDicListVO(
    val id: String,
    val name: String,
    val type: String
): Serializable
