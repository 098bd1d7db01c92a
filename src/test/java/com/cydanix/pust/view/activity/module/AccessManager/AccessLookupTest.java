/*
 * Seeds the server with invitations and passages, then checks the three views of the access
 * module. 登记 lists only unused invitations and checks the phone typed into its search. 历史记录 lists
 * passages and opens one passage's details. 统计 counts today's ins and outs per entrance. The
 * private passage helper inserts one accessRegistration row timed Store.now(), so every seeded
 * passage falls on today.
 */
package com.cydanix.pust.view.activity.module.AccessManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.AccessManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** The visitors still expected (登记), the passages in 历史记录 with their details, and the day's counts (统计). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AccessLookupTest {

    /**
     * A new server per test instance, so the counts below see only the three passages seeded here.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void expectedVisitorsPassagesAndCounts() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        // 王五's invitation has visitingStatus "0" and 赵六's has "1"; only 王五's may be listed.
        store.insert("accessInvite", AccessSteps.inScope(server, "visitorName", "王五", "visitorPhone", "13900000005",
                "lengthOfStay", "2", "visitingStatus", "0"));
        store.insert("accessInvite", AccessSteps.inScope(server, "visitorName", "赵六", "visitorPhone", "13900000006",
                "lengthOfStay", "2", "visitingStatus", "1"));
        // Two passages in at 东门 and one out at 西门, so 统计 must show 2 in, 1 out, and 2 for 东门.
        passage("李四", "13900000004", "东门", "2");
        passage("赵六", "13900000006", "东门", "2");
        passage("赵六", "13900000006", "西门", "1");
        AccessManagerActivity module = Journey.open(Journey.openModule(home, "work_pass"), AccessManagerActivity.class);

        // 登记: only the invitation not yet used; a search needs a valid phone
        AccessSteps.until(() -> Screens.shows(module, "王五"));
        assertNull(Screens.find(module.findViewById(R.id.listRecyclerView), "赵六"));
        ((EditText) module.findViewById(R.id.searchEdit)).setText("1390");
        Screens.tap(module, R.id.searchIv);
        assertEquals("手机号格式不正确", Screens.toast());

        // 历史记录 → one passage's details
        module.getTitleBar().getRightView().performClick();
        // The menu item is looked up in the whole window rather than the activity's content, and
        // only once it exists is it clicked.
        AccessSteps.until(() -> module.getWindow().getDecorView().findViewById(R.id.rl_saoyisao_message_add2) != null);
        module.getWindow().getDecorView().findViewById(R.id.rl_saoyisao_message_add2).performClick();
        AccessHistoryActivity history = Journey.open(Screens.nextStarted(5), AccessHistoryActivity.class);
        AccessSteps.until(() -> Screens.shows(history, "李四"));
        AccessSteps.tap(history, "李四");
        PersonInoutInfoActivity info = Journey.open(Screens.nextStarted(5), PersonInoutInfoActivity.class);
        // The seeded temperature of 36.5 reads back as 36.5℃.
        AccessSteps.until(() -> Screens.shows(info, "36.5℃"));
        assertTrue(Screens.shows(info, "东门"));

        // 统计: today's ins and outs, per entrance
        ((BottomNavigationBar) module.findViewById(R.id.navigationBar)).selectTab(1);
        AccessSteps.until(() -> module.findViewById(R.id.statistics_all_in_tv) != null
                && "2".equals(((TextView) module.findViewById(R.id.statistics_all_in_tv)).getText().toString()));
        assertEquals("1", ((TextView) module.findViewById(R.id.statistics_all_out_tv)).getText().toString());
        View east = Screens.find(module.findViewById(R.id.statistics_recyclerview), "东门");
        // 东门's count sits in item_text_2 of the row that holds its label, reached through the
        // label's parent.
        assertEquals("2", ((TextView) ((View) east.getParent()).findViewById(R.id.item_text_2)).getText().toString());
    }

    /** A passage of today: accessSignsTag "2" is in (进), "1" out (出). */
    private void passage(String name, String phone, String door, String inOrOut) {
        // identityType "2", a normal temperature and a real passage are fixed; only name, phone,
        // door and direction vary per call.
        server.store().insert("accessRegistration", AccessSteps.inScope(server, "userName", name, "userPhone", phone,
                "identityType", "2", "itemDoorName", door, "accessSignsTag", inOrOut, "bodyTemperature", "36.5",
                "isUnusualBodyTemperature", "0", "isRealIntoOrOut", "1", "passageTime", Store.now()));
    }
}
