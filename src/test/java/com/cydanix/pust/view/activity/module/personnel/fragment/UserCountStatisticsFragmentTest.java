/*
 * Checks the personnel statistics tab against members placed in the store. Three members are added
 * to the project's department and one of them is marked as having left today; a colleague is added
 * elsewhere in the company. After tab 1 of the bottom bar is selected, the test waits for the
 * at-work count and then checks the leaver count and the leaver rate. It ends by handing the
 * statistics page's tab layout and pager to Screens.tabs.
 */
package com.cydanix.pust.view.activity.module.personnel.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Org;
import standin.Store;

/** The personnel statistics tab counts the company's members, and those of each department. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class UserCountStatisticsFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void headcountAndTurnoverComeFromTheMembers() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = Approval.user(server, "13800000001");
        // a project user's statistics cover the project's department: two at work there, one
        // who left today, and one at work elsewhere in the company
        JsonObject root = Org.rootDep(store, me.defaultCompanyId);
        JsonObject project = Org.childDeps(store, Store.text(root, "id")).get(0);
        String[][] people = {{"13800000002", "李四"}, {"13800000003", "王五"}, {"13800000004", "赵六"}};
        for (String[] p : people) {
            Org.addMember(store, store.addUser(p[0], "abc123"), me.defaultCompanyId, Store.text(project, "id"), "", p[1]);
        }
        // 赵六 is found again by phone and his member row is edited in place; status "2" together
        // with a leaveTime of now marks him as having left today.
        JsonObject left = Org.member(store, store.userByPhone("13800000004").id, me.defaultCompanyId);
        left.addProperty("personnelStatus", "2");
        left.addProperty("leaveTime", Store.now());
        Approval.colleague(server, me, "13800000005", "孙七");

        PersonnelActivity module = Journey.open(Journey.openModule(home, "work_personnel"), PersonnelActivity.class);
        ((BottomNavigationBar) module.findViewById(R.id.navigationBar)).selectTab(1);
        // The two at work are 李四 and 王五; 赵六 has left and 孙七 is outside the project's department.
        Approval.until(() -> "2".equals(Screens.text(module, R.id.tv_all_zzzrs)), 10);
        assertEquals("1", Screens.text(module, R.id.tv_out_count));
        // One leaver out of the three members of the department gives 1/3, shown with two decimals
        // as 33.33%.
        assertEquals("33.33%", Screens.text(module, R.id.tv_out_rate));
        // Finds the view of the statistics fragment so that its own inner tabs can be exercised.
        View tabs = Screens.page(module, PersonnelStatisticsFragment.class);
        Screens.tabs(module, tabs.findViewById(R.id.tabLayout), tabs.findViewById(R.id.viewPager));
    }
}
