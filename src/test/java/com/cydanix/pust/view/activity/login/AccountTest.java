/*
 * Runs registration and password reset the same way: a phone is entered, a code is sent and typed,
 * a password is set twice, then a login uses the new password. Each code is read from the store's
 * record of the last code sent to that phone. setPassword returns the screen started after the
 * submit, which registration uses to reach login.
 */
package com.cydanix.pust.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register, and reset a forgotten password: each then logs in with what it set. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void registeredAccountLogsIn() {
        LoginActivity login = Journey.toLogin();
        Screens.tap(login, R.id.actionTv);
        Screens.tap(login, R.id.tv_zczz_loginpage);
        RegisterActivity register = Journey.open(Screens.nextStarted(5), RegisterActivity.class);
        Screens.tap(register, R.id.tv_xy_reg);
        Screens.tap(register, R.id.protocolAcceptTv);
        ((EditText) register.findViewById(R.id.et_phone_reg)).setText("13700000004");
        Screens.tap(register, R.id.bt_next_reg);

        SendCodeActivity code = Journey.open(Screens.nextStarted(10), SendCodeActivity.class);
        // Its result is not used; the app runs a little longer before the store's last code is
        // read.
        Screens.nextStarted(1);
        Journey.typeCode(code, server.store().lastCode("13700000004"));
        // After registration the login screen is the one started next, and it is opened from that
        // intent.
        Intent next = setPassword(Journey.open(Screens.nextStarted(10), SettingPwdActivity.class), "newpass1");
        assertEquals("注册用户成功", ShadowToast.getTextOfLatestToast());

        Journey.typeLogin(Journey.open(next, LoginActivity.class), "13700000004", "newpass1");
        Journey.open(Screens.nextStarted(10), HomeActivity.class);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        server.store().addUser("13700000005", "oldpass1");
        LoginActivity login = Journey.toLogin();
        Screens.tap(login, R.id.tv_wjmm_loginpage);
        ResetPwdActivity reset = Journey.open(Screens.nextStarted(5), ResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13700000005");
        Screens.tap(reset, R.id.submitBtn);

        SendCodeActivity code = Journey.open(Screens.nextStarted(10), SendCodeActivity.class);
        Screens.nextStarted(1);
        Journey.typeCode(code, server.store().lastCode("13700000005"));
        setPassword(Journey.open(Screens.nextStarted(10), SettingPwdActivity.class), "newpass2");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        LoginActivity again = Journey.toLogin();
        // The old password must no longer work: no screen starts within 2 s, and the toast names
        // the wrong password.
        Journey.typeLogin(again, "13700000005", "oldpass1");
        assertNull(Screens.nextStarted(2));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        Journey.logIn("13700000005", "newpass2");
    }

    /** Types the new password twice and submits; the screen started next, if any. */
    private static Intent setPassword(SettingPwdActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.et_password1_sz)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password2_sz)).setText(password);
        // Both fields get the same value, so the match between them passes and only the submit
        // result is tested.
        Screens.tap(screen, R.id.bt_next_sz);
        // Null if no screen starts within 2 s.
        return Screens.nextStarted(2);
    }
}
