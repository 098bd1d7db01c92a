/*
 * Request fields for a roster query: start and end tips, roster type and id, and a companyId
 * defaulting to getCompanyId().
 */
package com.cydanix.pust.mode.bean.RequestBean

import com.cydanix.pust.getCompanyId

class  UserConfigrationGethourByUserBean constructor(
    var startTip: String,
    var endTip: String,
    var rosterType: Int = 0,
    var rosterId: String = "",
    var companyId: String = getCompanyId()
)
