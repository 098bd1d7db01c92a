/*
 * Covers the attendance statistics export. An administrator reaches the export screen from the
 * statistics title bar's 导出 action. Toasts hold the export back until a report type and an end
 * date are chosen. The export then stores an attReport row whose start date matches the picked
 * one, and the report appears in the history list with its date range. A second test gives a
 * member a role whose menus grant only 我的统计 and checks that the statistics tab then holds the
 * personal page alone, with no team page and no export action.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaTongjiFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.MyTongjiPageFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.TeamStatisticsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Store;

/** Exporting an attendance report and finding it among the history. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void exportsADailyReportAndListsItInTheHistory() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 1);
        // The title bar is kept so that the same right-hand action can be clicked again after the
        // export screen closes, without looking the fragment up anew.
        TitleBar bar = Att.page(module, DaKaTongjiFragment.class).getView().findViewById(R.id.titleBar);
        Att.titleRight(module, Att.page(module, DaKaTongjiFragment.class), "导出");
        ExportTableActivity export = Att.next(ExportTableActivity.class);
        Att.tap(export.getWindow().getDecorView(), R.id.exportBtn);
        assertEquals("请选择报表类型", Screens.toast());
        Att.tap(export.getWindow().getDecorView(), R.id.selectTableTv);
        Att.click(export, "每日统计");
        // Three days back keeps the start before today's end date. Its toString gives the
        // yyyy-MM-dd form that the stored exportStartDate and the history row are compared with.
        LocalDate start = LocalDate.now().minusDays(3);
        Att.tap(export.getWindow().getDecorView(), R.id.startTv);
        Screens.pickDate(start);
        // A start date alone is not enough: with no end date the export is refused with its own
        // toast.
        Att.tap(export.getWindow().getDecorView(), R.id.exportBtn);
        assertEquals("请选择结束日期", Screens.toast());
        Att.tap(export.getWindow().getDecorView(), R.id.endTv);
        Screens.pickDate(LocalDate.now());
        Att.tap(export.getWindow().getDecorView(), R.id.exportBtn);
        Att.await(export::isFinishing);
        assertEquals("导出成功", Screens.toast());
        // Reads the first stored report and checks that it kept the start date picked above.
        JsonObject report = server.store().rows("attReport").get(0);
        assertEquals(start.toString(), Store.text(report, "exportStartDate"));

        // The same title-bar action opens the export screen again, this time to reach 历史报表.
        bar.getRightView().performClick();
        export = Att.next(ExportTableActivity.class);
        Att.click(export, "历史报表");
        HistoryTableActivity history = Att.next(HistoryTableActivity.class);
        Att.settle();
        assertTrue(Screens.shows(history, "每日统计"));
        // The history row shows the range as start 至 end, both sides in the same yyyy-MM-dd form.
        assertTrue(Screens.shows(history, start + " 至 " + LocalDate.now()));
    }

    @Test
    public void aMemberWithHisOwnStatisticsOnlyHasNoExport() {
        // 李四's role gives 考勤 with 我的统计 alone under 统计
        Journey.staff(server, LocalDate.now().plusYears(1));
        Store.User li = Journey.colleague(server, "13800000002", "李四");
        JsonObject role = new JsonObject();
        role.addProperty("companyId", li.defaultCompanyId);
        // The menu list names the module, then the statistics entry with the single page it allows
        // after the '>'.
        role.add("menus", new Gson().toJsonTree(new String[]{"work_checkon", "work_checkon_statistics>我的统计"}));
        // Finds 李四's member row by user id and sets its roleIds to the id the store assigned to
        // the inserted role.
        server.store().rows("member", m -> li.id.equals(Store.text(m, "userId"))).get(0)
                .add("roleIds", new Gson().toJsonTree(new String[]{Store.text(server.store().insert("role", role), "id")}));
        Att.device(null);
        HomeActivity home = Journey.logIn("13800000002", "abc123");
        CheckWorkHomePageActivity module = Att.open(Journey.openModule(home, "work_checkon"), CheckWorkHomePageActivity.class);
        Att.tab(module, 1);
        // With only the personal page granted, the team fragment is never added and the module
        // shows no 导出 action.
        assertTrue(Att.page(module, MyTongjiPageFragment.class).isAdded());
        assertNull(Att.page(module, TeamStatisticsFragment.class));
        assertFalse(Screens.shows(module, "导出"));
    }
}
