/*
 * Exercises department management for the project: adding, renaming and deleting departments, and
 * the form's refusals. open walks the contacts tab, 管理 and 部门管理 into DepManagerActivity and keeps
 * its controller. It needs the controller because ContactsSteps.back pauses and resumes the list
 * after a form closes. add opens AddDepActivity through the list's title button, and edit opens it
 * through a row's edit icon. dep reads the store directly, so each step in the UI is checked
 * against the stored rows.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.CompanyManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** The admin adds, renames and deletes departments of the project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class DepManagerActivityTest {

    /**
     * Each test's own StandIn, whose store the steps seed.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void addRenameAndDeleteDepartments() {
        ContactsSteps steps = new ContactsSteps(server);
        ActivityController<DepManagerActivity> deps = open(steps);

        add(deps.get(), "工程部");
        // Only the first add is checked by its toast; add itself already waits for the form to
        // finish.
        ContactsSteps.toastIs("操作成功");
        add(deps.get(), "客服部");
        // ContactsSteps.back brings the list to the front again so it can show both new
        // departments.
        ContactsSteps.back(deps);
        ContactsSteps.shows(deps.get(), "工程部");
        ContactsSteps.shows(deps.get(), "客服部");
        JsonObject works = dep(steps, "工程部");
        // New departments hang under the project's own department.
        assertEquals(Store.text(steps.itemDep(), "id"), Store.text(works, "parentId"));

        AddDepActivity form = edit(deps.get(), "客服部");
        Screens.type(form, R.id.depNameEt, "客户服务部");
        // The title's right button saves the rename.
        Screens.titleRight(form);
        ContactsSteps.finished(form);
        ContactsSteps.back(deps);
        ContactsSteps.shows(deps.get(), "客户服务部");
        // The rename replaced 客服部 rather than adding another department.
        assertFalse(ContactsSteps.showing(deps.get(), "客服部"));

        // Putting 李四 into 工程部 gives it a member, so its delete must be refused.
        steps.colleague("13800000002", "李四", works);
        form = edit(deps.get(), "工程部");
        form.findViewById(R.id.deleteDepTv).performClick();
        ContactsSteps.confirm(form);
        ContactsSteps.toastIs("该部门下还有成员，不能删除");
        // The refused delete leaves the form open.
        assertFalse(form.isFinishing());

        form = edit(deps.get(), "客户服务部");
        form.findViewById(R.id.deleteDepTv).performClick();
        ContactsSteps.confirm(form);
        ContactsSteps.finished(form);
        // Only the empty department is removed from the store.
        assertNull(dep(steps, "客户服务部"));
        assertNotNull(dep(steps, "工程部"));
    }

    @Test
    public void aDepartmentNeedsANameOfItsOwn() {
        ContactsSteps steps = new ContactsSteps(server);
        ActivityController<DepManagerActivity> deps = open(steps);
        add(deps.get(), "工程部");
        // Opens a blank form while 工程部 already exists.
        Screens.titleRight(deps.get());
        AddDepActivity form = ContactsSteps.start(Screens.nextStarted(5), AddDepActivity.class).get();
        Screens.titleRight(form);
        // An empty name is refused first, and then a name the project already has.
        ContactsSteps.toastIs("部门名称不能为空");
        Screens.type(form, R.id.depNameEt, "工程部");
        Screens.titleRight(form);
        ContactsSteps.toastIs("部门名称已存在");
        assertFalse(form.isFinishing());
        // The refused duplicate left exactly one 工程部 row.
        assertEquals(1, steps.store.rows("dep", d -> "工程部".equals(Store.text(d, "depName"))).size());
    }

    /** Contacts tab, 管理 (project management), 部门管理. */
    private static ActivityController<DepManagerActivity> open(ContactsSteps steps) {
        HomeActivity home = steps.contactsTab();
        home.findViewById(R.id.tv_guanli_book).performClick();
        CompanyManagerActivity manager = ContactsSteps.start(Screens.nextStarted(5), CompanyManagerActivity.class).get();
        // The management screen names 示例小区, which confirms that the project's own screen was
        // opened.
        assertEquals("示例小区", ((TextView) manager.findViewById(R.id.nameTv)).getText().toString());
        manager.findViewById(R.id.depStb).performClick();
        // Keeps the controller and not just the activity, so back can pause and resume it.
        ActivityController<DepManagerActivity> deps = ContactsSteps.start(Screens.nextStarted(5), DepManagerActivity.class);
        ContactsSteps.shows(deps.get(), "示例小区");
        return deps;
    }

    private static void add(Activity deps, String name) {
        Screens.titleRight(deps);
        AddDepActivity form = ContactsSteps.start(Screens.nextStarted(5), AddDepActivity.class).get();
        // A new department's parent shows as the project 示例小区.
        assertEquals("示例小区", ((TextView) form.findViewById(R.id.upDepTv)).getText().toString());
        Screens.type(form, R.id.depNameEt, name);
        Screens.titleRight(form);
        // Waits for the form to close, so the next step starts from the list.
        ContactsSteps.finished(form);
    }

    /** Taps the department's edit icon. */
    private static AddDepActivity edit(Activity deps, String name) {
        ContactsSteps.shows(deps, name);
        // Takes the text view's direct parent as the row, since that is where editIv is searched
        // for.
        android.view.View row = (android.view.View) Screens.find(deps.getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.editIv).performClick();
        return ContactsSteps.start(Screens.nextStarted(5), AddDepActivity.class).get();
    }

    /**
     * Returns null when no row has the name, and the first match when several do.
     */
    private static JsonObject dep(ContactsSteps steps, String name) {
        java.util.List<JsonObject> rows = steps.store.rows("dep", d -> name.equals(Store.text(d, "depName")));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
