/*
 * Tests the project switcher that opens from the workbench header. In the first case a staff user
 * gets a second project in the same company. The test opens the switcher, filters the list through
 * the search field, switches, and checks the store user's default project and then the header
 * after the home screen resumes. The second case adds a stopped project and checks that an empty
 * search and a switch to that project are refused, with the default project unchanged.
 */
package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Org;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeCompanyActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void switchingToAnotherProjectShowsItsNameOnTheWorkbench() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        String first = user.defaultItemId;
        JsonObject second = Org.addItem(server.store(), user, server.store().row("company", user.defaultCompanyId), "第二小区");
        // Gives the second project a paid date one year ahead, the same as the first project.
        server.store().setPaidUntil(Store.text(second, "id"), LocalDate.now().plusYears(1));
        // Puts the default back to the first project, so login starts in 示例小区 whatever addItem did
        // to the user.
        user.defaultItemId = first;
        ActivityController<HomeActivity> home = HomeSteps.logIn();
        assertEquals("示例小区", HomeSteps.header(home.get()));

        Screens.tap(home.get(), R.id.tv_company_work);
        // Tapping the header starts the switcher, and nextStarted picks up the intent it started.
        ChangeCompanyActivity change = Journey.open(Screens.nextStarted(5), ChangeCompanyActivity.class);
        // Waiting for the second name means the project list has come back from the server.
        HomeSteps.until(() -> Screens.shows(change, "第二小区"));
        EditText search = change.findViewById(R.id.et_news_search);
        search.setText("第二");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "第二" matches only the second project's name, so 示例小区 drops out of the list.
        assertFalse(Screens.shows(change, "示例小区"));
        search.setText("小区");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "小区" matches both names, so the first project shows again.
        assertTrue(Screens.shows(change, "示例小区"));
        switchTo(change, "第二小区");
        HomeSteps.until(change::isFinishing);

        // The switch writes the new project id into the same Store.User object that login uses.
        assertEquals(Store.text(second, "id"), user.defaultItemId);
        // Pausing and resuming the home screen makes it read the project again, and the header
        // then changes to 第二小区.
        home.pause().resume();
        HomeSteps.until(() -> "第二小区".equals(HomeSteps.header(home.get())));
    }

    @Test
    public void emptySearchAndStoppedProjectsAreRefused() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        String first = user.defaultItemId;
        Org.addItem(server.store(), user, server.store().row("company", user.defaultCompanyId), "旧小区")
                .addProperty("openStatus", "0");
        user.defaultItemId = first;
        HomeActivity home = HomeSteps.logIn().get();
        Screens.tap(home, R.id.tv_company_work);
        ChangeCompanyActivity change = Journey.open(Screens.nextStarted(5), ChangeCompanyActivity.class);
        HomeSteps.until(() -> Screens.shows(change, "停用"));

        ((EditText) change.findViewById(R.id.et_news_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the field left empty, the search action only shows this toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        switchTo(change, "旧小区");
        assertTrue(Screens.dialogShows("该项目已停用，不可切换。如有问题请联系0000-0000000"));
        // The refusal keeps the switcher open and leaves the user's default project where it was.
        assertFalse(change.isFinishing());
        assertEquals(first, user.defaultItemId);
    }

    /** Taps the switch button of the project row showing this name. */
    private static void switchTo(ChangeCompanyActivity change, String project) {
        // The name's TextView sits in the row, so its parent gives the row whose change_item_ll is
        // clicked. A name that no view shows makes find return null, and the call fails with a
        // NullPointerException.
        View row = (View) HomeSteps.find(change.getWindow().getDecorView(), project).getParent();
        row.findViewById(R.id.change_item_ll).performClick();
    }
}
