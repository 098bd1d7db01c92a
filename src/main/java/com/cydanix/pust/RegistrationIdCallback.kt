/*
 * Singleton MobPush callback that only logs the registration id it receives; a null id is logged
 * as the text "null".
 */
package com.cydanix.pust

import com.cydanix.pust.mode.cameralibrary.util.LogUtil
import com.mob.pushsdk.MobPushCallback

internal object RegistrationIdCallback : MobPushCallback<String> {
    override fun onCallback(registrationId: String?) {
        // registrationId为推送id
        LogUtil.e("getRegistrationId--------------------$registrationId")
    }
}
