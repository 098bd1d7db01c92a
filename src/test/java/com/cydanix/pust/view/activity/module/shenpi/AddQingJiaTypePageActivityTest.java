/*
 * Exercises the leave types listed on the approval module's second tab. Two types are added
 * through AddQingJiaTypePageActivity, an over-long name is refused, one type is renamed with a new
 * unit and another is deleted, and the StandIn store must end with the single edited row. The
 * settings helper reopens the module at each call, so the list is fetched after the last change.
 * The add helper walks the form's checks in order: empty name, then missing unit, then a full
 * save.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

/** The leave types of the approval module's settings tab: add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class AddQingJiaTypePageActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    private static ApprpvalHomePageActivity settings(HomeActivity home) {
        // Tab index 1 of the bottom bar is the settings tab; Approval.settled then lets its list
        // load before any row is read.
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        ((BottomNavigationBar) module.findViewById(R.id.navigationBar)).selectTab(1);
        Approval.settled();
        return module;
    }

    private static void add(ApprpvalHomePageActivity module, String name, String unit) {
        Screens.click(module, "添加");
        AddQingJiaTypePageActivity form = Journey.open(Screens.nextStarted(5), AddQingJiaTypePageActivity.class);
        // Saving from the title bar with nothing filled gives the name prompt first, and the unit
        // prompt only after a name is set, so the form checks the name before the unit.
        Screens.titleRight(form);
        assertEquals("请输入假期名称", Screens.toast());
        form.etQjName.setText(name);
        Screens.titleRight(form);
        assertEquals("请选择请假单位", Screens.toast());
        form.llQjDanwei.performClick();
        Approval.tapText(form, unit);
        Screens.titleRight(form);
        // The form finishes by itself once the save is accepted, and that finishing is what the
        // wait watches for.
        Approval.until(form::isFinishing, 10);
    }

    @Test
    public void leaveTypesAreAddedEditedAndDeleted() {
        HomeActivity home = Journey.signedIn(server);
        ApprpvalHomePageActivity module = settings(home);
        add(module, "年假", "按天请假");
        add(module, "调休假", "按小时请假");

        // a name of more than three characters is refused by the form
        Screens.click(module, "添加");
        AddQingJiaTypePageActivity tooLong = Journey.open(Screens.nextStarted(5), AddQingJiaTypePageActivity.class);
        // 带薪病事假 has five characters, over the three-character limit that the toast below states.
        tooLong.etQjName.setText("带薪病事假");
        Screens.titleRight(tooLong);
        assertEquals("假期名称最多3个字", Screens.toast());
        assertFalse(tooLong.isFinishing());

        // The module is reopened rather than reused, so the list reflects both additions and shows
        // nothing from the refused form.
        module = settings(home);
        assertTrue(Screens.shows(module, "年假"));
        assertTrue(Screens.shows(module, "按天请假"));
        assertTrue(Screens.shows(module, "按小时请假"));

        // edit: 年假 becomes 婚假, counted by half days
        Approval.tapChild(module.findViewById(R.id.rvDataList), 0, R.id.tv_qjedit);
        Screens.tap(module, R.id.editTv);
        AddQingJiaTypePageActivity edit = Journey.open(Screens.nextStarted(5), AddQingJiaTypePageActivity.class);
        // The edit form fills its name field asynchronously, so the test waits for 年假 to appear
        // before overwriting it.
        Approval.until(() -> "年假".equals(edit.etQjName.getText().toString()), 10);
        edit.etQjName.setText("婚假");
        edit.llQjDanwei.performClick();
        Approval.tapText(edit, "按半天请假");
        Screens.titleRight(edit);
        Approval.until(edit::isFinishing, 10);

        // delete 调休假
        module = settings(home);
        assertTrue(Screens.shows(module, "婚假"));
        // Row 1 is still 调休假, the second type added, because the edit changed only row 0.
        Approval.tapChild(module.findViewById(R.id.rvDataList), 1, R.id.tv_qjedit);
        Screens.tap(module, R.id.deleteTv);
        Approval.confirm();
        // The module variable is reassigned above, so it is copied into a final local that the
        // lambda can capture.
        ApprpvalHomePageActivity shown = module;
        Approval.until(() -> !Screens.shows(shown, "调休假"), 10);

        List<JsonObject> types = server.store().rows("leaveType");
        assertEquals(1, types.size());
        assertEquals("婚假", Store.text(types.get(0), "typeName"));
        // 按半天请假 was the unit picked in the edit, and it is stored as typeKind "1".
        assertEquals("1", Store.text(types.get(0), "typeKind"));
    }
}
