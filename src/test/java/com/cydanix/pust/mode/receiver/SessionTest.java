package com.cydanix.pust.mode.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.launcher.SplashActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import standin.Store;

/** The session the login sets travels with every request; a login elsewhere sends this one back. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theLoginsCookieIsKeptAndSentAsTheSession() {
        Journey.signedIn(server);
        String cookie = SpTool.getString("user_cookie");
        // The stored cookie has the form name=value, and only the part after the first '=' is the
        // session key. So for a stored "k=v1", the store looks up "v1".
        assertEquals("13800000001", server.store().sessionUser(cookie.substring(cookie.indexOf('=') + 1)).phone);
    }

    @Test
    public void aLoginElsewhereSendsThisDeviceBackToLogin() {
        // Overlay permission is granted here, so the service can add its floating layout.
        ShadowSettings.setCanDrawOverlays(true);
        FloatWinfowServices overlay = Robolectric.buildService(FloatWinfowServices.class).create().get();
        // The app's bind request for the overlay service returns this instance's binder, so what
        // the app binds to is the object the test inspects below.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FloatWinfowServices.class), overlay.new MyBinder());
        Journey.signedIn(server);
        Store.User user = server.store().userByPhone("13800000001");
        // Ending every session of the user and opening a new one leaves this device's cookie
        // pointing at a dead session, as a login on another device would.
        server.store().endSessions(user.id);
        server.store().startSession(user);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Journey.open(Screens.nextStarted(10), HomeActivity.class);
        Screens.nextStarted(2);
        // This shows the relaunch, rather than the test, made the app bind to the overlay service.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

        overlay.onBind(null);
        // After onBind, the prompt view is taken from the service's mFloatingLayout field.
        View prompt = ReflectionHelpers.getField(overlay, "mFloatingLayout");
        prompt.findViewById(R.id.positiveBtn).performClick();
        Journey.open(Screens.nextStarted(2), LoginActivity.class);
        assertEquals("", SpTool.getString("user_cookie"));
    }
}
