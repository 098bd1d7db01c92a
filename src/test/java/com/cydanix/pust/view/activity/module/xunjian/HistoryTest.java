/*
 * Checks the inspection history screen. Two tasks are scheduled so that both are past their time,
 * and only one of them is checked. The history list then shows one overdue row and one done row.
 * The test enters a reason for the overdue task through YuQiNewPageActivity and confirms three
 * things: the reason reaches the server store, the add-reason button disappears, and the reason
 * reopens read-only.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Inspection;
import standin.Store;

/** The history of finished and overdue tasks, and the reason given for an overdue one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void overdueTaskGetsItsReason() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Ins.me(server);
        JsonObject route = Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server),
                "凌晨巡检", "大门");
        // two one-minute tasks from midnight: both over by now, one of them done
        List<JsonObject> tasks = Inspection.scheduleNow(server.store(), route, false, 2, me);
        // Only the second task is checked, so the first task is the one that must show as overdue
        // and take a reason.
        Inspection.checkAll(server.store(), tasks.get(1), me, "http://example.invalid/p.png");
        InspectionHomePageActivity host = Ins.module(home);

        Screens.titleRight(host);
        InspectionHistoryActivity history = Ins.next(InspectionHistoryActivity.class);
        Screens.settle();
        RecyclerView rows = history.findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(rows));
        // The overdue task is expected first in the list and the checked one second.
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("逾期"));
        assertTrue(Screens.texts(Screens.row(rows, 1)).contains("已巡检"));

        // The overdue row's add-reason button starts the reason screen for a result, which is why
        // its intent is kept for Ins.back below.
        Screens.tapRow(rows, 0, R.id.addYuanyinTv);
        Intent reasonIntent = Screens.nextStarted(5);
        YuQiNewPageActivity reason = Journey.open(reasonIntent, YuQiNewPageActivity.class);
        // Submitting with an empty reason must be refused with a toast before anything is sent.
        Screens.tap(reason, R.id.btn_yuqi);
        assertEquals("请输入逾期原因", Screens.toast());
        Screens.type(reason, R.id.et_yuqi_content, "暴雨停电，无法进入");
        Screens.tap(reason, R.id.btn_yuqi);
        // Submitting asks for confirmation first, so the dialog is confirmed before the success
        // toast is checked.
        Screens.confirm();
        Screens.settle();
        assertEquals("提交成功", Screens.toast());
        // Ins.back asserts that the reason screen finished, then hands its result to the history
        // screen, which reloads its rows.
        Ins.back(history, reasonIntent, reason);
        Screens.settle();

        // The reason is stored on the task's insDes row, looked up by the id of the overdue task.
        assertEquals("暴雨停电，无法进入", Store.text(server.store().row("insDes", Store.text(tasks.get(0), "id")), "outTimeReason"));
        // Once a reason exists, the add button is hidden; tapping the overdue label then opens the
        // same screen showing the stored text, with the field disabled.
        assertFalse(Screens.row(rows, 0).findViewById(R.id.addYuanyinTv).isShown());
        Screens.tapRow(rows, 0, R.id.yuqiTv);
        YuQiNewPageActivity shown = Ins.next(YuQiNewPageActivity.class);
        EditText text = shown.findViewById(R.id.et_yuqi_content);
        assertEquals("暴雨停电，无法进入", text.getText().toString());
        assertFalse(text.isEnabled());
    }
}
