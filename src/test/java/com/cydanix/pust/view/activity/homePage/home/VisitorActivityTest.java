/*
 * Tests letting a visitor in from a scanned invitation. The store gets an entrance and an
 * invitation row for the user's project, and scanning "001" plus the invitation's qrCode opens
 * VisitorActivity. Passing the visitor before an entrance is chosen is refused with a toast. After
 * 东门 is picked the pass succeeds, and the invitation row records the entrance id and one visitor.
 */
package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VisitorActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void scannedInvitationIsLetInAtTheChosenEntrance() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        JsonObject gate = new JsonObject();
        gate.addProperty("itemId", user.defaultItemId);
        gate.addProperty("entranceName", "东门");
        // The gate's id, read back at the end, is the one the store gives the row on insert.
        server.store().insert("entrance", gate);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("itemId", user.defaultItemId);
        invitation.addProperty("qrCode", "V20261215");
        invitation.addProperty("ownerName", "李四");
        invitation.addProperty("ownerRoomno", "3-1-502");
        invitation.addProperty("visitorName", "王五");
        invitation.addProperty("visitorPhone", "13900000005");
        // The test keeps this invitation object, so it can see the fields the server later writes
        // into it.
        server.store().insert("ownerVisitor", invitation);
        HomeActivity home = HomeSteps.logIn().get();

        // The "001" prefix followed by the qrCode is how HomeActivityTest's routing hands the code
        // to VisitorActivity.
        VisitorActivity visitor = Journey.open(HomeSteps.scan(home, "001V20261215"), VisitorActivity.class);
        // The visitor's name appears once the invitation lookup has answered.
        HomeSteps.until(() -> Screens.shows(visitor, "王五"));
        Screens.tap(visitor, R.id.btn_past);
        // With no entrance chosen, pressing pass only shows this toast and keeps the screen open.
        assertEquals("请选择小区入口", ShadowToast.getTextOfLatestToast());

        // Opens the entrance picker, which lists the project's entrances from the server.
        Screens.tap(visitor, R.id.rl_xiaoqu_rukou);
        HomeSteps.until(() -> Screens.shows(visitor, "东门"));
        HomeSteps.tapRow(visitor, "东门");
        Screens.tap(visitor, R.id.btn_past);
        HomeSteps.until(visitor::isFinishing);

        assertEquals("通过成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.text(gate, "id"), Store.text(invitation, "entranceId"));
        // visitorPeople is stored as the string "1", one visitor let in.
        assertEquals("1", Store.text(invitation, "visitorPeople"));
    }
}
