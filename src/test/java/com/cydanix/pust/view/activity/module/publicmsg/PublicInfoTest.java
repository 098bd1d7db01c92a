/*
 * Exercises the public information list and its add form. It covers validation messages, a
 * duplicate title, publishing, preview and deletion, plus templates whose forms carry phone
 * entries or facility rows. The list runs under an ActivityController, and each form is opened
 * through open, which stores its starting intent in a field. back then passes the form's result to
 * the list under that intent. Because open and back share that field, each form must be returned
 * with back before the next one is opened. Assertions read the list rows, the toasts and the
 * store's "publicity" table.
 */
package com.cydanix.pust.view.activity.module.publicmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** Publish public information to the project's residents, read it back, delete it. */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void informationIsPublishedShownAndDeleted() {
        // The list is started from the intent produced by the module tile, and its controller is
        // kept so the current activity can be fetched after results arrive.
        ActivityController<PublicMessageActivity> list = Steps.start(Journey.openModule(Journey.signedIn(server), "work_public_info"), PublicMessageActivity.class);
        AddPublicInfoActivity add = open(list);
        Screens.tap(add, R.id.submitBtn);
        // A submit with an empty title is refused before the content is checked.
        assertEquals("标题不能为空!", Screens.toast());
        type(add, "物业服务标准", "太短了");
        // type also submits the form; "太短了" is three characters long, under the ten required.
        assertEquals("请输入不少于10个字的内容!", Screens.toast());
        type(add, "物业服务标准", "二十四小时安保巡逻，每日清扫公共区域");
        Steps.confirm(add);
        assertEquals("提交成功", Screens.toast());
        back(list, add);

        AddPublicInfoActivity second = open(list);
        // A second item with an existing title is refused, and existTv shows the message; the
        // title is then changed to a new one.
        type(second, "物业服务标准", "同名的公示不能再发一次的内容");
        assertEquals("标题已存在,请重新输入或选择", Screens.text(second, R.id.existTv));
        type(second, "收费标准", "物业费每月每平方米一点五元整");
        Steps.confirm(second);
        back(list, second);

        RecyclerView rows = list.get().findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(rows));
        // Rows are in publish order, so row 0 is 物业服务标准 and row 1 is 收费标准; the row text joins the
        // title, a bar and the content.
        String row = Screens.texts(Screens.row(rows, 1));
        assertTrue(row, row.contains("收费标准|") && row.contains("物业费每月每平方米一点五元整"));

        Steps.tapRow(rows, 0);
        PublicInfoPreViewActivity preview = Steps.next(PublicInfoPreViewActivity.class);
        assertTrue(Screens.texts(preview.getWindow().getDecorView()).contains("二十四小时安保巡逻，每日清扫公共区域"));

        // Deleting goes through three steps: the row's edit icon, a popup's delete item, and a
        // confirm dialog.
        Screens.row(rows, 0).findViewById(R.id.editIv).performClick();
        Steps.tapInWindow(list.get(), R.id.deleteTv);
        Steps.confirm(list.get());
        assertEquals("删除成功", Screens.toast());
        // Only the first item went away: one row remains, and the store's only left row is 收费标准.
        assertEquals(1, Screens.count(rows));
        assertEquals("收费标准", Store.text(server.store().rows("publicity").get(0), "title"));
    }

    @Test
    public void titleIsPickedFromTheTemplates() {
        ActivityController<PublicMessageActivity> list = Steps.start(Journey.openModule(Journey.signedIn(server), "work_public_info"), PublicMessageActivity.class);
        AddPublicInfoActivity add = open(list);
        // Picking a template fills the title and sets the stored publicityType.
        Screens.tap(add, R.id.selectTitleIv);
        Steps.pick(add, "收费标准");
        assertEquals("收费标准", Screens.text(add, R.id.infoTitleEt));
        ((EditText) add.findViewById(R.id.contentEt)).setText("物业费每月每平方米一点五元整");
        Screens.tap(add, R.id.submitBtn);
        Steps.confirm(add);
        back(list, add);
        JsonObject stored = server.store().rows("publicity").get(0);
        assertEquals("收费标准", Store.text(stored, "title"));
        assertEquals("11", Store.text(stored, "publicityType"));
    }

    /** 服务电话: the phone list takes a typed name and number, and the list shows them. */
    @Test
    public void phoneListIsSubmittedWithATypedEntry() {
        ActivityController<PublicMessageActivity> list = Steps.start(Journey.openModule(Journey.signedIn(server), "work_public_info"), PublicMessageActivity.class);
        AddPublicInfoActivity add = open(list);
        Screens.tap(add, R.id.selectTitleIv);
        Steps.pick(add, "服务电话");
        // The 服务电话 template shows a first phone entry in recyclerViewImg without any extra tap.
        android.view.View phone = Screens.row(add.findViewById(R.id.recyclerViewImg), 0);
        ((EditText) phone.findViewById(R.id.name)).setText("物业前台");
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000001");
        Screens.tap(add, R.id.submitBtn);
        Steps.confirm(add);
        back(list, add);
        String row = Screens.texts(Screens.row(list.get().findViewById(R.id.listRecyclerView), 0));
        // The row lays out name and number on two labelled lines, each label padded with three
        // spaces.
        assertTrue(row, row.contains("服务电话|") && row.contains("电话名称   物业前台\n联系方式   13900000001"));
    }

    /** 公共设施设备: the device whose delete button is tapped is the one left out of what is stored. */
    @Test
    public void theDeviceDeletedIsTheOneLeftOut() {
        ActivityController<PublicMessageActivity> list = Steps.start(Journey.openModule(Journey.signedIn(server), "work_public_info"), PublicMessageActivity.class);
        AddPublicInfoActivity add = open(list);
        Screens.tap(add, R.id.selectTitleIv);
        Steps.pick(add, "公共设施设备");
        RecyclerView devices = add.findViewById(R.id.recyclerViewImg);
        // Two taps on row 0's add button give three device rows, which the loop fills in order.
        Screens.row(devices, 0).findViewById(R.id.addTv).performClick();
        Screens.row(devices, 0).findViewById(R.id.addTv).performClick();
        String[] names = {"电梯", "水泵", "配电箱"};
        for (int i = 0; i < names.length; i++) {
            View device = Screens.row(devices, i);
            ((EditText) device.findViewById(R.id.name)).setText(names[i]);
            ((EditText) device.findViewById(R.id.locationEt)).setText("一号楼");
            ((EditText) device.findViewById(R.id.unitEt)).setText("安达维保");
            ((EditText) device.findViewById(R.id.phoneEt)).setText("13900000001");
        }
        // Deletes the middle device, 水泵; settle lets the list update before the form is submitted.
        Screens.row(devices, 1).findViewById(R.id.deleteTv).performClick();
        Screens.settle();
        Screens.tap(add, R.id.submitBtn);
        Steps.confirm(add);
        back(list, add);
        JsonArray stored = server.store().rows("publicity").get(0).getAsJsonArray("publicityFacilityContentList");
        // The two remaining devices are stored in their original order.
        assertEquals(2, stored.size());
        assertEquals("电梯", Store.text(stored.get(0).getAsJsonObject(), "facilityName"));
        assertEquals("配电箱", Store.text(stored.get(1).getAsJsonObject(), "facilityName"));
    }

    /**
     * The intent that started the current form; open writes it and back reads it.
     */
    private Intent started;

    /**
     * Opens the add form through the list's title bar right button and starts it from the intent
     * the list launched.
     */
    private AddPublicInfoActivity open(ActivityController<PublicMessageActivity> list) {
        Steps.titleRight(list.get());
        started = Screens.nextStarted(5);
        return Steps.start(started, AddPublicInfoActivity.class).get();
    }

    /** Hands the closed form's result back to the list, as the system does on return. */
    private void back(ActivityController<PublicMessageActivity> list, Activity form) {
        // The form must already be finishing with RESULT_OK; its result intent is delivered under
        // the intent saved by open, and settle lets the list react before rows are read.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(list.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        Screens.settle();
    }

    /**
     * Fills in title and content and submits, then settles so the toast or the existTv message is
     * ready for the next assertion.
     */
    private static void type(AddPublicInfoActivity form, String title, String content) {
        ((EditText) form.findViewById(R.id.infoTitleEt)).setText(title);
        ((EditText) form.findViewById(R.id.contentEt)).setText(content);
        Screens.tap(form, R.id.submitBtn);
        Screens.settle();
    }
}
