/*
 * Starts the splash screen with Robolectric and follows where it leads. Agreeing to the consent
 * dialog leads to the guide and then login, and refusing it finishes the screen. A newer stored
 * version brings a version prompt while the ad view shows. A login stored by an earlier sign-in
 * goes straight to home.
 */
package com.cydanix.pust.view.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cydanix.pust.App;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void firstRunGoesFromConsentThroughGuideToLogin() {
        // setup runs the activity through create, start and resume, so the consent dialog is
        // already showing when it is read below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(App.instance);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvAgree).performClick();

        GuideActivity guide = Journey.open(Screens.nextStarted(10), GuideActivity.class);
        guide.findViewById(R.id.guide_img).performClick();
        // Tapping the guide image must start login within 1 s of app time.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(1).getComponent().getClassName());
    }

    @Test
    public void refusingConsentCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUnAgree).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndTheAdShown() {
        // The version and the ad row are stored before the splash starts, so the checks it makes
        // on start find them.
        server.store().appVersion = Accounts.version("2", "2.0", "", "修复已知问题");
        JsonObject ad = new JsonObject();
        ad.addProperty("type", "0");
        ad.addProperty("picUrl", "/files/ad.png");
        server.store().insert("picture", ad);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();

        // Its result is not used; the call lets the app run while the splash waits on its answers.
        Screens.nextStarted(1);
        assertTrue(Screens.shows(splash, "发现新版本 V2.0"));
        Screens.click(splash, "取消");
        // Cancelling the prompt lets the flow go on to the guide, and the ad view must still be
        // visible.
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted(10).getComponent().getClassName());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_advertising).getVisibility());
    }

    @Test
    public void aStoredLoginGoesStraightHome() {
        // Signing in first leaves a login stored, so a fresh splash skips consent and guide.
        Journey.signedIn(server);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted(10);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
