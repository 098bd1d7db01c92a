/*
 * Sets up MobPush for the app and returns a receiver whose notification-opened callback turns the
 * push extras into a navigation call. createMob first turns off the badge and the SDK's own launch
 * of the main activity on click, so the receiver decides where a tapped notification goes. On
 * open, the "jumpMap" extra is parsed as a JSON list of key/value pairs, the five known keys are
 * collected, the menu tag on HomeActivity is set and MessageHelper.jump is called with the
 * activity passed in. getPushBean and getExtraValue parse a PushNewBean from a JSON string and
 * store its companyId and itemId through CommonTool.saveBaseParams.
 */
package com.cydanix.pust.mode.tool;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydanix.pust.mode.Util.GsonTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean;
import com.cydanix.pust.mode.bean.PushJumpBean;
import com.cydanix.pust.mode.bean.PushNewBean;
import com.cydanix.pust.mode.cameralibrary.util.LogUtil;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.message.MessageHelper;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MobTool {

    /**
     * The returned receiver keeps a reference to the activity given here and passes it to
     * MessageHelper.jump on every opened notification.
     */
    public static MobPushReceiver createMob(BaseActivity activity) {

        MobPush.setShowBadge(false);
        MobPush.setClickNotificationToLaunchMainActivity(false);
        return new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(final Context context, final MobPushCustomMessage message) {

                //透传消息的回调方法
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {

                //通知消息的回调方法
                printMessage(message);

            }

            @Override
            public void onNotifyMessageOpenedReceive(final Context context, final MobPushNotifyMessage message) {
                printMessage(message);
                //通知消息被点击后的回调方法
                String jumpMapJson = message.getExtrasMap().get("jumpMap");
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, so when the extras lack jumpMap
                // the loop below throws, the catch logs it, and the jump still runs with all five
                // values empty.
                List<PushJumpBean> jumpBeans = gson.fromJson(jumpMapJson, new TypeToken<List<PushJumpBean>>() {
                }.getType());
                String jumpSign = "", id = "", time = "", itemId = "", companyId = "";
                try {
                    for (PushJumpBean bean : jumpBeans) {
                        Logger.e("MobPush _____" + bean.getKey() + "  " + bean.getValue());
                        // Keys other than the five below are ignored; when a key repeats, its last
                        // value wins.
                        switch (bean.getKey()) {
                            case "jumpSign":
                                Logger.e("MobPush _____jumpSign  " + bean.getValue());
                                jumpSign = bean.getValue();
                                break;
                            case "id":
                                Logger.e("MobPush _____id  " + bean.getValue());
                                id = bean.getValue();
                                break;
                            case "time":
                                Logger.e("MobPush _____time  " + bean.getValue());
                                time = bean.getValue();
                                break;
                            case "itemId":
                                Logger.e("MobPush _____itemId  " + bean.getValue());
                                itemId = bean.getValue();
                                break;
                            case "companyId":
                                Logger.e("MobPush _____companyId  " + bean.getValue());
                                companyId = bean.getValue();
                                break;
                        }
                    }

                } catch (Exception e) {
                    Logger.e("MobPush _____" + e.getMessage());
                }
                // The tag is set even when jumpSign stayed empty.
                HomeActivity.CURRENT_MENU_TAG = jumpSign;
                Logger.e("MobPush _____" + jumpSign + "   " + id + "   " + time + "   " + itemId + "   " + companyId);
                MessageHelper.INSTANCE.jump(jumpSign, id, time, message.getTitle(), itemId, companyId, activity);
            }

            @Override
            public void onTagsCallback(Context context, String[] tags, int operation, int error_code) {

                //标签的操作回调
            }

            @Override
            public void onAliasCallback(Context context, String alias, int operation, int error_code) {
                //别名的操作回调
                LogUtil.e("setAlias--------------------" + alias);

            }
        };

    }

    /**
     * Returns null for null or empty input; otherwise parses the bean, reads companyId and itemId
     * from its extras list and saves them before returning it. A missing key is saved as an empty
     * string.
     */
    private static PushNewBean getPushBean(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            PushNewBean pushNewBean = GsonTool.fromJson(extra, PushNewBean.class);
            List<TypeMessageBean.DataBean.MessageExtrasBean> messageExtrasBeans = GsonTool.
                    GsonToList(pushNewBean.getExtrasMap(), TypeMessageBean.DataBean.MessageExtrasBean.class);
            String companyId = getExtraValue(messageExtrasBeans, "companyId");
            String itemId = getExtraValue(messageExtrasBeans, "itemId");
            CommonTool.saveBaseParams(companyId, itemId);
            return pushNewBean;
        } else {
            return null;
        }

    }

    /**
     * Scans the whole list, so if the name appears more than once the last match is returned; a
     * null list or no match gives an empty string.
     */
    private static String getExtraValue(List<TypeMessageBean.DataBean.MessageExtrasBean> messageExtrasBeans, String name) {
        String value = "";
        if (messageExtrasBeans != null) {
            for (TypeMessageBean.DataBean.MessageExtrasBean bean : messageExtrasBeans) {
                if (bean.getKey().equals(name)) {
                    value = bean.getValue();
                }
            }
        }

        return value;
    }

    private static void printMessage(MobPushNotifyMessage message) {
        Logger.e("MobPush _____" + message.toString());

    }

}
