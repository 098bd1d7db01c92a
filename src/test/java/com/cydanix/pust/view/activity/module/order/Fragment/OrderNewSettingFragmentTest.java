/*
 * Exercises the work-order module's settings tab, index 2 of its bottom bar. Two fault types are
 * added through the 新增类型 form and read back from the ticketType table. Reopening the module lists
 * both. The first row's edit icon opens a form prefilled with its name, and renaming it updates
 * the stored typeName. addType holds the form sequence: pick the report kind, optionally check
 * that an empty name is refused, type the name, confirm a department, submit, then wait for the
 * form to finish.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.OrderActivity;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.order.AddOrderTypeNewPageActivity;
import com.cydanix.pust.view.activity.module.order.EditOrderTypeNewPageActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

/**
 * A fixed w360dp-h760dp screen makes tabs and list rows lay out the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OrderNewSettingFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    /** Fault types are added (bound to a department), listed and renamed in the settings tab. */
    @Test
    public void faultTypesAreAddedListedAndEdited() {
        HomeActivity home = Journey.signedIn(server);
        Intent module = Journey.openModule(home, "work_order");
        OrderActivity orders = Journey.open(module, OrderActivity.class);
        OrderSteps.tab(orders, 2);
        addType(orders, "公共报事", "路灯不亮", true);
        addType(orders, "个人报修", "水管漏水", false);

        List<JsonObject> types = server.store().rows("ticketType");
        assertEquals(2, types.size());
        // The first type was added as 公共报事 and is stored as type 1. The department picker was
        // confirmed unchanged, yet the type is bound to the project's department.
        assertEquals("1", Store.text(types.get(0), "type"));
        assertEquals(OrderSteps.itemDep(server), Store.text(types.get(0), "depId"));

        // Uses a new OrderActivity from the same intent, so the list is reloaded rather than left
        // over from the adds.
        OrderActivity again = Journey.open(module, OrderActivity.class);
        OrderSteps.tab(again, 2);
        RecyclerView list = again.findViewById(R.id.recyclerview);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 2);
        assertTrue(OrderSteps.rows(list).get(0), OrderSteps.rows(list).get(0).contains("路灯不亮"));
        OrderSteps.tap(OrderSteps.row(list, 0).findViewById(R.id.iv_edit_order_type));
        EditOrderTypeNewPageActivity edit = OrderSteps.next(EditOrderTypeNewPageActivity.class);
        // The edit form fills in the current name after opening, and the test waits for it before
        // typing the new one.
        OrderSteps.until(() -> "路灯不亮".equals(OrderSteps.text(edit.getWindow().getDecorView(), R.id.tv_gztype_addorder)));
        OrderSteps.type(edit, R.id.tv_gztype_addorder, "楼道灯不亮");
        OrderSteps.tap(edit, "完成");
        OrderSteps.until(() -> "编辑成功".equals(OrderSteps.toast()));
        assertEquals("楼道灯不亮", Store.text(server.store().rows("ticketType").get(0), "typeName"));
    }

    /** Fills the 新增类型 form (the first time tapping 完成 before naming the fault, which it refuses). */
    private static void addType(OrderActivity orders, String kind, String name, boolean firstTryEmpty) {
        OrderSteps.tap(orders, "新增类型");
        AddOrderTypeNewPageActivity add = OrderSteps.next(AddOrderTypeNewPageActivity.class);
        OrderSteps.tap(add, R.id.ll_bxtype_order);
        OrderSteps.tap(add, kind);
        // Only the first call taps 完成 with the name still empty, and the form must refuse with
        // this toast.
        if (firstTryEmpty) {
            OrderSteps.tap(add, "完成");
            assertEquals("请填写故障类型", OrderSteps.toast());
        }
        OrderSteps.type(add, R.id.tv_gztype_addorder, name);
        OrderSteps.tap(add, R.id.ll_dep_order);
        DepartmentXM_SelectionPageActivity dep = OrderSteps.next(DepartmentXM_SelectionPageActivity.class);
        // Lets the department page load before it is confirmed as is.
        Screens.settle();
        OrderSteps.tap(dep, "完成");
        OrderSteps.tap(add, "完成");
        OrderSteps.until(add::isFinishing);
        assertEquals("添加成功", OrderSteps.toast());
    }
}
