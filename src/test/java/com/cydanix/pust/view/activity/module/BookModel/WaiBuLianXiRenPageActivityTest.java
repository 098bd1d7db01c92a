/*
 * Tests the company's external-contacts list: adding, editing and deleting contacts, the add
 * form's rules, and leaving the list while it loads. openList() opens the list from the contacts
 * tab and keeps its controller, so a test can go back to it and make it reload after a form
 * finishes. add() fills the add form and waits until it finishes with the success toast. The
 * store's outsider table is checked once the forms have sent their requests.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.contacts.ContactsSteps;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.Store;

/** Add, edit and delete the company's external contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4800dp")
public class WaiBuLianXiRenPageActivityTest {

    /**
     * A fresh server per test, so the outsider table starts empty in each.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void addEditAndDeleteExternalContacts() {
        ContactsSteps steps = new ContactsSteps(server);
        ActivityController<WaiBuLianXiRenPageActivity> list = openList(steps.contactsTab());

        // The first contact has no email, so an empty email is accepted.
        add(list.get(), "王经理", "13900000001", "", "绿化供应商");
        add(list.get(), "赵工", "13900000002", "zhao@example.com", "电梯维保");
        // Going back to the list makes it load again and show both new contacts.
        ContactsSteps.back(list);
        ContactsSteps.shows(list.get(), "王经理");
        ContactsSteps.shows(list.get(), "电梯维保");
        // The header counts the list's contacts: 2 after two adds.
        ContactsSteps.shows(list.get(), "共2人");

        // The first edit button found belongs to the first row, 王经理's.
        list.get().findViewById(R.id.iv_edit).performClick();
        AddWaiBuLianXiRenPageActivity edit = ContactsSteps.start(Screens.nextStarted(5), AddWaiBuLianXiRenPageActivity.class).get();
        // The edit form loads the contact after it opens, so the test waits for the name before
        // retyping the remark.
        ContactsSteps.until(() -> "王经理".equals(text(edit, R.id.et_name_wblxr)));
        Screens.type(edit, R.id.et_remake_wblxr, "绿化和保洁供应商");
        Screens.titleRight(edit);
        ContactsSteps.finished(edit);
        ContactsSteps.toastIs("修改成功");

        // Reloads the list so the edited remark shows.
        ContactsSteps.back(list);
        ContactsSteps.shows(list.get(), "绿化和保洁供应商");
        list.get().findViewById(R.id.iv_edit).performClick();
        AddWaiBuLianXiRenPageActivity delete = ContactsSteps.start(Screens.nextStarted(5), AddWaiBuLianXiRenPageActivity.class).get();
        delete.findViewById(R.id.rl_shanchu_wblxr).performClick();
        // Deleting asks for confirmation before the request is sent.
        ContactsSteps.confirm(delete);
        ContactsSteps.finished(delete);

        List<JsonObject> left = steps.store.rows("outsider");
        // Only 赵工 is left after 王经理 is deleted.
        assertEquals(1, left.size());
        assertEquals("赵工", Store.text(left.get(0), "userName"));
        ContactsSteps.back(list);
        // The count drops to 1 once the list reloads.
        ContactsSteps.shows(list.get(), "共1人");
        ContactsSteps.gone(list.get(), "王经理");
        // Pages through the list's tabs after the changes.
        Screens.tabs(list.get(), list.get().findViewById(R.id.mTabLayout), list.get().findViewById(R.id.viewPager1));
    }

    @Test
    public void theFormAsksForRemarkAndAValidEmail() {
        ContactsSteps steps = new ContactsSteps(server);
        WaiBuLianXiRenPageActivity list = openList(steps.contactsTab()).get();
        list.findViewById(R.id.bt_add_wblxr).performClick();
        AddWaiBuLianXiRenPageActivity form = ContactsSteps.start(Screens.nextStarted(5), AddWaiBuLianXiRenPageActivity.class).get();
        Screens.type(form, R.id.et_name_wblxr, "王经理");
        Screens.type(form, R.id.et_phone_wblxr, "13900000001");
        Screens.titleRight(form);
        // With name and phone typed, the missing remark is reported first.
        ContactsSteps.toastIs("请填写备注");
        Screens.type(form, R.id.et_remake_wblxr, "供应商");
        Screens.type(form, R.id.et_qyemail_wblxr, "wang-at-example");
        Screens.titleRight(form);
        // A remark is now given, so the malformed email is what stops the save.
        ContactsSteps.toastIs("请输入正确的邮箱地址");
        assertFalse(form.isFinishing());
        // Neither refused attempt stored a contact.
        assertEquals(0, steps.store.rows("outsider").size());
    }

    @Test
    public void leavingTheListBeforeItLoadsKeepsTheAppRunning() {
        ContactsSteps steps = new ContactsSteps(server);
        HomeActivity home = steps.contactsTab();
        ActivityController<WaiBuLianXiRenPageActivity> list = openList(home);
        // Waits until the list has loaded once.
        ContactsSteps.shows(list.get(), "我的");
        // back on the list, which reloads, and straight away back out of it
        list.pause().resume().pause().stop().destroy();
        // Lets replies that arrive after the list is destroyed run to their end.
        Screens.settle();
        // The home screen is still running after those late replies.
        assertFalse(home.isFinishing());
    }

    /**
     * Returns a controller rather than the activity so tests can drive the list's lifecycle.
     */
    private static ActivityController<WaiBuLianXiRenPageActivity> openList(HomeActivity home) {
        home.findViewById(R.id.ll_waibulianxren).performClick();
        return ContactsSteps.start(Screens.nextStarted(5), WaiBuLianXiRenPageActivity.class);
    }

    /**
     * Adds one contact through the form; an empty email is typed as given.
     */
    private static void add(WaiBuLianXiRenPageActivity list, String name, String phone, String email, String remark) {
        list.findViewById(R.id.bt_add_wblxr).performClick();
        AddWaiBuLianXiRenPageActivity form = ContactsSteps.start(Screens.nextStarted(5), AddWaiBuLianXiRenPageActivity.class).get();
        Screens.type(form, R.id.et_name_wblxr, name);
        Screens.type(form, R.id.et_phone_wblxr, phone);
        Screens.type(form, R.id.et_qyemail_wblxr, email);
        Screens.type(form, R.id.et_remake_wblxr, remark);
        Screens.titleRight(form);
        // Waits until the form finishes before checking its success toast.
        ContactsSteps.finished(form);
        ContactsSteps.toastIs("添加成功");
    }

    /**
     * Reads the current text of any TextView, including an EditText, on the given screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
