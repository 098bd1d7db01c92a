/*
 * Drives the meter-reading template screens end to end against the rule's server store: meters and
 * templates are seeded directly, and everything after that happens through taps, typing and list
 * rows. The first test takes the add form through its two validation toasts, picks meters via a
 * place and the equipment picker, and saves. It then checks both the stored template and the
 * template list that was opened earlier. The second test seeds 21 templates and checks that the
 * list loads them in pages and shows the rest after a pull-up.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Meters;
import standin.Store;

/** Maintain meter-reading templates (which meters, in what order). */
@RunWith(RobolectricTestRunner.class)
public class TemplateSettingTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void templateOfTwoMetersIsAddedAndListed() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        JsonObject a = Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10");
        JsonObject b = Meters.addMeter(server.store(), item, "0", "W-2", "二号楼水表", "20");
        // This meter differs from the other two in its "1" argument; the picker later lists only
        // two rows, so it is not among the choices.
        Meters.addMeter(server.store(), item, "1", "E-1", "一号楼电表", "0");
        Screens.tap(host, R.id.ll_taskshezhi_chaobiao);
        TaskSheZhiPageActivity templates = Cb.next(TaskSheZhiPageActivity.class);

        Screens.titleRight(templates);
        AddTaskPageActivity add = Cb.next(AddTaskPageActivity.class);
        // The form checks the name before the meters. An empty form reports the missing name, and
        // only after a name is typed does it report the missing equipment.
        Screens.tap(add, R.id.btn_add_task);
        assertEquals("请填写任务名称", Screens.toast());
        Screens.type(add, R.id.et_type_task, "月度水表");
        Screens.tap(add, R.id.btn_add_task);
        assertEquals("请选择任务设备", Screens.toast());

        Screens.tap(add, R.id.tvAdd);
        NewSelectEquipmentActivity select = Cb.next(NewSelectEquipmentActivity.class);
        Screens.tap(select, R.id.ll_type_task);
        Intent placeIntent = Screens.nextStarted(5);
        LocalItemActivity place = Journey.open(placeIntent, LocalItemActivity.class);
        Screens.tap(place, R.id.contentText);
        Screens.titleRight(place);
        Cb.back(select, placeIntent, place);
        RecyclerView found = select.findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(found));
        // Row 1 is tapped before row 0. The stored group below expects b's id ahead of a's, so
        // this tap order is what that assertion pins down.
        Screens.tapRow(found, 1, 0);
        Screens.tapRow(found, 0, 0);
        Screens.tap(select, R.id.tvSure);
        // Confirming the choice closes the picker and hands the two meters back to the add form,
        // whose list is checked next.
        assertTrue(select.isFinishing());

        RecyclerView picked = add.findViewById(R.id.recycler);
        assertEquals(2, Screens.count(picked));
        Screens.tap(add, R.id.btn_add_task);
        // The save is settled before the toast and the stored row are read.
        Screens.settle();
        assertEquals("添加成功", Screens.toast());

        List<JsonObject> stored = server.store().rows("meterTemplate");
        assertEquals(1, stored.size());
        assertEquals("月度水表", Store.text(stored.get(0), "taskName"));
        // The group is stored as a JSON array of meter ids, in the order b then a.
        assertEquals("[\"" + Store.text(b, "id") + "\",\"" + Store.text(a, "id") + "\"]",
                stored.get(0).get("taskTemplateEquipmentGroup").toString());
        // The template list screen opened before adding now shows the new template without being
        // reopened.
        RecyclerView rows = templates.findViewById(R.id.recycler);
        assertEquals(1, Screens.count(rows));
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("月度水表"));
    }

    @Test
    public void pullingUpAtTheEndShowsTheTemplatesOfTheNextPage() {
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        String item = Cb.me(server).defaultItemId;
        JsonObject meter = Meters.addMeter(server.store(), item, "0", "W-1", "一号楼水表", "10");
        // Twenty-one templates all point at the same meter, one more than the first load shows.
        for (int i = 1; i <= 21; i++) {
            Meters.addTemplate(server.store(), item, "0", "月度水表" + i, meter);
        }
        Screens.tap(host, R.id.ll_taskshezhi_chaobiao);
        TaskSheZhiPageActivity templates = Cb.next(TaskSheZhiPageActivity.class);
        RecyclerView rows = templates.findViewById(R.id.recycler);
        // The first load stops at 20 rows. Scrolling to the last of them puts the list at its end
        // before the pull-up, which must bring in the 21st.
        Screens.waitFor(() -> Screens.count(rows) == 20, 5);
        Screens.scrolledRow(rows, 19);
        Screens.pullUp(templates.findViewById(R.id.refreshLayout));
        Screens.waitFor(() -> Screens.count(rows) == 21, 5);
    }
}
