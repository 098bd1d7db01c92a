/*
 * Checks the login screen: password login through Journey.signedIn, login with an SMS code read
 * from the store, and the messages for mistakes. An empty phone and an unregistered phone show
 * their message in the text view under the phone field. A wrong password shows as a toast.
 */
package com.cydanix.pust.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void passwordLoginLandsOnHome() {
        assertNotNull(Journey.signedIn(server));
    }

    @Test
    public void smsCodeLoginLandsOnHome() {
        server.store().addUser("13900000002", "abc123");
        LoginActivity login = Journey.toLogin();
        Screens.tap(login, R.id.checkLl);
        Screens.tap(login, R.id.protocolAcceptTv);
        ((EditText) login.findViewById(R.id.et_phone_loginpage)).setText("13900000002");
        Screens.tap(login, R.id.loginBtn);

        SendCodeActivity code = Journey.open(Screens.nextStarted(10), SendCodeActivity.class);
        // The code typed is the last one the store recorded for that phone.
        Journey.typeCode(code, server.store().lastCode("13900000002"));
        Journey.open(Screens.nextStarted(10), HomeActivity.class);
    }

    @Test
    public void mistakesShowTheirMessages() {
        server.store().addUser("13900000003", "abc123");
        LoginActivity login = Journey.toLogin();
        // The phone is empty, so the message appears under the field.
        Journey.typeLogin(login, "", "abc123");
        assertEquals("请输入手机号", text(login, R.id.tv_phone_error));
        // Its result is not used; the app runs for up to 1 s before the next step.
        Screens.nextStarted(1);

        ((EditText) login.findViewById(R.id.et_phone_loginpage)).setText("13900000009");
        Screens.tap(login, R.id.loginBtn);
        Screens.nextStarted(1);
        assertEquals("该手机号未注册", text(login, R.id.tv_phone_error));

        ((EditText) login.findViewById(R.id.et_phone_loginpage)).setText("13900000003");
        ((EditText) login.findViewById(R.id.et_password_loginpage)).setText("wrong1");
        Screens.tap(login, R.id.loginBtn);
        Screens.nextStarted(1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }
}
