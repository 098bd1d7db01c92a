/*
 * Walks one work plan through assignment, completion and a change of executor against the StandIn
 * server. The test seeds three colleagues in the company's root department, a work content and a
 * plan running from today for three days, then assigns it from the list tab through the staff
 * picker, completes it from the detail screen with a remark and a photo, replaces the second
 * executor and checks both the screens and the server's userPlan rows. The picked and tick helpers
 * drive SelectPersonActivity by row text; colleague adds each seeded user as a member of the given
 * department.
 */
package com.cydanix.pust.view.activity.module.workplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import standin.Org;
import standin.Store;

/** A plan is assigned to staff, done by its executor with a remark and photo, and one executor replaced by a colleague. */
@RunWith(RobolectricTestRunner.class)
public class PlanAssignTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void planIsAssignedCompletedAndHandedToAColleague() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User user = store.userByPhone("13800000001");
        // The colleagues and the plan all use the root department of the signed-in user's default
        // company, so they share one department.
        String depId = Store.text(Org.rootDep(store, user.defaultCompanyId), "id");
        colleague("13800000002", "李四", user, depId);
        colleague("13800000004", "赵六", user, depId);
        colleague("13800000003", "王五", user, depId);
        JsonObject content = new JsonObject();
        content.addProperty("companyId", user.defaultCompanyId);
        content.addProperty("itemId", user.defaultItemId);
        content.addProperty("contentTitle", "清洁楼道");
        // Store.insert is relied on to give the object it is handed an id, which the plan below
        // reads as its contentId.
        store.insert("workContent", content);
        JsonObject plan = new JsonObject();
        plan.addProperty("companyId", user.defaultCompanyId);
        plan.addProperty("itemId", user.defaultItemId);
        plan.addProperty("depId", depId);
        plan.addProperty("contentId", Store.text(content, "id"));
        // A plan spanning today is what the list tab shows with an active 分配 button; the expected
        // executor state afterwards is 进行中.
        plan.addProperty("startDay", LocalDate.now().toString());
        plan.addProperty("endDay", LocalDate.now().plusDays(3).toString());
        store.insert("workPlan", plan);

        // the list tab: 分配 opens the department's staff; 张三 and 李四 are picked
        WorkPlanHomeActivity plans = Steps.start(Journey.openModule(home, "work_plan"), WorkPlanHomeActivity.class).get();
        RecyclerView rows = plans.findViewById(R.id.listRecyclerView);
        View assign = Screens.row(rows, 0).findViewById(R.id.plan_btn);
        assertEquals(View.VISIBLE, assign.getVisibility());
        assign.performClick();
        // The picker is not run by the tap itself; the started intent is handed to picked, and its
        // result is fed back to the plan screen as if the picker had returned.
        Intent pick = Screens.nextStarted(5);
        shadowOf(plans).receiveResult(pick, Activity.RESULT_OK, picked(pick, "张三", "李四"));
        // After the result a confirm dialog must be accepted; the row is then expected to show 进行中
        // and both names joined by a comma.
        Steps.confirm(plans);
        Screens.settle();
        String row = Screens.texts(Screens.row(rows, 0));
        assertTrue(row, row.contains("进行中|") && row.contains("张三,李四|"));

        // the detail: the executor's own form refuses an empty remark, then takes a remark and a photo
        Screens.row(rows, 0).performClick();
        WorkPlanDetailActivity detail = Steps.next(WorkPlanDetailActivity.class);
        Screens.tap(detail, R.id.ok_btn);
        assertEquals("备注最少一个字", Screens.toast());
        ((EditText) detail.findViewById(R.id.beizhuEt)).setText("楼道已擦洗干净");
        RecyclerView grid = detail.findViewById(R.id.recyclerViewImg);
        // The image grid is measured and laid out by hand so that its first cell exists as a child
        // before getChildAt(0) is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        // Camera and storage permissions are granted first so tapping the cell goes on to the
        // photo picker that answerPicker then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        Screens.settle();
        OrderSteps.answerPicker(detail, OrderSteps.photo("stairs.png", Color.GRAY));
        // The toast count is taken before submitting so toastAfter reads only the toast this
        // submit raises, not the earlier 备注最少一个字.
        int shown = Steps.toasts();
        Screens.tap(detail, R.id.ok_btn);
        assertEquals("提交成功", Steps.toastAfter(shown));
        Screens.settle();
        // Once the reply has landed, the submitted remark is shown in beizhuTv.
        assertEquals("楼道已擦洗干净", Screens.text(detail, R.id.beizhuTv));

        // 李四's part goes to 王五 (换人)
        RecyclerView executors = detail.findViewById(R.id.recyclerView);
        // Row 1 is 李四, the second executor picked; its 换人 must be visible before it is clicked.
        View replaceTv = Screens.row(executors, 1).findViewById(R.id.replaceTv);
        assertEquals(View.VISIBLE, replaceTv.getVisibility());
        replaceTv.performClick();
        Screens.settle();
        Intent replace = Screens.nextStarted(5);
        // 赵六 is ticked first; then, with the list searched down to 王五, 王五; clearing the search keeps 王五 alone
        SelectPersonActivity select = Steps.start(replace, SelectPersonActivity.class).get();
        RecyclerView people = select.findViewById(R.id.recyclerView);
        tick(people, "赵六");
        Screens.type(select, R.id.editText, "王");
        tick(people, "王五");
        Screens.type(select, R.id.editText, "");
        Steps.titleRight(select);
        // The picker's result is handed back to the detail screen, and the replacement is only
        // sent after a confirm dialog.
        shadowOf(detail).receiveResult(replace, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Steps.confirm(detail);
        Screens.settle();
        // The executor rows are concatenated so each expected piece is found whatever the row
        // order: 张三 done, 李四 marked replaced, 王五 in progress.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < Screens.count(executors); i++) {
            list.append(Screens.texts(Screens.row(executors, i)));
        }
        assertTrue(list.toString(), list.toString().contains("张三|已完成|") && list.toString().contains("李四 (已换人)|")
                && list.toString().contains("王五|进行中|"));
        List<JsonObject> entries = store.rows("userPlan");
        // The first stored entry is the completed one, with status "41" and a photo path under
        // /files/; the second stored entry is expected to carry 王五's user id.
        assertEquals("41", Store.text(entries.get(0), "userPlanStatus"));
        assertTrue(Store.text(entries.get(0), "userPlanPhotos").contains("/files/"));
        assertEquals(store.userByPhone("13800000003").id, Store.text(entries.get(1), "userId"));

        // the completed entry opens its executor's result
        Steps.tapRow(executors, 0);
        ExecutorInfoActivity info = Steps.next(ExecutorInfoActivity.class);
        assertEquals("楼道已擦洗干净", Screens.text(info, R.id.beizhuTv));
    }

    /**
     * Creates a user with password abc123, sets its name, and adds it as a member of the given
     * department in the admin's default company.
     */
    private void colleague(String phone, String name, Store.User admin, String depId) {
        Store.User u = server.store().addUser(phone, "abc123");
        u.name = name;
        Org.addMember(server.store(), u, admin.defaultCompanyId, depId, "", name);
    }

    /** Opens the staff picker the intent names, ticks these people and taps 完成; what it returns. */
    private static Intent picked(Intent intent, String... names) {
        // The picker is started from the exact intent the app sent, so whatever extras it carries
        // reach it.
        SelectPersonActivity select = Steps.start(intent, SelectPersonActivity.class).get();
        RecyclerView people = select.findViewById(R.id.recyclerView);
        for (String name : names) {
            tick(people, name);
        }
        Steps.titleRight(select);
        // Tapping 完成 must finish the picker; its result intent is what the caller feeds back to
        // the plan screen.
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    /** Taps the staff picker's row of this person. */
    private static void tick(RecyclerView people, String name) {
        // Every row whose text starts with the name and a bar is tapped; a name with no row taps
        // nothing and does not fail, and the bar stops a name matching a longer one that begins
        // with it.
        for (int i = 0; i < Screens.count(people); i++) {
            if (Screens.texts(Screens.row(people, i)).startsWith(name + "|")) {
                Steps.tapRow(people, i);
            }
        }
    }
}
