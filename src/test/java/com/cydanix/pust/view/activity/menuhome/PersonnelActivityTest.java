/*
 * Runs personnel applications through the approval flow. An onboarding is filled in, checked,
 * submitted and approved, after which the new hire is a company member and appears on the roster
 * with an 入职 record. A transfer picks a colleague, a department and a role, and the stored
 * application must carry that role's id exactly once. The Approval helpers type, pick, submit,
 * confirm and approve on the screens. Org and Store read and change the server's users, members
 * and roles directly.
 */
package com.cydanix.pust.view.activity.menuhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.SelectRolesPageActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentAllActivity;
import com.cydanix.pust.view.activity.module.personnel.PersonnelManagerActivity;
import com.cydanix.pust.view.activity.module.personnel.PersonnelSelectRolesActivity;
import com.cydanix.pust.view.activity.module.personnel.UserInfoDetailActivity;
import com.cydanix.pust.view.activity.module.personnel.UserRecordActivity;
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

/** An onboarding started from the personnel module, approved, then on the roster with its record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class PersonnelActivityTest {

    /**
     * A new server per test instance, so the application list holds only this test's application
     * and index 0 finds it.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void approvedOnboardingPutsTheNewHireOnTheRoster() {
        HomeActivity home = Journey.signedIn(server);
        // 王五 exists as a user but not yet as a member; the membership check before approval relies
        // on that.
        Store.User wang = server.store().addUser("13800000003", "abc123");
        wang.name = "王五";
        PersonnelActivity module = Journey.open(Journey.openModule(home, "work_personnel"), PersonnelActivity.class);
        Screens.tap(module, R.id.userJoin);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "员工入职"));

        // nothing typed: the name asks for itself and nothing is sent
        Approval.submit(form);
        // The name check shows its tip on the name field itself and sends nothing.
        assertEquals("请输入姓名", Approval.tipOf(form, R.id.userNameEt));
        assertTrue(Approval.applications(server).isEmpty());

        Approval.type(form, R.id.userNameEt, "王五");
        Approval.type(form, R.id.userPhoneEt, "13800000003");
        Approval.pick(form, R.id.userSelectDepTv, SelectDepartmentActivity.class, R.id.listView_tree_del, "示例小区");
        Approval.pick(form, R.id.userRoleTv, SelectRolesPageActivity.class, R.id.recyclerView, "维修工");
        // The role field shows the role picked in the picker.
        assertEquals("维修工", ((com.cydanix.pust.view.widget.TipTextView) form.findViewById(R.id.userRoleTv)).getText());
        Approval.pickPeople(form, R.id.approverRv, "张三");
        Approval.submit(form);
        // Submitting asks for confirmation; only after it is the application sent and the form
        // closed.
        Approval.confirm();
        Approval.until(form::isFinishing, 10);
        // The stored onboarding application has kind "12".
        assertEquals("12", Store.text(Approval.applications(server).get(0), "kind"));
        String companyId = Approval.user(server, "13800000001").defaultCompanyId;
        // Membership is looked up in the default company of user 13800000001, and before approval
        // 王五 has none.
        assertEquals(null, Org.member(server.store(), wang.id, companyId));

        // Only the approval makes 王五 a member, under the name typed on the form.
        Approval.approve(home, 1, 0);
        JsonObject member = Org.member(server.store(), wang.id, companyId);
        assertEquals("王五", Store.text(member, "name"));

        // the roster: 员工信息, the project's department, 王五's details and record
        Screens.tap(module, R.id.userDetail);
        PersonnelManagerActivity roster = Journey.open(Screens.nextStarted(5), PersonnelManagerActivity.class);
        // The roster lists departments first; opening 示例小区 shows its people, and 王五 is among them.
        Approval.tapText(roster, "示例小区");
        Approval.tapText(roster, "王五");
        UserInfoDetailActivity detail = Journey.open(Screens.nextStarted(5), UserInfoDetailActivity.class);
        assertTrue(Screens.shows(detail, "13800000003"));
        assertTrue(Screens.shows(detail, "维修工"));
        Screens.tap(detail, R.id.tvUserRecord);
        UserRecordActivity records = Journey.open(Screens.nextStarted(5), UserRecordActivity.class);
        // The record screen loads separately, so the wait allows up to 10 for 入职 to appear.
        Approval.until(() -> Screens.shows(records, "入职"), 10);
    }

    /** 员工变动: a project colleague is moved to the role picked; the application carries it. */
    @Test
    public void transferCarriesTheRolePicked() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        // The first item row supplies the company and department 李四 joins, making 李四 a colleague
        // in the same project.
        JsonObject item = store.rows("item").get(0);
        Store.User li = store.addUser("13800000004", "abc123");
        li.name = "李四";
        Org.addMember(store, li, Store.text(item, "companyId"), Store.text(item, "depId"), "", "李四");
        PersonnelActivity module = Journey.open(Journey.openModule(home, "work_personnel"), PersonnelActivity.class);
        Screens.tap(module, R.id.userUpdate);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        Approval.pickPeople(form, form.findViewById(R.id.userUSelectPeopleTv), "李四");
        Screens.settle();
        // The click is made directly and the started Intent is kept, so the department picker's
        // result can be returned to the form below.
        form.findViewById(R.id.userUpdateDepTv).performClick();
        Intent started = Screens.nextStarted(5);
        SelectDepartmentAllActivity deps = Journey.open(started, SelectDepartmentAllActivity.class);
        Approval.until(() -> Screens.shows(deps, "示例小区"), 10);
        Screens.tap(deps, R.id.btn_nbxz);
        Approval.returnResult(form, started, deps);
        // The 维修工 role row gets this item's id in itemId before the role picker is opened; the
        // same row's id is what the application must carry.
        store.rows("role", r -> "维修工".equals(Store.text(r, "roleName"))).get(0).addProperty("itemId", Store.text(item, "id"));
        Approval.pick(form, R.id.userUpdateRoleTv, PersonnelSelectRolesActivity.class, R.id.recycler, "维修工");
        // opened again and confirmed as it stands, the role is still sent once
        form.findViewById(R.id.userUpdateRoleTv).performClick();
        Intent again = Screens.nextStarted(5);
        PersonnelSelectRolesActivity roles = Journey.open(again, PersonnelSelectRolesActivity.class);
        Approval.until(() -> Screens.shows(roles, "维修工"), 10);
        // Confirmed from the title bar's right view with the earlier pick left as it was.
        Screens.titleRight(roles);
        Approval.until(roles::isFinishing, 10);
        Approval.returnResult(form, again, roles);
        Approval.type(form, R.id.matterUpdateEt, "调到维修岗");
        Approval.pickPeople(form, R.id.approverRv, "张三");
        Approval.submit(form);
        Approval.confirm();
        Approval.until(form::isFinishing, 10);
        JsonObject detail = Approval.applications(server).get(0).getAsJsonObject("detail");
        String repairer = Store.text(store.rows("role", r -> "维修工".equals(Store.text(r, "roleName"))).get(0), "id");
        // transferNewRoles must be exactly that one id, with no repeat from the second confirm.
        assertEquals(repairer, Store.text(detail, "transferNewRoles"));
    }
}
