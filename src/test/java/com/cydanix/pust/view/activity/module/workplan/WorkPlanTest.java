/*
 * Covers creating, listing, counting and filtering work plans against the StandIn server. The
 * first test creates a plan through WorkPlanEditActivity for the root department and the coming
 * week, then finds it, not yet started, on the setting list and on the home tab. The second seeds
 * five plans with different date spans and executor entries and checks the statistics tab for
 * today, for a wider span and for one department. The third checks that 筛选 shows exactly one plan
 * for each state, first as the admin, then as a colleague given a role with the work_plan menu.
 * The plan and content helpers write rows straight into the store.
 */
package com.cydanix.pust.view.activity.module.workplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import standin.Org;
import standin.Store;

/** Create a work plan (content, department, days) and see it listed; count plans by status. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void planIsCreatedForADepartmentAndListed() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User user = store.userByPhone("13800000001");
        content(user, "清洁楼道");
        content(user, "检查消防栓");
        // The root department's id is what the department picker would return, so it is fed back
        // below as that picker's result.
        String depId = Store.text(Org.rootDep(store, user.defaultCompanyId), "id");

        WorkPlanHomeActivity plans = Steps.start(Journey.openModule(home, "work_plan"), WorkPlanHomeActivity.class).get();
        Steps.tapInWindow(plans, R.id.set2);
        ActivityController<WorkPlanActivity> list = Steps.start(Screens.nextStarted(5), WorkPlanActivity.class);
        Steps.titleRight(list.get());
        WorkPlanEditActivity edit = Steps.next(WorkPlanEditActivity.class);

        // textview1, textview2 and textview3 choose the content, the department and the dates in
        // that order; the content comes from a pick among the two seeded contents.
        Screens.tap(edit, R.id.textview1);
        Screens.settle();
        Steps.pick(edit, "检查消防栓");
        Screens.tap(edit, R.id.textview2);
        // The department picker is never run; its result intent carries the root department's id
        // and a display name.
        shadowOf(edit).receiveResult(Screens.nextStarted(5), Activity.RESULT_OK,
                new Intent().putExtra("select_dep_ids", depId).putExtra("select_dep_names", "示例物业公司"));
        String nextWeek = LocalDate.now().plusDays(7).toString();
        String weekEnd = LocalDate.now().plusDays(13).toString();
        Screens.tap(edit, R.id.textview3);
        Intent dates = Screens.nextStarted(5);
        // A start of yesterday is refused with a toast even though the end is valid; the same date
        // request is then answered again with today plus 7 to today plus 13.
        shadowOf(edit).receiveResult(dates, Activity.RESULT_OK,
                new Intent().putExtra("start_time", LocalDate.now().minusDays(1).toString()).putExtra("end_time", nextWeek));
        assertEquals("开始时间不能小于当前日期", Screens.toast());
        Intent week = new Intent().putExtra("start_time", nextWeek).putExtra("end_time", weekEnd);
        shadowOf(edit).receiveResult(dates, Activity.RESULT_OK, week);
        // The accepted span is shown as start and end joined by an em dash.
        assertEquals(nextWeek + "—" + weekEnd, Screens.text(edit, R.id.textview3));

        Screens.tap(edit, R.id.ok_btn);
        Screens.settle();
        // Saving waits on a confirm dialog; the stored plan must carry the picked department and
        // the chosen end day.
        Steps.confirm(edit);
        assertTrue(edit.isFinishing());
        JsonObject plan = store.rows("workPlan").get(0);
        assertEquals(depId, Store.text(plan, "depId"));
        assertEquals(weekEnd, Store.text(plan, "endDay"));

        // a plan for a later week is 未开始: its setting row (with 更多) opens 详情, and 工作计划 offers no 分配
        Steps.resume(list);
        // The setting list is set to the plan's week so that row 0 is the new plan.
        Screens.tap(list.get(), R.id.dateLl);
        shadowOf(list.get()).receiveResult(Screens.nextStarted(5), Activity.RESULT_OK, week);
        Screens.settle();
        RecyclerView rows = list.get().findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(rows));
        String row = Screens.texts(Screens.row(rows, 0));
        assertTrue(row, row.contains("检查消防栓|") && row.contains("未开始|") && row.contains("|更多|"));
        TextView state = Screens.row(rows, 0).findViewById(R.id.plan_tv2);
        // The 未开始 badge is checked by colour: its background luminance must exceed 0.85 and its
        // hue must lie within 15 degrees of the text colour's hue, so the badge is a pale tint of
        // its word's colour.
        int ground = ((GradientDrawable) state.getBackground()).getColor().getDefaultColor();
        float[] word = new float[3], badge = new float[3];
        ColorUtils.colorToHSL(state.getCurrentTextColor(), word);
        ColorUtils.colorToHSL(ground, badge);
        assertTrue("badge " + Integer.toHexString(ground) + " is no light tint of its word's hue " + word[0],
                ColorUtils.calculateLuminance(ground) > 0.85 && Math.abs(badge[0] - word[0]) < 15);
        // Tapping the not-started plan on the setting list opens WorkPlanEditActivity titled 详情.
        Steps.tapRow(rows, 0);
        assertEquals("详情", Steps.next(WorkPlanEditActivity.class).getTitleBar().getTitle().toString());
        // The home tab is set to the same week; there the not-started row must lack 分配.
        Screens.tap(plans, R.id.dateLl);
        shadowOf(plans).receiveResult(Screens.nextStarted(5), Activity.RESULT_OK, week);
        Screens.settle();
        row = Screens.texts(Screens.row(plans.findViewById(R.id.listRecyclerView), 0));
        assertTrue(row, row.contains("未开始|") && !row.contains("|分配|"));
    }

    /** The statistics tab counts the plans that meet today by status, a wider span also the 未开始 and 已逾期 ones; a department's row opens its own count. */
    @Test
    public void plansOfTheSpanAreCountedByStatus() {
        HomeActivity home = Journey.signedIn(server);
        Store.User user = server.store().userByPhone("13800000001");
        // Plans go to the department read from the project's item row.
        String itemDep = Store.text(server.store().row("item", user.defaultItemId), "depId");
        String today = LocalDate.now().toString();
        // Five plans: today to +3 with no entry, −3 to today with a "41" entry, +10 to +12 with
        // none, −5 to −1 with a "31" entry, and today only for a new 保洁部 sub-department with a
        // "41" entry; three of them meet today, the first, second and fifth.
        plan(user, itemDep, "", today, LocalDate.now().plusDays(3).toString());
        plan(user, itemDep, "41", LocalDate.now().minusDays(3).toString(), today);
        plan(user, itemDep, "", LocalDate.now().plusDays(10).toString(), LocalDate.now().plusDays(12).toString());
        plan(user, itemDep, "31", LocalDate.now().minusDays(5).toString(), LocalDate.now().minusDays(1).toString());
        JsonObject cleaning = new JsonObject();
        cleaning.addProperty("companyId", user.defaultCompanyId);
        cleaning.addProperty("parentId", itemDep);
        cleaning.addProperty("depName", "保洁部");
        server.store().insert("dep", cleaning);
        plan(user, Store.text(cleaning, "id"), "41", today, today);

        WorkPlanHomeActivity plans = Steps.start(Journey.openModule(home, "work_plan"), WorkPlanHomeActivity.class).get();
        // The default span counts 3 plans, 2 done and 1 unassigned; 2 of 3 is 66.67 percent,
        // expected as 66.
        assertEquals("3", Screens.text(plans, R.id.quanBuTv));
        assertEquals("2", Screens.text(plans, R.id.yiWanChengTv));
        assertEquals("1", Screens.text(plans, R.id.weiFenPeiTv));
        assertEquals("66", Screens.text(plans, R.id.percentageTv));
        Screens.tap(plans, R.id.head);
        shadowOf(plans).receiveResult(Screens.nextStarted(5), Activity.RESULT_OK, new Intent()
                .putExtra("start_time", LocalDate.now().minusDays(5).toString()).putExtra("end_time", LocalDate.now().plusDays(12).toString()));
        // From −5 to +12 all five count; the future plan adds one 未开始 and the one ended yesterday
        // one 已逾期. The test waits until the total shows 5 before reading the other counts.
        Steps.until(() -> "5".equals(Screens.text(plans, R.id.quanBuTv)));
        assertEquals("1", Screens.text(plans, R.id.weiKaiShiTv));
        assertEquals("1", Screens.text(plans, R.id.yuqiTv));

        // The department table is taken as the first RecyclerView found by climbing parents from
        // quanBuTv.
        View head = plans.findViewById(R.id.quanBuTv);
        while (!(head instanceof RecyclerView)) {
            head = (View) head.getParent();
        }
        RecyclerView table = (RecyclerView) head;
        // 保洁部's row shows 1 plan and 1 done; opening it starts WorkPlanStatisticsActivity for that
        // department alone, whose path ends in >保洁部.
        assertTrue(Screens.texts(Screens.row(table, 0)).startsWith("保洁部|1|1|"));
        Screens.tapRow(table, 0, 0);
        WorkPlanStatisticsActivity dep = Steps.start(Screens.nextStarted(5), WorkPlanStatisticsActivity.class).get();
        Steps.until(() -> "1".equals(Screens.text(dep, R.id.quanBuTv)));
        assertEquals("1", Screens.text(dep, R.id.yiWanChengTv));
        assertTrue(Screens.text(dep, R.id.companyTextView).endsWith(">保洁部"));
    }

    /** An admin's and then a leader's 筛选 on the 计划 tab lists only the plans of the picked state, for each state. */
    @Test
    public void planFilterListsOnlyThePickedState() {
        HomeActivity home = Journey.signedIn(server);
        Store.User admin = Journey.me(server);
        String dep = Journey.projectDep(server);
        LocalDate today = LocalDate.now();
        // Five plans in one department, each fitting a single state within −5 to +12: a later week
        // with no entry, a current one with none, a current one with an entry, one ending today
        // with an entry, and one ended yesterday with an entry.
        plan(admin, dep, "", today.plusDays(7).toString(), today.plusDays(9).toString());
        plan(admin, dep, "", today.toString(), today.plusDays(3).toString());
        plan(admin, dep, "31", today.toString(), today.plusDays(3).toString());
        plan(admin, dep, "41", today.minusDays(3).toString(), today.toString());
        plan(admin, dep, "31", today.minusDays(5).toString(), today.minusDays(1).toString());
        // 李四, no admin, leads the project's department: his role gives 工作计划 (with its 分配)
        JsonObject role = new JsonObject();
        role.addProperty("companyId", admin.defaultCompanyId);
        role.add("menus", new com.google.gson.Gson().toJsonTree(new String[]{"work_plan"}));
        Store.User leader = Journey.colleague(server, "13800000002", "李四");
        // The leader's member row gets the new role's id; insert returns the stored row, so its id
        // is read inline.
        server.store().rows("member", m -> leader.id.equals(Store.text(m, "userId"))).get(0)
                .add("roleIds", new com.google.gson.Gson().toJsonTree(new String[]{Store.text(server.store().insert("role", role), "id")}));

        // The same checks run twice: once as the admin already signed in, once as 李四 after logging
        // out and back in.
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            if (phone.equals("13800000002")) {
                // 张三 logs out (我的 → 设置 → 退出) and 李四 logs in
                Screens.tap(home, R.id.ll_my_shezhi);
                // Each screen is opened from the intent the previous tap started, so the app's own
                // logout and login paths run.
                Activity settings = Journey.open(Screens.nextStarted(5), com.cydanix.pust.view.activity.module.setting.SettingsActivity.class);
                Screens.tap(settings, R.id.tv_sz_exit);
                Screens.tap(settings, R.id.rl_queding_exit);
                Journey.typeLogin(Journey.open(Screens.nextStarted(10), com.cydanix.pust.view.activity.login.LoginActivity.class), phone, "abc123");
                home = Journey.open(Screens.nextStarted(10), HomeActivity.class);
            }
            WorkPlanHomeActivity plans = Steps.start(Journey.openModule(home, "work_plan"), WorkPlanHomeActivity.class).get();
            // The span is widened to five days back through twelve days ahead so all five seeded
            // plans are in range before filtering.
            Screens.tap(plans, R.id.dateLl);
            shadowOf(plans).receiveResult(Screens.nextStarted(5), Activity.RESULT_OK, new Intent()
                    .putExtra("start_time", today.minusDays(5).toString()).putExtra("end_time", today.plusDays(12).toString()));
            for (String state : new String[]{"进行中", "已完成", "已逾期", "未开始", "未分配"}) {
                Screens.tap(plans, R.id.shaixuanTv);
                Screens.tapText(plans.getWindow().getDecorView(), state, true);
                Steps.tapInWindow(plans, R.id.planOkTv);
                RecyclerView rows = plans.findViewById(R.id.listRecyclerView);
                // An empty list yields an empty row text so the failure message can still be
                // built.
                String row = Screens.count(rows) == 0 ? "" : Screens.texts(Screens.row(rows, 0));
                // Exactly one row must remain, and its text must hold the state followed by a bar.
                assertTrue(phone + " 筛选 " + state + ": " + Screens.count(rows) + " " + row, Screens.count(rows) == 1 && row.contains(state + "|"));
            }
        }
    }

    /** A plan stored for these days, with one executor's entry in this state (none when empty). */
    private void plan(Store.User user, String depId, String entry, String start, String end) {
        JsonObject p = new JsonObject();
        p.addProperty("companyId", user.defaultCompanyId);
        p.addProperty("itemId", user.defaultItemId);
        p.addProperty("depId", depId);
        p.addProperty("startDay", start);
        p.addProperty("endDay", end);
        server.store().insert("workPlan", p);
        if (!entry.isEmpty()) {
            JsonObject e = new JsonObject();
            // The entry links to the plan through the id that insert just gave it.
            e.addProperty("planId", Store.text(p, "id"));
            e.addProperty("userId", user.id);
            e.addProperty("userPlanStatus", entry);
            server.store().insert("userPlan", e);
        }
    }

    private void content(Store.User user, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", user.defaultCompanyId);
        c.addProperty("itemId", user.defaultItemId);
        c.addProperty("contentTitle", title);
        // The description is the title with a fixed suffix, so each seeded content has a non-empty
        // description.
        c.addProperty("contentDesc", title + "，按规范完成");
        server.store().insert("workContent", c);
    }
}
