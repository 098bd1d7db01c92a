/*
 * Drives the department phone book through its screens against the StandIn server. One test adds
 * two entries, checks the required-field toasts, edits the first entry's phone and deletes the
 * second, checking both the list and the server's companyPhone rows after each change. The private
 * type helper fills the form and closes its success tip, so every save goes through the same
 * steps.
 */
package com.cydanix.pust.view.activity.module.workTel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.WorkTelActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.Store;

/** Keep the department phone book (add, edit, delete entries). */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void entriesAreAddedEditedAndDeleted() {
        // The list's controller is kept, not just its activity, so Steps.resume can bring the list
        // back to the front later and make it reload what the server now holds.
        ActivityController<WorkTelActivity> list = Steps.start(Journey.openModule(Journey.signedIn(server), "work_tele"), WorkTelActivity.class);
        Screens.tap(list.get(), R.id.addBtn);
        AddTelActivity add = Steps.next(AddTelActivity.class);
        Screens.tap(add, R.id.ok_btn);
        // An empty form is refused before anything is saved: the name is checked first, then, once
        // a name is set, the phone.
        assertEquals("姓名不能为空", Screens.toast());
        ((EditText) add.findViewById(R.id.nameEt)).setText("物业前台");
        Screens.tap(add, R.id.ok_btn);
        assertEquals("电话不能为空", Screens.toast());
        // A null name keeps the 物业前台 typed above; a successful save is expected to close the add
        // screen.
        type(add, null, "0571-88880001");
        assertTrue(add.isFinishing());
        Screens.tap(list.get(), R.id.addBtn);
        type(Steps.next(AddTelActivity.class), "保安室", "0571-88880002");

        // Both adds happen while the list sits behind the add screens, so the list only shows them
        // after it resumes.
        Steps.resume(list);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        assertEquals(2, Screens.count(rows));
        assertTrue(Screens.texts(Screens.row(rows, 1)).contains("名称：保安室|电话：0571-88880002"));

        // Row 0 is 物业前台, added first; its edit icon opens the same form filled with the stored
        // name, and only the phone is changed.
        Screens.row(rows, 0).findViewById(R.id.editIv).performClick();
        AddTelActivity edit = Steps.next(AddTelActivity.class);
        assertEquals("物业前台", ((EditText) edit.findViewById(R.id.nameEt)).getText().toString());
        type(edit, null, "0571-88880009");
        List<JsonObject> stored = server.store().rows("companyPhone");
        assertEquals("0571-88880009", Store.text(stored.get(0), "servicePhone"));

        // Deleting 保安室 at row 1 takes a row tap, the window's delete item and a confirm; the same
        // RecyclerView drops to one row without another resume, and the server keeps only 物业前台.
        Steps.tapRow(rows, 1);
        Steps.tapInWindow(list.get(), R.id.deleteTv);
        Steps.confirm(list.get());
        assertEquals(1, Screens.count(rows));
        assertEquals("物业前台", Store.text(server.store().rows("companyPhone").get(0), "serviceName"));
    }

    /** Types the entry (a null name keeps the one shown), taps 确定 and then the success tip's button. */
    private static void type(AddTelActivity screen, String name, String phone) {
        if (name != null) {
            ((EditText) screen.findViewById(R.id.nameEt)).setText(name);
        }
        ((EditText) screen.findViewById(R.id.phoneEt)).setText(phone);
        Screens.tap(screen, R.id.ok_btn);
        // Settling lets the save reply arrive and the success tip open, since okTv is looked up in
        // that tip's window.
        Screens.settle();
        Steps.tapInWindow(screen, R.id.okTv);
    }
}
