/*
 * Drives the member edit form reached from member management: renaming and changing roles,
 * suspending and reinstating, changing departments, and dismissing a member after their open work
 * is handed over. That work is a work order, an inspection task and a meter-reading record, each
 * passed to another colleague. Colleagues are created with the project department so they appear
 * in the list, and screens are reached through MemberManagerActivityTest's members, pickRoles and
 * deliver helpers. Several assertions read a row fetched before the screens act and still see the
 * change, so they hold the same JsonObject the store updates. personnelStatus reads "1" when
 * suspended, "0" when active again and "2" after dismissal.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.BookModel.AddMemberActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentAllActivity;
import com.cydanix.pust.view.activity.module.personnel.UserUpdateActivity;
import com.cydanix.pust.view.widget.TipTextView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.Inspection;
import standin.Meters;
import standin.Org;
import standin.Store;

/** The admin renames, suspends, reinstates and dismisses a member, handing over their open work first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class WorkJaojieActivityTest {

    /**
     * A JUnit rule, so it is set up before and torn down after each test method; every test hands
     * it to a new ContactsSteps.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void editSuspendAndReinstateAMember() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", steps.itemDep());
        ActivityController<MemberManagerActivity> members = MemberManagerActivityTest.members(steps.contactsTab());

        // Opens the form through the member's edit icon; typing into nameTv replaces the name.
        AddMemberActivity edit = edit(members.get(), "李四");
        Screens.type(edit, R.id.nameTv, "李四光");
        // The role check at the end reads roleIds index 1, so the picked role is expected second
        // in the member's list.
        MemberManagerActivityTest.pickRoles(edit, "维修工");
        Screens.titleRight(edit);
        ContactsSteps.finished(edit);
        ContactsSteps.toastIs("修改成功");
        ContactsSteps.back(members);

        // The list must now show the new name, since the row is looked up by it.
        AddMemberActivity stop = edit(members.get(), "李四光");
        stop.findViewById(R.id.stopTv).performClick();
        // Suspending asks for a confirmation and closes the form once it is given.
        ContactsSteps.confirm(stop);
        ContactsSteps.finished(stop);
        // This row is read once and checked again after reinstating, relying on the store updating
        // it in place.
        JsonObject member = Org.member(steps.store, li.id, Store.text(steps.company, "id"));
        assertEquals("1", Store.text(member, "personnelStatus"));
        ContactsSteps.back(members);
        // The suspended state also shows on the member's row as "已停职".
        ContactsSteps.shows(members.get(), "已停职");

        AddMemberActivity resume = edit(members.get(), "李四光");
        resume.findViewById(R.id.resumeTv).performClick();
        ContactsSteps.confirm(resume);
        ContactsSteps.finished(resume);
        assertEquals("0", Store.text(member, "personnelStatus"));
        assertEquals("李四光", Store.text(member, "name"));
        // The role id is resolved through the role table to its roleName.
        assertEquals("维修工", Store.text(steps.store.row("role", member.getAsJsonArray("roleIds").get(1).getAsString()), "roleName"));
    }

    @Test
    public void departmentChangeCarriesTheMembersNameAndPhoneInTheirOwnFields() {
        ContactsSteps steps = new ContactsSteps(server);
        steps.colleague("13800000002", "李四", steps.itemDep());
        ActivityController<MemberManagerActivity> members = MemberManagerActivityTest.members(steps.contactsTab());

        // removeDepTv opens the department-change screen for the member.
        edit(members.get(), "李四").findViewById(R.id.removeDepTv).performClick();
        UserUpdateActivity change = ContactsSteps.start(Screens.nextStarted(5), UserUpdateActivity.class).get();
        assertEquals("李四", ((TipTextView) change.findViewById(R.id.userUSelectPeopleTv)).getText());
        // The name and the phone number must each appear in their own field.
        assertEquals("13800000002", ((TipTextView) change.findViewById(R.id.userUOutPhoneEt)).getText());
    }

    @Test
    public void aMemberAlsoInACompanyDepartmentIsMovedOutOfTheProject() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", steps.itemDep());
        JsonObject member = Org.member(steps.store, li.id, Store.text(steps.company, "id"));
        // The company's root department is added to the member's depIds, so the member belongs to
        // both the project and the company.
        String companyDep = Store.text(Org.rootDep(steps.store, Store.text(steps.company, "id")), "id");
        member.getAsJsonArray("depIds").add(companyDep);
        ActivityController<MemberManagerActivity> members = MemberManagerActivityTest.members(steps.contactsTab());

        edit(members.get(), "李四").findViewById(R.id.removeDepTv).performClick();
        UserUpdateActivity change = ContactsSteps.start(Screens.nextStarted(5), UserUpdateActivity.class).get();
        change.findViewById(R.id.userUpdateDepTv).performClick();
        SelectDepartmentAllActivity deps = ContactsSteps.start(Screens.nextStarted(5), SelectDepartmentAllActivity.class).get();
        ContactsSteps.shows(deps, "示例小区");
        // btn_nbxz in the all-departments picker closes it with a result that deliver hands to the
        // change screen.
        deps.findViewById(R.id.btn_nbxz).performClick();
        MemberManagerActivityTest.deliver(change, deps);
        change.findViewById(R.id.tvSubmit).performClick();
        WorkJaojieActivity confirm = ContactsSteps.start(Screens.nextStarted(5), WorkJaojieActivity.class).get();
        // Submitting the change goes through the handover screen, whose lizhiTv is confirmed here.
        confirm.findViewById(R.id.lizhiTv).performClick();
        ContactsSteps.confirm(confirm);
        ContactsSteps.finished(confirm);
        // The JSON text is compared exactly, so depIds must end with the company department as its
        // only entry and the project department gone.
        assertEquals("[\"" + companyDep + "\"]", member.get("depIds").toString());
    }

    @Test
    public void dismissAMemberAfterHandingOverTheirOpenWork() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", steps.itemDep());
        Store.User wang = steps.colleague("13800000003", "王五", steps.itemDep());
        // Three kinds of open work are assigned to the same member, each with the title that the
        // handover list shows: the ticket content, the route name and the template name.
        JsonObject ticket = ticket(steps, li, "3号楼漏水");
        String depId = Store.text(steps.itemDep(), "id");
        JsonObject task = Inspection.scheduleNow(steps.store, Inspection.addRoute(steps.store, Store.text(steps.company, "id"),
                depId, "夜间巡检", "大门"), true, 1, li).get(0);
        String itemId = Store.text(steps.item, "id");
        // The meter record is published for a one-day span, from today to tomorrow, on a template
        // built over a new meter.
        JsonObject record = Meters.publish(steps.store, Meters.addTemplate(steps.store, itemId, "0", "1号楼水表",
                Meters.addMeter(steps.store, itemId, "0", "W001", "1号楼总表", "0")), li, depId,
                LocalDate.now().toString(), LocalDate.now().plusDays(1).toString());
        ActivityController<MemberManagerActivity> members = MemberManagerActivityTest.members(steps.contactsTab());

        AddMemberActivity leave = edit(members.get(), "李四");
        // leaveTv starts dismissal; after the confirm, the handover screen opens instead of the
        // member being dismissed at once.
        leave.findViewById(R.id.leaveTv).performClick();
        ContactsSteps.confirm(leave);
        ActivityController<WorkJaojieActivity> handover = ContactsSteps.start(Screens.nextStarted(5), WorkJaojieActivity.class);
        ContactsSteps.shows(handover.get(), "3号楼漏水");
        // The dismiss section stays hidden while the member still has open work.
        assertEquals(View.GONE, handover.get().findViewById(R.id.lizhiLl).getVisibility());

        // Each item is handed over through its own row's yijiaoLl.
        for (String work : new String[]{"3号楼漏水", "夜间巡检", "1号楼水表"}) {
            ContactsSteps.tapInRow(handover.get(), work, R.id.yijiaoLl);
            SelectJiaojierenActivity pick = ContactsSteps.start(Screens.nextStarted(5), SelectJiaojierenActivity.class).get();
            ContactsSteps.shows(pick, "王五");
            Screens.titleRight(pick);
            // Confirming with nobody ticked is refused with a toast, so the picker stays open for
            // the second try.
            ContactsSteps.toastIs("请选择移交人员");
            // The third ancestor of the name's text view is taken as the row holding checkIv, so
            // this depends on the row layout's depth.
            View row = (View) Screens.find(pick.getWindow().getDecorView(), "王五").getParent().getParent().getParent();
            row.findViewById(R.id.checkIv).performClick();
            Screens.titleRight(pick);
            ContactsSteps.toastIs("移交成功");
            // The picker's result is delivered so that the handover screen can refresh its list.
            MemberManagerActivityTest.deliver(handover.get(), pick);
        }
        // Each kind of work stores its assignee in a different field: takeUserId, usersId and
        // userId.
        assertEquals(wang.id, Store.text(ticket, "takeUserId"));
        assertEquals(wang.id, Store.text(task, "usersId"));
        assertEquals(wang.id, Store.text(record, "userId"));

        // The dismiss section appears only after all three items are gone from the list.
        ContactsSteps.until(() -> handover.get().findViewById(R.id.lizhiLl).getVisibility() == View.VISIBLE);
        ContactsSteps.gone(handover.get(), "3号楼漏水");
        handover.get().findViewById(R.id.lizhiTv).performClick();
        ContactsSteps.confirm(handover.get());
        ContactsSteps.finished(handover.get());
        // Dismissal sets personnelStatus to "2", and the member list then leaves the member out.
        assertEquals("2", Store.text(Org.member(steps.store, li.id, Store.text(steps.company, "id")), "personnelStatus"));
        ContactsSteps.back(members);
        ContactsSteps.gone(members.get(), "李四");
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void handOverOnAPhoneShowsEveryOpenTicket() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", steps.itemDep());
        // Fifteen tickets on phone qualifiers are more than one screen shows, so the test checks
        // that none are lost from the list.
        for (int i = 1; i <= 15; i++) {
            ticket(steps, li, i + "号楼漏水");
        }
        ActivityController<MemberManagerActivity> members = MemberManagerActivityTest.members(steps.contactsTab());
        AddMemberActivity leave = edit(members.get(), "李四");
        leave.findViewById(R.id.leaveTv).performClick();
        ContactsSteps.confirm(leave);
        WorkJaojieActivity handover = ContactsSteps.start(Screens.nextStarted(5), WorkJaojieActivity.class).get();
        ContactsSteps.shows(handover, "1号楼漏水");

        // The leading "|" and the search for "|" + title + "|" require Screens.texts to end each
        // text with "|"; the bars keep "1号楼漏水" from matching inside "11号楼漏水".
        StringBuilder shown = new StringBuilder("|");
        for (int i = 0; i < 15; i++) {
            // Collects the texts of each of the fifteen positions of workOrderRecycler, one
            // position at a time.
            shown.append(Screens.texts(Screens.shownRow(handover, handover.findViewById(R.id.workOrderRecycler), i)));
        }
        for (int i = 1; i <= 15; i++) {
            assertTrue(shown.toString().contains("|" + i + "号楼漏水|"));
        }
    }

    /** An open work order of the company's project, taken by the member. */
    private static JsonObject ticket(ContactsSteps steps, Store.User taker, String content) {
        // workStatus "1" together with takeUserId makes it open work of the member; the caller
        // keeps the returned row to check the handover later.
        JsonObject ticket = new JsonObject();
        ticket.addProperty("companyId", Store.text(steps.company, "id"));
        ticket.addProperty("itemId", Store.text(steps.item, "id"));
        ticket.addProperty("workStatus", "1");
        ticket.addProperty("workContent", content);
        ticket.addProperty("reporterTime", Store.now());
        ticket.addProperty("takeUserId", taker.id);
        ticket.addProperty("takeUserName", taker.name);
        return steps.store.insert("ticket", ticket);
    }

    /** Taps the member's edit icon in the member list. */
    private static AddMemberActivity edit(Activity members, String name) {
        // Waits for the name first so the row exists before its text view is searched for.
        ContactsSteps.shows(members, name);
        // The row is the third ancestor of the view showing the name, and editIv inside it starts
        // the edit form.
        View row = (View) Screens.find(members.getWindow().getDecorView(), name).getParent().getParent().getParent();
        row.findViewById(R.id.editIv).performClick();
        return ContactsSteps.start(Screens.nextStarted(5), AddMemberActivity.class).get();
    }
}
