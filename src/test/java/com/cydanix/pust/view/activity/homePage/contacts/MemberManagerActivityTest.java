/*
 * Drives the member-management screens that the admin reaches from the contacts tab, under
 * Robolectric against the StandIn server rule. It covers three paths: adding a user found by phone
 * search, approving a join application, and enrolling or inviting entries from the phone's
 * contacts. Each test seeds data through ContactsSteps. It then walks the screens by clicking
 * views and catching each started activity with Screens.nextStarted, and checks both the shown
 * text and the rows in the store. The static helpers are reused by other tests in the package.
 * deliver stands in for Android's result delivery, so a picker's result reaches its caller only
 * when a test calls deliver after the picker has finished.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.AddMemberActivity;
import com.cydanix.pust.view.activity.module.BookModel.CompanyManagerActivity;
import com.cydanix.pust.view.activity.module.BookModel.NewMemberActivity;
import com.cydanix.pust.view.activity.module.BookModel.PhoneContactsActivity;
import com.cydanix.pust.view.activity.module.BookModel.SearchPhoneActivity;
import com.cydanix.pust.view.activity.module.BookModel.SelectRolesPageActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Org;
import standin.Store;

/** The admin adds a member found by phone or from the phone's contacts, and approves a join application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class MemberManagerActivityTest {

    /**
     * A JUnit rule, so it is set up before and torn down after each test method; every test hands
     * it to a new ContactsSteps.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void addAMemberFoundByPhone() {
        ContactsSteps steps = new ContactsSteps(server);
        // A null department leaves this user outside the company's members, which is why the
        // search can add them; in the third test the colleague given steps.itemDep() already
        // counts as enrolled.
        Store.User wang = steps.colleague("13800000003", "王五", null);
        // The controller, not the activity, is kept so that ContactsSteps.back can later resume
        // the member list and show its reloaded rows.
        ActivityController<MemberManagerActivity> members = members(steps.contactsTab());
        // Waiting for the project department's name confirms the member list has loaded before the
        // menu is opened.
        ContactsSteps.shows(members.get(), "示例小区");

        // The title's right button opens the add menu, and saoyisao in that menu leads to the
        // phone search.
        Screens.titleRight(members.get());
        members.get().findViewById(R.id.saoyisao).performClick();
        SearchPhoneActivity search = ContactsSteps.start(Screens.nextStarted(5), SearchPhoneActivity.class).get();
        // Ten digits, one short of the eleven in 13800000003, so the search must refuse with the
        // format toast before any lookup is made.
        Screens.type(search, R.id.et_xueji_search, "1380000000");
        search.findViewById(R.id.tv_search_phone).performClick();
        ContactsSteps.toastIs("手机号格式错误");
        Screens.type(search, R.id.et_xueji_search, "13800000003");
        search.findViewById(R.id.tv_search_phone).performClick();
        ContactsSteps.shows(search, "手机号：13800000003");
        // addTv on the found user starts the add-member form.
        search.findViewById(R.id.addTv).performClick();

        AddMemberActivity add = ContactsSteps.start(Screens.nextStarted(5), AddMemberActivity.class).get();
        // On this path the form arrives with the project department already filled, so the first
        // submit fails only on the missing roles.
        assertEquals("示例小区", text(add, R.id.depTv));
        add.findViewById(R.id.submitTV).performClick();
        ContactsSteps.toastIs("请选择角色");
        // Two roles are ticked here, which is why the stored member below must carry exactly two
        // roleIds.
        pickRoles(add, "维修工", "巡检员");
        add.findViewById(R.id.submitTV).performClick();
        // The form closes itself on success; the success toast is checked after it has finished.
        ContactsSteps.finished(add);
        ContactsSteps.toastIs("添加成功");

        // Org.member finds the user's membership row within the company; its depId must be the
        // project department the form showed.
        JsonObject member = Org.member(steps.store, wang.id, Store.text(steps.company, "id"));
        assertEquals(Store.text(steps.itemDep(), "id"), Store.text(member, "depId"));
        assertEquals(2, member.getAsJsonArray("roleIds").size());
        // Resuming the member list makes it reload, and the new member's name must then appear.
        ContactsSteps.back(members);
        ContactsSteps.shows(members.get(), "王五");
    }

    @Test
    public void approveAJoinApplication() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", null);
        // The application is built by hand with checkStatus "0"; approving it must turn this into
        // "1", as checked near the end.
        JsonObject application = new JsonObject();
        application.addProperty("companyId", Store.text(steps.company, "id"));
        application.addProperty("itemId", "");
        application.addProperty("userId", li.id);
        application.addProperty("userName", "李四");
        application.addProperty("comments", "工程部新同事");
        application.addProperty("checkStatus", "0");
        application.addProperty("applyJoinTime", Store.now());
        steps.store.insert("applyJoin", application);

        HomeActivity home = steps.contactsTab();
        // The badge must count this one pending application before its entry is opened, so the
        // list is known to have loaded.
        ContactsSteps.until(() -> "1".equals(text(home, R.id.msgTv)));
        home.findViewById(R.id.ll_addchengyuan_book).performClick();
        ActivityController<NewMemberActivity> review = ContactsSteps.start(Screens.nextStarted(5), NewMemberActivity.class);
        ContactsSteps.shows(review.get(), "李四");
        // Agreeing starts the add form with the applicant's name taken from the application.
        review.get().findViewById(R.id.bt_argee_newmember).performClick();

        AddMemberActivity add = ContactsSteps.start(Screens.nextStarted(5), AddMemberActivity.class).get();
        assertEquals("李四", text(add, R.id.nameTv));
        // Unlike the phone-search path, this form has no department yet, so submitting from the
        // title must be refused with the department toast.
        Screens.titleRight(add);
        ContactsSteps.toastIs("请选择部门");
        add.findViewById(R.id.depTv).performClick();
        SelectDepartmentActivity deps = ContactsSteps.start(Screens.nextStarted(5), SelectDepartmentActivity.class).get();
        ContactsSteps.shows(deps, "示例小区");
        // Tapping the tree row selects the department, and the picker's title button confirms it;
        // deliver then carries the choice back to the form.
        ContactsSteps.tap(deps.findViewById(R.id.listView_tree_del), "示例小区");
        Screens.titleRight(deps);
        deliver(add, deps);
        assertEquals("示例小区", text(add, R.id.depTv));
        pickRoles(add, "员工");
        Screens.titleRight(add);
        // This path ends with a confirm dialog titled "添加完成" instead of a toast.
        ContactsSteps.confirm(add, "添加完成");
        ContactsSteps.finished(add);

        // The single applyJoin row is updated in place to checkStatus "1".
        assertEquals("1", Store.text(steps.store.rows("applyJoin").get(0), "checkStatus"));
        JsonObject member = Org.member(steps.store, li.id, Store.text(steps.company, "id"));
        assertEquals("李四", Store.text(member, "name"));
        // Back on the review screen the applicant shows as agreed and the agree button is hidden,
        // so the same application cannot be approved twice.
        ContactsSteps.back(review);
        ContactsSteps.shows(review.get(), "已同意");
        assertFalse(review.get().findViewById(R.id.bt_argee_newmember).isShown());
    }

    /**
     * The method-level qualifiers replace the class-level SCREEN qualifiers for this test only.
     */
    @Test
    @Config(qualifiers = Screens.PHONE)
    public void inviteAndEnrolFromThePhonesContacts() {
        ContactsSteps steps = new ContactsSteps(server);
        Store.User li = steps.colleague("13800000002", "李四", null);
        steps.colleague("13800000003", "王五", steps.itemDep());
        // The three entries cover the three states the list distinguishes: a number unknown to the
        // server ("邀请"), a user who is not a member ("入职") and a member ("已入职").
        ContactsSteps.phoneBook("赵小六", "13800000009", "李四", "13800000002", "王五", "13800000003");
        ActivityController<MemberManagerActivity> members = members(steps.contactsTab());
        PhoneContactsActivity contacts = phoneContacts(members);
        assertEquals("邀请", button(contacts, "赵小六"));
        assertEquals("入职", button(contacts, "李四"));
        assertEquals("已入职", button(contacts, "王五"));
        // Tapping an already enrolled entry must start nothing, so nextStarted with a limit of 1
        // returns null.
        ContactsSteps.tapInRow(contacts, "王五", R.id.addTv);
        assertNull(Screens.nextStarted(1));

        ContactsSteps.tapInRow(contacts, "赵小六", R.id.addTv);
        ContactsSteps.toastIs("邀请成功");
        // Clearing the recorded toasts makes the next toastIs prove that a second toast was shown,
        // not re-read the first.
        ShadowToast.reset();
        ContactsSteps.tapInRow(contacts, "赵小六", R.id.addTv);
        ContactsSteps.toastIs("邀请成功");
        // Two invites to the same number still leave one invite row, and the button keeps saying
        // "邀请".
        assertEquals(1, steps.store.rows("invite").size());
        JsonObject invite = steps.store.rows("invite").get(0);
        assertEquals("13800000009", Store.text(invite, "inviteePhone"));
        assertEquals(Store.text(steps.company, "id"), Store.text(invite, "companyId"));
        // The inviter is the signed-in admin held by steps.
        assertEquals(steps.admin.id, Store.text(invite, "inviterId"));
        assertEquals("邀请", button(contacts, "赵小六"));

        ContactsSteps.tapInRow(contacts, "李四", R.id.addTv);
        AddMemberActivity add = ContactsSteps.start(Screens.nextStarted(5), AddMemberActivity.class).get();
        assertEquals("13800000002", text(add, R.id.phoneTv));
        add.findViewById(R.id.depTv).performClick();
        SelectDepartmentActivity deps = ContactsSteps.start(Screens.nextStarted(5), SelectDepartmentActivity.class).get();
        ContactsSteps.tap(deps.findViewById(R.id.listView_tree_del), "示例小区");
        Screens.titleRight(deps);
        deliver(add, deps);
        pickRoles(add, "员工");
        Screens.titleRight(add);
        ContactsSteps.toastIs("添加成功");
        assertEquals("李四", Store.text(Org.member(steps.store, li.id, Store.text(steps.company, "id")), "name"));
        // The contacts screen started the add form for a result; handing that result back closes
        // the contacts screen.
        deliver(contacts, add);
        ContactsSteps.finished(contacts);
        ContactsSteps.back(members);
        // A fresh contacts screen, opened after the member list resumes, must now label this entry
        // as enrolled.
        assertEquals("已入职", button(phoneContacts(members), "李四"));
    }

    /** 成员管理, +, 从手机通讯录添加: the phone's contacts, listed once the server gave their states. */
    static PhoneContactsActivity phoneContacts(ActivityController<MemberManagerActivity> members) {
        // Opens the member list's add menu and picks the phone-contacts entry (liucheng).
        Screens.titleRight(members.get());
        members.get().findViewById(R.id.liucheng).performClick();
        PhoneContactsActivity contacts = ContactsSteps.start(Screens.nextStarted(5), PhoneContactsActivity.class).get();
        // Waits for the line of 13800000009 to appear, so this helper works only when the phone
        // book holds that number, as the third test arranges.
        ContactsSteps.shows(contacts, "手机号 : 13800000009");
        return contacts;
    }

    /** The action button of the contact's row. */
    static String button(Activity contacts, String name) {
        // Finds the row that shows the name and reads the label of its addTv button, for example
        // "邀请" for a number unknown to the server.
        return ((TextView) ContactsSteps.row(contacts, name).findViewById(R.id.addTv)).getText().toString();
    }

    /** Contacts tab, 管理, 成员管理. */
    static ActivityController<MemberManagerActivity> members(HomeActivity home) {
        // Two screens deep: tv_guanli_book opens the company manager, and its userStb entry opens
        // member management.
        home.findViewById(R.id.tv_guanli_book).performClick();
        CompanyManagerActivity manager = ContactsSteps.start(Screens.nextStarted(5), CompanyManagerActivity.class).get();
        manager.findViewById(R.id.userStb).performClick();
        // Returns the controller still unread, so a caller can both reach the activity and resume
        // it later.
        return ContactsSteps.start(Screens.nextStarted(5), MemberManagerActivity.class);
    }

    /** Opens the role picker of the member form, ticks the roles and hands the choice back. */
    static void pickRoles(Activity form, String... roles) {
        // jueseTv on the form starts the role picker for a result.
        form.findViewById(R.id.jueseTv).performClick();
        SelectRolesPageActivity picker = ContactsSteps.start(Screens.nextStarted(5), SelectRolesPageActivity.class).get();
        // Each name is tapped once in the picker; the title button then confirms whatever is
        // ticked.
        for (String role : roles) {
            ContactsSteps.tap(picker, role);
        }
        Screens.titleRight(picker);
        deliver(form, picker);
    }

    /** Hands a picker's result back to the screen that started it, as Android does when it closes. */
    static void deliver(Activity to, Activity picker) {
        // The picker must have finished first, because only then are its result code and intent
        // final.
        ContactsSteps.finished(picker);
        // Takes the entry that `to` started for a result, which also carries its request code;
        // each call consumes one such entry, so each deliver pairs with one earlier launch.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        // receiveResult routes the picker's code and intent to `to`'s onActivityResult under the
        // request code recorded for that launch.
        shadowOf(to).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The id must name a TextView or a subclass of it, or the cast throws.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
