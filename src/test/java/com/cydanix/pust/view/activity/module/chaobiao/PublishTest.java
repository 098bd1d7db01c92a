/*
 * Covers the form that publishes a meter-reading assignment. Each test seeds meters, templates and
 * colleagues directly into the StandIn store, walks from the settings tab through
 * NewSendManagerActivity into AddFaBuPageActivity, and fills the form through its pickers. It then
 * checks the toast or dialog shown and the meterRecord and meterTask rows the publish left behind.
 * fill sets every field to a valid value, so a test can then break one field and see which check
 * stops the publish. A refused publish must leave the meterRecord count unchanged.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.view.activity.module.bumen.ChoiceYuanGongDanXuanPageActivity;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import standin.Meters;
import standin.Store;

/** Publish a meter-reading assignment (template, department, dates, reader). */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * A new instance per test, so store rows seeded in one test are not seen by another.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void templateWithUnreadMetersIsNotPublishedAgain() {
        // The publish entry is on tab 2, the settings tab.
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        JsonObject a = Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10");
        // The template groups both meters; publishing it once below to the colleague creates the
        // open assignment that the form then collides with.
        JsonObject template = Meters.addTemplate(server.store(), item, "0", "月度水表", a,
                Meters.addMeter(server.store(), item, "0", "W-2", "二号楼水表", "20"));
        Store.User reader = Cb.colleague(server, "13800000002", "李四");
        // Published directly into the store for today only, and neither of its meters has a
        // reading yet.
        Meters.publish(server.store(), template, reader, Cb.projectDep(server), LocalDate.now().toString(), LocalDate.now().toString());
        Screens.tap(host, R.id.ll_fabujilv_chaobiao);
        NewSendManagerActivity manager = Cb.next(NewSendManagerActivity.class);
        Screens.titleRight(manager);
        AddFaBuPageActivity form = Cb.next(AddFaBuPageActivity.class);
        fill(form);
        // Publishing the same template again while it still has unread tasks is blocked by a
        // dialog.
        Screens.tap(form, R.id.btn_add_fabu);
        Screens.settle();

        assertEquals("您选中的任务组存在未抄表的任务，无法发布", Cb.dialogText());
        // Still one meterRecord: the refused publish stored nothing, and the form stays open.
        assertEquals(1, server.store().rows("meterRecord").size());
        assertTrue(!form.isFinishing());
        Cb.confirm();
        // Confirming the dialog starts the screen of the blocking assignment, and both of its
        // meters are still open.
        assertEquals("设备名称：一号楼水表 未完成|设备名称：二号楼水表 未完成|", Cb.meters());
    }

    @Test
    public void assignmentGoesToADepartmentPickedFromTheTree() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        Meters.addTemplate(server.store(), item, "0", "月度水表", Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10"));
        Cb.colleague(server, "13800000002", "李四");
        // A child department under the project's, so the tree has a second department to pick
        // from.
        JsonObject team = new JsonObject();
        team.addProperty("companyId", Cb.me(server).defaultCompanyId);
        team.addProperty("parentId", Cb.projectDep(server));
        team.addProperty("depName", "工程部");
        server.store().insert("dep", team);
        Screens.tap(host, R.id.ll_fabujilv_chaobiao);
        Screens.titleRight(Cb.next(NewSendManagerActivity.class));
        AddFaBuPageActivity form = Cb.next(AddFaBuPageActivity.class);
        fill(form);

        Screens.tap(form, R.id.ll_dep_fabu);
        DepartmentXM_SelectionPageActivity deps = Cb.next(DepartmentXM_SelectionPageActivity.class);
        android.widget.ListView tree = deps.findViewById(R.id.listView_tree_del);
        // Names are tapped in order, and each name is searched again in the adapter after the
        // previous tap, because a tap can change the items the tree lists.
        for (String name : new String[]{"示例小区", "工程部"}) {
            for (int i = 0; i < tree.getAdapter().getCount(); i++) {
                if (name.equals(((com.multilevel.treelist.Node) tree.getAdapter().getItem(i)).getName())) {
                    // performItemClick with a null view still calls the list's item-click listener
                    // with the position.
                    tree.performItemClick(null, i, i);
                    break;
                }
            }
        }
        Screens.titleRight(deps);
        assertEquals("工程部", Screens.text(form, R.id.tv_dep_fabu));
        // the reader picked in the preset department is dropped with it
        assertEquals("", Screens.text(form, R.id.tv_yuangong_fabu));
        // With the reader cleared, the publish stops at the employee check and no meterRecord is
        // written.
        Screens.tap(form, R.id.btn_add_fabu);
        Screens.settle();
        assertEquals("请选择员工", Screens.toast());
        assertEquals(0, server.store().rows("meterRecord").size());
    }

    @Test
    public void aStartDateAfterTheEndDateIsNotKept() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        Meters.addTemplate(server.store(), item, "0", "月度水表", Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10"));
        Cb.colleague(server, "13800000002", "李四");
        Screens.tap(host, R.id.ll_fabujilv_chaobiao);
        Screens.titleRight(Cb.next(NewSendManagerActivity.class));
        AddFaBuPageActivity form = Cb.next(AddFaBuPageActivity.class);
        fill(form);

        Screens.tap(form, R.id.ll_startime_fabu);
        // Five days on is after the end date that fill picked, three days on.
        Screens.pickDate(LocalDate.now().plusDays(5));
        assertEquals("结束月份必须大于或者等于开始月份", Screens.toast());
        Screens.tap(form, R.id.btn_add_fabu);
        Screens.settle();
        // The rejected start date was not kept, so the publish now stops at the missing-start-date
        // check.
        assertEquals("请选择开始日期", Screens.toast());
        assertEquals(0, server.store().rows("meterRecord").size());
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void aTemplateOnTheSecondPageCanBeChosen() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        JsonObject meter = Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10");
        for (int i = 1; i <= 21; i++) {
            Meters.addTemplate(server.store(), item, "0", "模板" + i, meter);
        }
        Screens.tap(host, R.id.ll_fabujilv_chaobiao);
        Screens.titleRight(Cb.next(NewSendManagerActivity.class));
        AddFaBuPageActivity form = Cb.next(AddFaBuPageActivity.class);
        Screens.tap(form, R.id.ll_task_fabu);
        ChoiceTaskPageActivity task = Cb.next(ChoiceTaskPageActivity.class);
        RecyclerView templates = task.findViewById(R.id.recycler);
        // The template picker shows 20 templates at first.
        assertEquals(20, Screens.count(templates));

        // Lays the picker out so the list has sizes and can scroll to its last loaded row before
        // the pull-up.
        Screens.layout(task);
        templates.scrollToPosition(19);
        Screens.layout(task);
        // Pulling up on the list's parent view loads the next page, which brings the total to 21.
        Screens.pullUp((View) templates.getParent());
        Screens.settle();
        assertEquals(21, Screens.count(templates));
    }

    /** Department (the preset one), the only template, today to three days on, 李四. */
    private static void fill(AddFaBuPageActivity form) {
        // The department picker is confirmed without a choice, which keeps the department it opens
        // with.
        Screens.tap(form, R.id.ll_dep_fabu);
        Screens.titleRight(Cb.next(DepartmentXM_SelectionPageActivity.class));
        Screens.tap(form, R.id.ll_task_fabu);
        ChoiceTaskPageActivity task = Cb.next(ChoiceTaskPageActivity.class);
        // Row 0 is the single template that each calling test seeds.
        Screens.tapRow(task.findViewById(R.id.recycler), 0, 0);
        Screens.titleRight(task);
        Screens.tap(form, R.id.ll_startime_fabu);
        Screens.pickDate(LocalDate.now());
        Screens.tap(form, R.id.ll_endtime_fabu);
        Screens.pickDate(LocalDate.now().plusDays(3));
        Screens.tap(form, R.id.ll_yuangong_fabu);
        ChoiceYuanGongDanXuanPageActivity people = Cb.next(ChoiceYuanGongDanXuanPageActivity.class);
        RecyclerView staff = people.findViewById(R.id.recycler_peopo_list_wxr);
        // The colleague is row 0 if that row shows the name, otherwise row 1.
        int row = Screens.texts(Screens.row(staff, 0)).contains("李四") ? 0 : 1;
        Screens.tapRow(staff, row, R.id.ll_choice_p);
        Screens.titleRight(people);
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void templateIsPublishedToAColleague() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        JsonObject a = Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10");
        JsonObject b = Meters.addMeter(server.store(), item, "0", "W-2", "二号楼水表", "20");
        Meters.addTemplate(server.store(), item, "0", "月度水表", a, b);
        Store.User reader = Cb.colleague(server, "13800000002", "李四");
        Screens.tap(host, R.id.ll_fabujilv_chaobiao);
        NewSendManagerActivity manager = Cb.next(NewSendManagerActivity.class);

        Screens.titleRight(manager);
        AddFaBuPageActivity form = Cb.next(AddFaBuPageActivity.class);
        Screens.tap(form, R.id.btn_add_fabu);
        assertEquals("请选择部门", Screens.toast());
        Screens.tap(form, R.id.ll_dep_fabu);
        DepartmentXM_SelectionPageActivity dep = Cb.next(DepartmentXM_SelectionPageActivity.class);
        Screens.titleRight(dep);
        Screens.tap(form, R.id.ll_task_fabu);
        ChoiceTaskPageActivity task = Cb.next(ChoiceTaskPageActivity.class);
        RecyclerView templates = task.findViewById(R.id.recycler);
        // The picker lists only the one template seeded above.
        assertEquals(1, Screens.count(templates));
        Screens.tapRow(templates, 0, 0);
        Screens.titleRight(task);
        Screens.settle();
        assertEquals("月度水表", Screens.text(form, R.id.tv_task_fabu));
        Screens.tap(form, R.id.ll_startime_fabu);
        Screens.pickDate(LocalDate.now());
        Screens.tap(form, R.id.ll_endtime_fabu);
        Screens.pickDate(LocalDate.now().plusDays(3));
        Screens.tap(form, R.id.btn_add_fabu);
        assertEquals("请选择员工", Screens.toast());
        Screens.tap(form, R.id.ll_yuangong_fabu);
        ChoiceYuanGongDanXuanPageActivity people = Cb.next(ChoiceYuanGongDanXuanPageActivity.class);
        // Confirming the employee picker with nobody chosen is refused, and the picker stays open.
        Screens.titleRight(people);
        assertEquals("请选择员工", Screens.toast());
        assertFalse("picker closed on an empty selection", people.isFinishing());
        RecyclerView staff = people.findViewById(R.id.recycler_peopo_list_wxr);
        int row = Screens.texts(Screens.row(staff, 0)).contains("李四") ? 0 : 1;
        Screens.tapRow(staff, row, R.id.ll_choice_p);
        Screens.titleRight(people);
        assertEquals("李四", Screens.text(form, R.id.tv_yuangong_fabu));
        Screens.tap(form, R.id.btn_add_fabu);
        Screens.settle();
        // A successful publish closes the form.
        assertTrue(form.isFinishing());

        List<JsonObject> records = server.store().rows("meterRecord");
        assertEquals(1, records.size());
        assertEquals(reader.id, Store.text(records.get(0), "userId"));
        // The end date is stored as the last second of that day.
        assertEquals(LocalDate.now().plusDays(3) + " 23:59:59", Store.text(records.get(0), "endTime"));
        // One meterTask per meter of the template, so two in total.
        assertEquals(2, server.store().rows("meterTask").size());
        // Calling onResume reloads the manager's list, which now shows the new assignment with its
        // template and reader.
        manager.onResume();
        Screens.settle();
        RecyclerView rows = manager.findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(rows));
        String shown = Screens.texts(Screens.row(rows, 0));
        assertTrue(shown, shown.contains("月度水表") && shown.contains("李四"));
        Screens.tapRow(rows, 0, 0);
        assertEquals("设备名称：一号楼水表 未完成|设备名称：二号楼水表 未完成|", Cb.meters());
    }
}
