/*
 * Checks the contacts tab's two ways to reach colleagues: drilling into the organisation tree to
 * call one, and searching by name or phone. Both tests seed the store through ContactsSteps before
 * logging in, so every screen reads that data. The seed puts departments under the project's own
 * department and places colleagues in them. The tree test then grants CALL_PHONE and checks the
 * dial intent. The search test runs three searches on one field, ending with an empty query.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.OrganizationalActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Find a colleague in the organisation tree or by search, and call them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class ContactsFragmentTest {

    /**
     * Each test's own StandIn, whose store the steps seed.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void findAColleagueInTheTreeAndCallThem() {
        ContactsSteps steps = new ContactsSteps(server);
        // works is kept so that 王五 can be placed in 工程部; 客服部 only needs to show on the tab.
        JsonObject works = steps.dep(steps.itemDep(), "工程部");
        steps.dep(steps.itemDep(), "客服部");
        // 李四 sits directly in the project's department and 王五 one level down, in 工程部.
        steps.colleague("13800000002", "李四", steps.itemDep());
        steps.colleague("13800000003", "王五", works);
        HomeActivity home = steps.contactsTab();
        ContactsSteps.shows(home, "工程部");
        ContactsSteps.shows(home, "客服部");

        home.findViewById(R.id.ll_zzjg).performClick();
        OrganizationalActivity org = Journey.open(Screens.nextStarted(5), OrganizationalActivity.class);
        ContactsSteps.shows(org, "李四");
        // 工程部(1) is the department shown with the one colleague placed in it.
        ContactsSteps.shows(org, "工程部(1)");
        // Only the top level shows at first, so 王五 stays hidden until 工程部 is opened.
        assertFalse(ContactsSteps.showing(org, "王五"));
        ContactsSteps.tap(org, "工程部(1)");
        ContactsSteps.shows(org, "王五");
        // Opening a department replaces the list, so 李四 from the top level is gone.
        assertFalse(ContactsSteps.showing(org, "李四"));

        // CALL_PHONE is granted before the call icon is tapped, and then the number is tapped in
        // what the icon shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        org.findViewById(R.id.callIv).performClick();
        ContactsSteps.tap(org, "13800000003");
        // The call comes out as ACTION_DIAL with a tel: URI built from the tapped number.
        Intent dial = shadowOf(org).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
    }

    @Test
    public void searchFindsColleaguesByNameOrPhone() {
        ContactsSteps steps = new ContactsSteps(server);
        // Two names share 李 and one does not, so the search can be seen to narrow.
        steps.colleague("13800000002", "李四", steps.itemDep());
        steps.colleague("13800000003", "李小明", steps.itemDep());
        steps.colleague("13800000004", "王五", steps.itemDep());
        HomeActivity home = steps.contactsTab();
        home.findViewById(R.id.et_book_search).performClick();
        SearchPeopleActivity search = Journey.open(Screens.nextStarted(5), SearchPeopleActivity.class);

        EditText field = search.findViewById(R.id.searchEt);
        field.setText("李");
        // The search runs on the IME search action, not on text changes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContactsSteps.shows(search, "李四");
        ContactsSteps.shows(search, "李小明");
        assertFalse(ContactsSteps.showing(search, "王五"));

        // A phone query finds by number, and 李四's absence shows that the earlier results were
        // replaced.
        field.setText("13800000004");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContactsSteps.shows(search, "王五");
        assertFalse(ContactsSteps.showing(search, "李四"));

        // An empty query toasts the field's own hint and leaves no results shown.
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(field.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(ContactsSteps.showing(search, "王五"));
    }
}
