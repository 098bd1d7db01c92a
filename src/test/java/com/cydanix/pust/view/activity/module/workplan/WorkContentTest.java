/*
 * Checks the library of work contents that plans draw from: two contents are added through
 * WorkContentActivity, a third reusing an existing title is refused, and one is edited, each time
 * checking the list or the server's workContent rows. The add, type and dialogShows helpers share
 * the form steps and read each outcome from the latest dialog rather than a toast.
 */
package com.cydanix.pust.view.activity.module.workplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.notice.Steps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** Keep the library of work contents that plans are made from. */
@RunWith(RobolectricTestRunner.class)
public class WorkContentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void contentsAreAddedEditedAndDuplicatesRefused() {
        WorkPlanHomeActivity home = Steps.start(Journey.openModule(Journey.signedIn(server), "work_plan"), WorkPlanHomeActivity.class).get();
        Steps.tapInWindow(home, R.id.set1);
        // The content list is kept as a controller so it can be resumed later and reload after the
        // adds.
        ActivityController<WorkPlanContentActivity> list = Steps.start(Screens.nextStarted(5), WorkPlanContentActivity.class);
        add(list, "清洁楼道", "每天擦洗一至六楼楼道");
        add(list, "检查消防栓", "每周检查水压");
        Steps.resume(list);
        RecyclerView rows = list.get().findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(rows));
        assertTrue(Screens.texts(rows).contains("清洁楼道|") && Screens.texts(rows).contains("检查消防栓|"));

        // a second content under a title the project already has is refused, and the screen closes
        Steps.titleRight(list.get());
        WorkContentActivity again = Steps.next(WorkContentActivity.class);
        type(again, "清洁楼道", "重复的");
        assertTrue(dialogShows("工作内容名称不可重复"));
        Steps.confirm(again);
        assertTrue(again.isFinishing());
        assertEquals(2, server.store().rows("workContent").size());

        // Row 1's edit icon opens a window whose editTv item opens the form, filled with 检查消防栓's
        // description.
        Screens.row(rows, 1).findViewById(R.id.editIv).performClick();
        Steps.tapInWindow(list.get(), R.id.editTv);
        WorkContentActivity edit = Steps.next(WorkContentActivity.class);
        assertEquals("每周检查水压", ((EditText) edit.findViewById(R.id.contentEt)).getText().toString());
        type(edit, "检查消防栓", "每周检查水压和阀门");
        assertTrue(dialogShows("编辑工作内容成功"));
        Steps.confirm(edit);
        // Row 1 in the store is expected to be the edited content, the second one added.
        assertEquals("每周检查水压和阀门", Store.text(server.store().rows("workContent").get(1), "contentDesc"));
    }

    private static void add(ActivityController<WorkPlanContentActivity> list, String title, String content) {
        Steps.titleRight(list.get());
        WorkContentActivity add = Steps.next(WorkContentActivity.class);
        type(add, title, content);
        assertTrue(dialogShows("添加工作内容成功"));
        Steps.confirm(add);
        assertTrue(add.isFinishing());
    }

    private static boolean dialogShows(String text) {
        // Only the newest dialog is looked at: none, or one no longer showing, gives false.
        // Requiring a bar right after the text excludes a longer text that merely starts with it.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(text + "|");
    }

    private static void type(WorkContentActivity screen, String title, String content) {
        ((EditText) screen.findViewById(R.id.titleEt)).setText(title);
        ((EditText) screen.findViewById(R.id.contentEt)).setText(content);
        Screens.tap(screen, R.id.ok_btn);
        // Settling lets the save reply arrive so its result dialog is showing when the caller
        // checks.
        Screens.settle();
    }
}
