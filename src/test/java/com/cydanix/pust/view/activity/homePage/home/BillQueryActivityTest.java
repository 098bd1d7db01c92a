/*
 * Checks the bill-note screen that a scanned "002" code opens. The first case builds a building,
 * unit, room, resident and a settled bill in the store, then scans a code that carries the
 * settlement id as JSON. It compares the payer, payment method, total, room and owner shown on
 * screen. The second case scans an id that no settlement has and waits for the error toast.
 */
package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Property;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class BillQueryActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void scannedChargeNoteShowsItsPayerLinesAndTotal() {
        Store store = server.store();
        Store.User me = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        JsonObject unit = Property.addUnit(store, Property.addBuilding(store, me.defaultItemId, "1", "3号楼"), "1单元");
        JsonObject room = Property.addRoom(store, unit, "502", "90");
        Property.addResident(store, Store.text(room, "id"), "王五", "13900000002", "业主");
        // the note of a settlement: 物业费 for two months, paid by 李四 through WeChat
        String id = Store.text(Property.settle(store, Property.addBill(store, room, "物业费", 2.0, "2026-01", "2026-02"), "李四", "2"), "id");
        HomeActivity home = HomeSteps.logIn().get();

        // The text is the "002" prefix, then "1" and a JSON object holding the settlement id.
        // HomeActivityTest shows that "0021{}" arrives here with "1{}" as the record extra.
        BillQueryActivity bill = Journey.open(HomeSteps.scan(home, "0021{\"id\":\"" + id + "\"}"), BillQueryActivity.class);
        // Waiting for the payer means the screen's request has answered before the other fields
        // are read.
        HomeSteps.until(() -> "李四".equals(text(bill, R.id.tv_bill_jiaofeiren)));
        // The list holds one line, the single bill that was added.
        assertEquals(1, ((RecyclerView) bill.findViewById(R.id.listview_bill)).getAdapter().getItemCount());
        assertEquals("微信", text(bill, R.id.tv_bill_zhifufangshi));
        assertEquals("￥360.00", text(bill, R.id.tv_bill_hj));
        // The room line joins building, unit and room number with "室", and the owner field shows
        // the resident added above, not the payer.
        assertEquals("3号楼1单元502室|王五", text(bill, R.id.tv_bill_fanghao) + "|" + text(bill, R.id.tv_bill_yezhu));
    }

    @Test
    public void aCodeOfNoNoteIsReportedWrong() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();
        // No settlement has the id "404", so the screen answers with a toast and leaves its fields
        // unfilled.
        Journey.open(HomeSteps.scan(home, "0021{\"id\":\"404\"}"), BillQueryActivity.class);
        HomeSteps.until(() -> "该二维码错误，请联系后台管理人员".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a TextView's text by id, and throws a ClassCastException if the id names some other
     * kind of view.
     */
    private static String text(BillQueryActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }
}
