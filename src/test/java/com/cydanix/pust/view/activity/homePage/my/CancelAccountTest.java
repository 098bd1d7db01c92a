/*
 * Walks account cancellation from the Me tab: settings, the title bar's right button, and then the
 * unregister screen, which sends an SMS code when it opens. A wrong code is refused and the user
 * stays in the store. The right code shows a confirmation, and its button finishes the screen with
 * the user removed. The cancel screen's result is then handed back to settings, which is expected
 * to start the login screen.
 */
package com.cydanix.pust.view.activity.homePage.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;
import com.cydanix.pust.view.activity.module.setting.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void cancelTheAccountWithTheSmsCodeThenItIsGone() {
        Store store = server.store();
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.ll_my_shezhi).performClick();
        SettingsActivity settings = Journey.open(Screens.nextStarted(5), SettingsActivity.class);
        settings.getTitleBar().getRightView().performClick();
        settings.findViewById(R.id.unReg).performClick();
        UnRegister1Activity cancel = Journey.open(Screens.nextStarted(5), UnRegister1Activity.class);
        HomeTabs.until(() -> "验证码发送成功，请等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码发送成功，请等待！", ShadowToast.getTextOfLatestToast());

        // Reads the code the server last sent to this phone number.
        String code = store.lastCode("13800000001");
        // Any code other than the one sent is wrong: "0000", or "1111" when the sent code is
        // itself "0000".
        type(cancel, "0000".equals(code) ? "1111" : "0000");
        HomeTabs.until(() -> "您输入的验证码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        // After a wrong code the account is still in the store.
        assertTrue(store.userByPhone("13800000001") != null);

        type(cancel, code);
        // The confirmation view exists only after the code is accepted, so the wait is on
        // findViewById returning non-null.
        HomeTabs.until(() -> cancel.findViewById(R.id.unRegisterOkTv) != null);
        cancel.findViewById(R.id.unRegisterOkTv).performClick();
        assertTrue(cancel.isFinishing());
        assertNull(store.userByPhone("13800000001"));

        // The request that settings started for a result is taken and answered with the cancel
        // screen's own result code. Without this step settings never sees the result.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(asked.intent, shadowOf(cancel).getResultCode(), null);
        // Settings is then expected to start LoginActivity.
        Journey.open(HomeTabs.started(), LoginActivity.class);
    }

    private static void type(Activity screen, String code) {
        // Writes the whole code into each EditText child of the vs container and skips children of
        // any other kind.
        ViewGroup boxes = screen.findViewById(R.id.vs);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }
}
