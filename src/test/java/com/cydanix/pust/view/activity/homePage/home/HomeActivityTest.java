/*
 * Tests the home screen's workbench and scanner against the server rule. Opening a module passes
 * its menu and records CURRENT_MENU_TAG, and the grid holds only the modules a role grants. An
 * expired project or a suspended member stops a module from opening. An older install's database
 * still gives the expiry reminder, and the approval icon counts waiting applications after a
 * resume. Scanned text goes to the screen its prefix or link selects. The helpers badge and grid
 * read the workbench RecyclerView, and opened reduces an intent to its class name plus one extra.
 */
package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.db.ItemDao;
import com.cydanix.pust.mode.HomeMenu;
import com.cydanix.pust.mode.HomeParentMenu;
import com.cydanix.pust.mode.bean.MenuPermissionBean;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.WorkTelActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyDetailActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Org;
import standin.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void workbenchIconOpensItsModuleWithItsMenu() {
        HomeActivity home = Journey.signedIn(server);
        // openModule returns the intent the tap started, or null when the home screen refuses, as
        // the expired and suspended cases show.
        Intent intent = Journey.openModule(home, "work_tele");
        assertEquals(WorkTelActivity.class.getName(), intent.getComponent().getClassName());
        // The module receives its MenuPermissionBean as a serializable extra whose request is the
        // module code.
        MenuPermissionBean menu = (MenuPermissionBean) intent.getSerializableExtra("menu_permission");
        assertNotNull(menu);
        assertEquals("work_tele", menu.getRequest());
        // CURRENT_MENU_TAG is a static field, so it holds the code of the module opened last.
        assertEquals("work_tele", HomeActivity.CURRENT_MENU_TAG);
    }

    @Test
    public void gridHoldsOnlyTheModulesTheMembersRolesGrant() {
        Store.User admin = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        Store store = server.store();
        // Picks the company's 员工 role, which is the role the clerk's membership gets.
        JsonObject staffRole = store.rows("role", r -> "员工".equals(Store.text(r, "roleName"))).get(0);
        Store.User clerk = store.addUser("13800000002", "abc123");
        Org.addMember(store, clerk, admin.defaultCompanyId, Store.text(store.row("item", admin.defaultItemId), "depId"),
                Store.text(staffRole, "id"), "李四");
        // The clerk's defaults are set to the admin's company and project, so login opens that
        // same workbench.
        clerk.defaultCompanyId = admin.defaultCompanyId;
        clerk.defaultItemId = admin.defaultItemId;

        HomeActivity home = Journey.logIn("13800000002", "abc123");
        // Each entry is "group:code" in the order shown; an extra, missing or reordered module
        // fails the equality.
        List<String> granted = Arrays.asList("工单处理:work_submit_order", "智能办公:work_checkon",
                "智能办公:work_approval", "智能办公:work_notice", "智能办公:work_tele");
        // Polling for equality lets the grid fill in after the permission request answers.
        HomeSteps.until(() -> granted.equals(grid(home)));
    }

    @Test
    public void expiredProjectShowsTheRenewalDialogInsteadOfTheModule() {
        // Paid until yesterday, so the project counts as expired at login.
        HomeSteps.staff(server, LocalDate.now().minusDays(1));
        HomeActivity home = HomeSteps.logIn().get();
        assertNull(Journey.openModule(home, "work_tele"));
        assertTrue(Screens.dialogShows("项目已到期，请尽快续费"));
    }

    @Test
    public void suspendedMemberIsToldInsteadOfOpeningTheModule() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        // Marks every membership row of this user stopped, with the string "true".
        for (JsonObject member : server.store().rows("member", m -> user.id.equals(Store.text(m, "userId")))) {
            member.addProperty("stop", "true");
        }
        HomeActivity home = HomeSteps.logIn().get();
        // The module is tried only after HomeFragment has set its isSuspension flag from the
        // membership data.
        HomeSteps.until(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && ((HomeFragment) f).isSuspension));
        assertNull(Journey.openModule(home, "work_tele"));
        assertEquals("您已被停职", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiryReminderShowsOnTheDatabaseOfAnOlderInstall() {
        // an install of version 3 whose database already holds item_table
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("lzy", 0, null);
        old.execSQL("create table item_table (userId var,itemId var,time var)");
        old.setVersion(3);
        old.close();
        ReflectionHelpers.setStaticField(ItemDao.class, "itemDao", null); // opened afresh on it
        // Paid until seven days ahead, which matches the "7天后" in the expected reminder.
        HomeSteps.staff(server, LocalDate.now().plusDays(7));
        HomeSteps.logIn();
        HomeSteps.until(() -> Screens.dialogShows("您的项目将在7天后到期，请尽快续费。"));
    }

    @Test
    @Config(qualifiers = Approval.TALL)
    public void approvalIconCountsTheApplicationsWaitingForMe() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        ActivityController<HomeActivity> home = HomeSteps.logIn();
        // Opens the approval module and files one application through it, which leaves one
        // application waiting for this user.
        Approval.applyForMatter(Journey.open(Journey.openModule(home.get(), "work_approval"), ApprpvalHomePageActivity.class),
                "购买投影仪", "张三");
        // Pausing and resuming makes the home screen load its badges again.
        home.pause().resume();
        HomeSteps.until(() -> "1".equals(badge(home.get(), "行政审批")));
    }

    /** The badge of the workbench icon with this label ("" when none shows; null without the icon). */
    private static String badge(HomeActivity home, String label) {
        // Positions are scrolled into view one by one, with idling after each, because only bound
        // rows exist as views to search.
        RecyclerView rows = home.findViewById(R.id.homeRecyclerView);
        for (int r = 0; r < rows.getAdapter().getItemCount(); r++) {
            rows.scrollToPosition(r);
            Screens.idle();
            TextView name = HomeSteps.find(rows, label);
            if (name != null) {
                // The badge is a sibling of the label under the same parent view.
                TextView badge = ((View) name.getParent()).findViewById(R.id.tvBadge);
                // A hidden badge counts as "", so a caller can tell no count apart from a missing
                // icon.
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        // Reached only when no position shows the label, even after scrolling through the whole
        // adapter.
        return null;
    }

    @Test
    public void scannedCodesOpenTheScreenTheirPrefixNames() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();

        // The "phone:" prefix opens ApplyActivity with apply_action "18" and the number after the
        // colon as the phone extra.
        Intent call = HomeSteps.scan(home, "phone:13900000009");
        assertEquals(ApplyActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("18", call.getStringExtra("apply_action"));
        assertEquals("13900000009", call.getStringExtra("phone"));

        // A workflow link opens ApplyDetailActivity and passes the value of its id query.
        Intent workflow = HomeSteps.scan(home, "https://console.example/workflow?id=77");
        assertEquals(ApplyDetailActivity.class.getName(), workflow.getComponent().getClassName());
        assertEquals("77", workflow.getStringExtra("id"));

        // "001" passes the rest of the text to VisitorActivity as qrCode, and "002" passes the
        // rest ("1{}") to BillQueryActivity as record. "003" and "004" pass the whole text to
        // AuthorizedLoginActivity as tag, and an unknown prefix such as "999" starts nothing.
        assertEquals(VisitorActivity.class.getName() + " V1", opened(HomeSteps.scan(home, "001V1"), "qrCode"));
        assertEquals(BillQueryActivity.class.getName() + " 1{}", opened(HomeSteps.scan(home, "0021{}"), "record"));
        assertEquals(AuthorizedLoginActivity.class.getName() + " 003abc", opened(HomeSteps.scan(home, "003abc"), "tag"));
        assertEquals(AuthorizedLoginActivity.class.getName() + " 004abc", opened(HomeSteps.scan(home, "004abc"), "tag"));
        assertNull(HomeSteps.scan(home, "999abc"));
    }

    @Test
    public void scannedLinkWithTypeButNoQueryOpensNothing() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();

        // A link with a type path but no query, and a workflow link without an id, both start no
        // screen.
        assertNull(HomeSteps.scan(home, "https://shop.example/type/42"));
        assertNull(HomeSteps.scan(home, "https://console.example/workflow"));
    }

    private static String opened(Intent intent, String extra) {
        // Joins the class name and one extra with a space, so one assertEquals checks both values.
        return intent.getComponent().getClassName() + " " + intent.getStringExtra(extra);
    }

    /** The workbench grid as "group:module code" entries, in the order shown. */
    private static List<String> grid(HomeActivity home) {
        // Walks the adapter's data rather than its views, so groups that are off screen count too.
        RecyclerView rows = home.findViewById(R.id.homeRecyclerView);
        List<String> codes = new ArrayList<>();
        for (Object group : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            for (HomeMenu menu : ((HomeParentMenu) group).getList()) {
                // Each group is a HomeParentMenu, and its list gives the HomeMenu entries inside
                // it.
                codes.add(((HomeParentMenu) group).getParentName() + ":" + menu.getRequest());
            }
        }
        return codes;
    }
}
