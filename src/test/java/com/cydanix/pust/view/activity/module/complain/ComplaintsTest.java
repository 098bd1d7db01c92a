/*
 * Exercises the current project's complaints screen: its list and total, the resident-type filter
 * and its reset, search by room, and the detail page of a row. Complaints are inserted straight
 * into the store, including one for a second project of the same company. Each count therefore
 * also checks that only the current project's records are shown. The filter, search and detail
 * steps all act on the same list, one after another, so each step starts from the state the
 * previous one left.
 */
package com.cydanix.pust.view.activity.module.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ComplainActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.widget.SettingBar;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Org;
import standin.Store;

/** Review the complaints and praise owners sent, filtered by resident type, and their count. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void complaintsOfTheProjectAreListedSearchedShownAndCounted() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User user = store.userByPhone("13800000001");
        JsonObject company = store.row("company", user.defaultCompanyId);
        // Adds a second project of the same company; it only holds a complaint that must stay
        // hidden.
        String other = Store.text(Org.addItem(store, user, company, "第二小区"), "id");
        // Points the user back at the first stored project, so the screen opens on the project
        // that holds two of the three complaints.
        user.defaultItemId = Store.text(store.rows("item").get(0), "id");
        complaint(user.defaultCompanyId, user.defaultItemId, "1-101", "王五", "13900000011", "1", "电梯经常坏");
        complaint(user.defaultCompanyId, user.defaultItemId, "2-202", "赵六", "13900000022", "2", "保安很负责，表扬");
        // This complaint has type "2", the same as the second one, so the type filter alone would
        // not exclude it; only the project scoping does.
        complaint(user.defaultCompanyId, other, "3-303", "钱七", "13900000033", "2", "别的小区的投诉");

        ComplainActivity screen = Steps.start(Journey.openModule(home, "work_praise"), ComplainActivity.class).get();
        RecyclerView rows = screen.findViewById(R.id.recordRecyclerView);
        assertEquals(2, Screens.count(rows));
        // The total counts the current project's two complaints and not the third.
        assertEquals("2", Screens.text(screen, R.id.sumTv));

        Screens.tap(screen, R.id.shaixuanRecordTv);
        Screens.tapText(screen.getWindow().getDecorView(), "租户", true);
        Screens.tapText(screen.getWindow().getDecorView(), "确定", true);
        Screens.settle();
        assertEquals(1, Screens.count(rows));
        // Resident type "2" shows as 租户, so filtering to 租户 leaves only room 2-202.
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("2-202|租户|"));
        Screens.tap(screen, R.id.shaixuanRecordTv);
        Screens.tapText(screen.getWindow().getDecorView(), "重置", true);
        Screens.tapText(screen.getWindow().getDecorView(), "确定", true);
        Screens.settle();
        // After a reset the list again holds as many records as the total reports.
        assertEquals(Screens.text(screen, R.id.sumTv), String.valueOf(Screens.count(rows)));

        EditText search = screen.findViewById(R.id.searchRecordEt);
        search.setText("2-202");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals(1, Screens.count(rows));
        String row = Screens.texts(Screens.row(rows, 0));
        // The row shows room, type and content but must not show the phone number.
        assertTrue(row, row.contains("2-202|租户|") && row.contains("保安很负责，表扬") && !row.contains("13900000022"));

        Steps.tapRow(rows, 0);
        ComplainRecordInfoActivity info = Steps.next(ComplainRecordInfoActivity.class);
        assertEquals("赵六", ((SettingBar) info.findViewById(R.id.nameStb)).getRightText().toString());
        assertEquals("保安很负责，表扬", ((SettingBar) info.findViewById(R.id.contentStb)).getRightText().toString());
        // The detail page also names the project the complaint belongs to.
        assertEquals("示例小区", ((SettingBar) info.findViewById(R.id.projectNameStb)).getRightText().toString());
    }

    /**
     * Inserts one complaint row under the given company and project. The type is the resident-type
     * code that the filter matches on.
     */
    private void complaint(String companyId, String itemId, String room, String name, String phone, String type, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", companyId);
        c.addProperty("itemId", itemId);
        c.addProperty("roomCode", room);
        c.addProperty("userName", name);
        c.addProperty("userPhone", phone);
        c.addProperty("userType", type);
        c.addProperty("content", content);
        server.store().insert("complaint", c);
    }
}
