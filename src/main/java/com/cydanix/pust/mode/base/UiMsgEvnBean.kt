package com.cydanix.pust.mode.base

//useOrigin原始数据使用
data class UiMsgEvnBean(val useOrigin: Boolean = false,val s2: String = "")
