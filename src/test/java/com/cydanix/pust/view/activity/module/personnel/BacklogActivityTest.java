/*
 * Drives a resignation through the personnel module from start to finish. A leave application for
 * a project member is filed and approved, and then the roster badge, the to-do list and the
 * hand-over screen are walked through until the hand-over is confirmed. Each step waits with
 * Approval.until, bounded by 10, until the screen shows the result of the store's reply. The final
 * checks read the store directly: the member's personnelStatus must be "2" and no rows may remain
 * in "upcoming".
 */
package com.cydanix.pust.view.activity.module.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.contacts.WorkJaojieActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Org;
import standin.Store;

/** An approved resignation waits in the to-dos until its hand-over is confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class BacklogActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StandIn and
     * its own store for every screen to read and write.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void resignationToDoIsClearedByItsHandOver() {
        HomeActivity home = Journey.signedIn(server);
        // The signed-in account is looked up by phone, and its defaultCompanyId scopes the
        // department and member lookups below.
        Store.User me = Approval.user(server, "13800000001");
        // 李四 works in the project's department, where the people picker of a project user looks
        Store.User li = server.store().addUser("13800000002", "abc123");
        JsonObject root = Org.rootDep(server.store(), me.defaultCompanyId);
        // The first child department under the company root is taken as the project's department.
        JsonObject project = Org.childDeps(server.store(), Store.text(root, "id")).get(0);
        Org.addMember(server.store(), li, me.defaultCompanyId, Store.text(project, "id"), "", "李四");
        PersonnelActivity module = Journey.open(Journey.openModule(home, "work_personnel"), PersonnelActivity.class);

        Screens.tap(module, R.id.userOut);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        Approval.pickPeople(form, form.findViewById(R.id.userSelectPeopleTv), "李四");
        Approval.pickPeople(form, R.id.approverRv, "张三");
        // The first submit has no reason typed, so it should leave the hint "请输入离职原因" on the
        // reason field; the test waits for that hint, and only the second submit goes through.
        Approval.submit(form);
        Approval.until(() -> "请输入离职原因".equals(Approval.tipOf(form, R.id.matterOutEt)), 10);
        Approval.type(form, R.id.matterOutEt, "回老家发展");
        Approval.submit(form);
        Approval.confirm();
        // The form finishing shows that the confirmed application was sent.
        Approval.until(form::isFinishing, 10);
        // Approval happens from the home screen before the roster is opened, so the to-do already
        // exists when the badge is read.
        Approval.approve(home, 1, 0);

        Screens.tap(module, R.id.userDetail);
        PersonnelManagerActivity roster = Journey.open(Screens.nextStarted(5), PersonnelManagerActivity.class);
        // A badge of "1" means exactly one to-do waits, which is the resignation just approved.
        Approval.until(() -> "1".equals(Screens.text(roster, R.id.tvUserDetailBadge)), 10);
        Screens.tap(roster, R.id.tvDaiBan);
        BacklogActivity todos = Journey.open(Screens.nextStarted(5), BacklogActivity.class);
        Approval.until(() -> Screens.shows(todos, "李四"), 10);
        // The button in the first to-do row opens the hand-over screen for 李四.
        Approval.tapChild(todos.findViewById(R.id.recycler), 0, R.id.tvBtn);
        WorkJaojieActivity handOver = Journey.open(Screens.nextStarted(5), WorkJaojieActivity.class);
        Screens.tap(handOver, R.id.lizhiTv);
        Approval.confirm();
        Approval.until(handOver::isFinishing, 10);

        String companyId = me.defaultCompanyId;
        // Status "2" is the same value the statistics test sets for a member who has left; here
        // the hand-over has to write it.
        assertEquals("2", Store.text(Org.member(server.store(), li.id, companyId), "personnelStatus"));
        // The confirmed hand-over also clears the to-do, which leaves the "upcoming" table empty.
        assertTrue(server.store().rows("upcoming").isEmpty());
    }
}
