package com.cydanix.pust.mode.bean.RequestBean

/**
 * Body of the notice list filter. noticeState stays null (left out of the JSON) unless set.
 */
class MsgNoticeByTypeAndStateBean(
    var companyId: String,
    var noticeTitle: String,
    var noticeState: String? = null,
    var noticeType: String,
    var pageNum: String,
    var pageSize: String
)
