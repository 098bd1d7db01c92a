package com.cydanix.pust.view.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void firstRunGoesFromConsentThroughGuideToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(App.instance);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvAgree).performClick();

        Intent guide = Screens.nextStarted(10);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.guide_img).performClick();

        Intent login = Screens.nextStarted(1);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
