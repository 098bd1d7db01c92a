/*
 * Drives the settings screen, reached from the signed-in home screen, through a password change
 * and a logout. It then checks the outcome on the login screen, in shared preferences and in the
 * StandIn session store. Both tests reach SettingsActivity through the settings helper at the end
 * of the class.
 */
package com.cydanix.pust.view.activity.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password and log out, from the Me tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own StandIn
     * and store.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        SettingsActivity settings = settings(Journey.signedIn(server));
        Screens.tap(settings, R.id.ll_sz_uppassword);
        UpdatePassWordActivity update = Journey.open(Screens.nextStarted(5), UpdatePassWordActivity.class);
        ((EditText) update.findViewById(R.id.et_newpwd_oldpwd1)).setText("newpass3");
        ((EditText) update.findViewById(R.id.et_newpwd_oldpwd2)).setText("newpass4");
        Screens.tap(update, R.id.btn_update_pwd);
        // The mismatch shows in the form's error label and the form stays open, so the same screen
        // is reused for the retry below.
        assertEquals("两次输入的密码不一致", Screens.text(update, R.id.tv_error3_oldpwd));

        ((EditText) update.findViewById(R.id.et_newpwd_oldpwd2)).setText("newpass3");
        Screens.tap(update, R.id.btn_update_pwd);
        // The form moves on to the login screen only once both fields match; logging in with
        // newpass3 proves the new password was stored.
        Journey.open(Screens.nextStarted(10), LoginActivity.class);
        Journey.logIn("13800000001", "newpass3");
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        SettingsActivity settings = settings(Journey.signedIn(server));
        // The token is read before logout, taken from the cookie after its "lzySessionId=" prefix,
        // so the store can be asked about it afterwards.
        String token = SpTool.getString("user_cookie").replace("lzySessionId=", "");
        Screens.tap(settings, R.id.tv_sz_exit);
        Screens.tap(settings, R.id.rl_queding_exit);
        Journey.open(Screens.nextStarted(10), LoginActivity.class);
        // Logout leaves the stored phone as an empty string, and the server no longer maps the old
        // token to a user.
        assertEquals("", SpTool.getString("userPhone"));
        assertNull(server.store().sessionUser(token));
    }

    private static SettingsActivity settings(HomeActivity home) {
        Screens.tap(home, R.id.ll_my_shezhi);
        return Journey.open(Screens.nextStarted(5), SettingsActivity.class);
    }
}
