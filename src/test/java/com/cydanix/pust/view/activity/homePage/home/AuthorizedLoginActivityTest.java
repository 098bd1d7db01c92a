/*
 * Checks the console-login screen that a scanned code opens for a logged-in staff user. The first
 * case reads the pcLogin row from the server rule's store, waits for the screen to move that row's
 * state and its own isClick field, taps the confirm button, and then checks that the row now names
 * the user. The second case scans a code that no row matches and waits for the invalid-code text.
 */
package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Home;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AuthorizedLoginActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void confirmingAScannedConsoleCodeSignsTheConsoleInAsTheUser() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();
        String code = Home.pcLoginCode(server.store());
        // Later checks read this same JsonObject again, so they see whatever the server writes
        // into the row while the screen runs.
        JsonObject request = server.store().rows("pcLogin").get(0);

        AuthorizedLoginActivity login = Journey.open(HomeSteps.scan(home, code), AuthorizedLoginActivity.class);
        // Opening the screen is expected to set the row's state to "1" before anything is tapped.
        HomeSteps.until(() -> "1".equals(Store.text(request, "state")));
        // until the scan check has answered, the button only closes the screen
        HomeSteps.until(() -> "2".equals(org.robolectric.util.ReflectionHelpers.getField(login, "isClick")));
        Screens.tap(login, R.id.bt_auth_denglu);
        HomeSteps.until(login::isFinishing);

        assertEquals("2", Store.text(request, "state"));
        // The row ends with state "2" and the staff user's id, which ties the console login to
        // this user.
        assertEquals(user.id, Store.text(request, "userId"));
    }

    @Test
    public void anUnknownCodeIsReportedInvalid() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();
        // The "004" prefix still routes to this screen, as HomeActivityTest shows, but no pcLogin
        // row holds this code.
        AuthorizedLoginActivity login = Journey.open(HomeSteps.scan(home, "004nosuchcode"), AuthorizedLoginActivity.class);
        HomeSteps.until(() -> Screens.shows(login, "无效二维码"));
    }
}
