/*
 * Tests the company search and join request of a user who has no company yet. searchScreen() signs
 * in 李四 and opens the search from the contacts tab's empty state. The first test finds two
 * companies by a four-character name and sends a join request to one, then checks the stored
 * applyJoin row. The second test checks that a shorter search is refused and that a request needs
 * a name. Companies come from ContactsSteps, which builds 示例物业公司, and from Org.addCompany.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.contacts.ApplyCompanyItemActivity;
import com.cydanix.pust.view.activity.homePage.contacts.ContactsSteps;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Org;
import standin.Store;

/** A user without a company finds one by name and applies to join it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class SearchCompanyActivityTest {

    /**
     * A fresh server per test, so applyJoin starts empty in each.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void findACompanyAndApplyToJoinIt() {
        ContactsSteps steps = new ContactsSteps(server);
        // A colleague with no department, used only as the owner of a second company.
        Store.User other = steps.colleague("13800000009", "周老板", null);
        Org.addCompany(steps.store, other, "示例物业集团");
        // 李四 also gets no department, so he has no company and sees the join option.
        steps.colleague("13800000002", "李四", null);

        SearchCompanyActivity search = searchScreen();
        EditText name = search.findViewById(R.id.et_qiyename_search);
        // Four characters, the shortest accepted search, matching both companies.
        name.setText("示例物业");
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContactsSteps.scrollTo(search, R.id.id_recyclerview, "示例物业集团");
        ContactsSteps.scrollTo(search, R.id.id_recyclerview, "示例物业公司");
        // Taps the row's own join area rather than its text, because that is the view that answers
        // taps.
        ContactsSteps.tapInRow(search, "示例物业公司", R.id.change_company_ll);
        ApplyCompanyItemActivity apply = ContactsSteps.start(Screens.nextStarted(5), ApplyCompanyItemActivity.class).get();
        // The apply form shows the signed-in user's phone number.
        assertEquals("13800000002", ((TextView) apply.findViewById(R.id.phoneTv)).getText().toString());
        assertEquals("示例物业公司", ((TextView) apply.findViewById(R.id.companyNameTv)).getText().toString());
        Screens.type(apply, R.id.nameEt, "李四");
        Screens.type(apply, R.id.beizhuEt, "工程部新同事");
        Screens.titleRight(apply);
        ContactsSteps.finished(apply);
        ContactsSteps.toastIs("申请成功");

        List<JsonObject> applications = steps.store.rows("applyJoin");
        assertEquals(1, applications.size());
        // The request goes to the ContactsSteps company, not to 示例物业集团.
        assertEquals(Store.text(steps.company, "id"), Store.text(applications.get(0), "companyId"));
        assertEquals("工程部新同事", Store.text(applications.get(0), "comments"));
    }

    @Test
    public void aSearchNeedsFourCharactersAndAnApplicationAName() {
        ContactsSteps steps = new ContactsSteps(server);
        steps.colleague("13800000002", "李四", null);
        SearchCompanyActivity search = searchScreen();
        EditText name = search.findViewById(R.id.et_qiyename_search);
        // Only two characters, under the four the search requires.
        name.setText("示例");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContactsSteps.toastIs("请至少输入四个文字");
        name.setText("示例物业");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContactsSteps.shows(search, "示例物业公司");
        // Only one company matches, so the first join area found is its row.
        search.findViewById(R.id.change_company_ll).performClick();
        ApplyCompanyItemActivity apply = ContactsSteps.start(Screens.nextStarted(5), ApplyCompanyItemActivity.class).get();
        Screens.type(apply, R.id.nameEt, "");
        Screens.titleRight(apply);
        ContactsSteps.toastIs("姓名不能为空");
        // Maps an empty applyJoin table to null, so the assertion passes only when no request was
        // sent.
        assertNull(steps.store.rows("applyJoin").isEmpty() ? null : "sent");
    }

    /** 李四 (no company yet) logs in, opens the contacts tab and taps 加入企业/组织. */
    private static SearchCompanyActivity searchScreen() {
        // Signs in with the phone that ContactsSteps' colleague gave to 李四.
        HomeActivity home = Journey.logIn("13800000002", ContactsSteps.PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        // The empty-state text confirms that 李四 has no company before the join option is tapped.
        ContactsSteps.shows(home, "您还未新建或者加入企业");
        home.findViewById(R.id.addqiye_ll).performClick();
        return ContactsSteps.start(Screens.nextStarted(5), SearchCompanyActivity.class).get();
    }
}
