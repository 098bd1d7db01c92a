/*
 * Drives the meter settings screens of the meter-reading module against the StandIn server rule.
 * It goes from the settings tab into the water meter list, then through the add form, the per-row
 * edit popup and the parent-meter picker. Each step checks both what the screen shows and what
 * ended up in the store's "meter" rows. The steps depend on their order: the two meters added
 * first are the ones later stopped, replaced, nested and deleted. The list only reloads when
 * resume is called after a form closes.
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

import standin.Store;

/** Maintain meters (add, edit, stop, replace, move under another, delete). */
@RunWith(RobolectricTestRunner.class)
public class MeterSettingTest {

    /**
     * JUnit makes a new test instance, and so a new StandIn, for each test; its store holds the
     * meter rows the assertions read back.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void waterMetersAreAddedStoppedReplacedAndDeleted() {
        // Tab index 2 is the settings tab, following the mapping in Cb.tab's comment.
        ChaoBiaoHomePageActivity host = Cb.tab(server, 2);
        Screens.tap(host, R.id.ll_sb_chaobiao);
        EnergyEquipmentActivity types = Cb.next(EnergyEquipmentActivity.class);
        Screens.tap(types, R.id.ll_water);
        EnergyListActivity list = Cb.next(EnergyListActivity.class);

        AddSheBeiPageActivity add = addScreen(list);
        Screens.type(add, R.id.tv_gl_sb, "一号楼地下室");
        Screens.type(add, R.id.et_sbcode, "W-001");
        Screens.type(add, R.id.et_chushizhi, "100");
        Screens.type(add, R.id.et_biaopeilv, "1");
        // Saving while the name is still empty is refused with a toast, so nothing is stored until
        // the name is typed and the title button is tapped again.
        Screens.titleRight(add);
        assertEquals("请填写设备名称", Screens.toast());
        Screens.type(add, R.id.et_sbname, "一号楼总水表");
        Screens.titleRight(add);
        Cb.confirm();
        assertEquals("添加成功", Screens.toast());
        // Each meter needs its own add form, opened again from the list's title button.
        add = addScreen(list);
        Screens.type(add, R.id.tv_gl_sb, "二号楼地下室");
        Screens.type(add, R.id.et_sbcode, "W-002");
        Screens.type(add, R.id.et_sbname, "二号楼总水表");
        Screens.type(add, R.id.et_chushizhi, "50");
        Screens.type(add, R.id.et_biaopeilv, "2");
        Screens.titleRight(add);
        Cb.confirm();
        // The list does not refresh by itself; resume reloads it before the row count below.
        resume(list);

        RecyclerView rows = list.findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(rows));
        assertTrue(Screens.texts(Screens.row(rows, 1)).contains("二号楼总水表"));
        // The checks further down read this same list again after each action, so they rely on the
        // store updating these row objects in place and keeping them in insertion order.
        List<JsonObject> meters = server.store().rows("meter");
        assertEquals("二号楼地下室", Store.text(meters.get(1), "position"));

        // stop the first
        Screens.tapRow(rows, 0, R.id.icon_edit);
        // tv3 in the row's popup is the stop action; once its confirm dialog is accepted, the
        // first meter's equipmentState becomes "0".
        Screens.tapInWindow(list, R.id.tv3);
        Cb.confirm();
        assertEquals("设备停用成功", Screens.toast());
        assertEquals("0", Store.text(meters.get(0), "equipmentState"));

        // the second meter read 80 so far: replacing it reports its usage (80 - 50) x 2
        meters.get(1).addProperty("lastReading", "80");
        Screens.tapRow(rows, 1, R.id.icon_edit);
        Screens.tapInWindow(list, R.id.tv4);
        AddSheBeiPageActivity replace = Cb.next(AddSheBeiPageActivity.class);
        // The replace form preloads the old meter's last reading, 80, as the initial value; the
        // new meter is then given 0.
        assertEquals("80", Screens.text(replace, R.id.et_chushizhi));
        Screens.type(replace, R.id.et_sbcode, "W-002B");
        Screens.type(replace, R.id.et_chushizhi, "0");
        Screens.titleRight(replace);
        Cb.confirm();
        // The 50 and the 2 in the dialog's figure are the initial value and ratio typed into the
        // second add form.
        assertEquals("旧表用量为: 60", Cb.dialogText());
        assertEquals("W-002B", Store.text(meters.get(1), "equipmentCode"));

        // the first goes under the second: its 所属上级 picks from the project's meters
        Screens.tapRow(rows, 0, R.id.icon_edit);
        // tv1 opens the edit form for the first meter, using the same AddSheBeiPageActivity as
        // adding.
        Screens.tapInWindow(list, R.id.tv1);
        AddSheBeiPageActivity edit = Cb.next(AddSheBeiPageActivity.class);
        Screens.tap(edit, R.id.ll_sssj_sb);
        // The picker is started for a result, so its intent is kept to hand the pick back to the
        // edit form through Cb.back.
        Intent started = Screens.nextStarted(5);
        NewSuperEquipmentActivity picker = Journey.open(started, NewSuperEquipmentActivity.class);
        RecyclerView tree = picker.findViewById(R.id.recycler);
        // Both meters of the project are offered as parents, including the one being edited.
        assertEquals(2, Screens.count(tree));
        Screens.titleRight(picker);
        // Confirming before any row is ticked is refused with a toast.
        assertEquals("请选择！", Screens.toast());
        assertTrue(Screens.texts(Screens.row(tree, 1)).contains("二号楼总水表"));
        Screens.tapRow(tree, 1, R.id.iv_icon);
        Screens.titleRight(picker);
        Cb.back(edit, started, picker);
        Screens.titleRight(edit);
        // The edit's confirm dialog is answered by the button's text instead of Cb.confirm.
        Screens.dialogTap("确定");
        assertEquals("编辑成功", Screens.toast());
        assertEquals(Store.text(meters.get(1), "id"), Store.text(meters.get(0), "parentId"));
        resume(list);
        // Once nested, the first meter leaves the top level, so only the second is listed.
        assertEquals(1, Screens.count(rows));

        // delete the first, in the second's level
        Screens.tapRow(rows, 0, 0);
        Screens.tapRow(rows, 0, R.id.icon_edit);
        Screens.tapInWindow(list, R.id.tv5);
        Cb.confirm();
        assertEquals("设备已删除", Screens.toast());
        // Deleting removes the row from the store, leaving only the second meter, and the level
        // being shown is then empty.
        assertEquals(1, server.store().rows("meter").size());
        assertEquals(0, Screens.count(rows));
    }

    /**
     * Opens the add form through the list's title button and builds the activity from the intent
     * that tap started.
     */
    private static AddSheBeiPageActivity addScreen(EnergyListActivity list) {
        Screens.titleRight(list);
        Intent intent = Screens.nextStarted(5);
        return Journey.open(intent, AddSheBeiPageActivity.class);
    }

    /** Back on the list after the form closed: it reloads on resume. */
    private static void resume(EnergyListActivity list) {
        list.onResume();
        Screens.settle();
    }
}
