package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class BillQueryActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void scannedChargeNoteShowsItsPayerLinesAndTotal() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        JsonObject note = new JsonObject();
        note.addProperty("companyName", "示例物业公司");
        note.addProperty("houseName", "示例小区");
        note.addProperty("roomCode", "3-1-502");
        note.addProperty("ownerName", "李四");
        note.addProperty("feePayer", "李四");
        note.addProperty("feePayType", "2");
        note.addProperty("itemTotal", "360.00");
        JsonArray details = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("itemCodeName", "物业费");
        line.addProperty("itemTotal", "360.00");
        details.add(line);
        note.add("details", details);
        String id = Store.text(server.store().insert("feeNote", note), "id");
        HomeActivity home = HomeSteps.logIn().get();

        BillQueryActivity bill = Journey.open(HomeSteps.scan(home, "0021{\"id\":\"" + id + "\"}"), BillQueryActivity.class);
        HomeSteps.until(() -> "李四".equals(text(bill, R.id.tv_bill_jiaofeiren)));
        assertEquals(1, ((RecyclerView) bill.findViewById(R.id.listview_bill)).getAdapter().getItemCount());
        assertEquals("微信", text(bill, R.id.tv_bill_zhifufangshi));
        assertEquals("￥360.00", text(bill, R.id.tv_bill_hj));
    }

    @Test
    public void aCodeOfNoNoteIsReportedWrong() {
        HomeSteps.staff(server, LocalDate.now().plusYears(1));
        HomeActivity home = HomeSteps.logIn().get();
        Journey.open(HomeSteps.scan(home, "0021{\"id\":\"404\"}"), BillQueryActivity.class);
        HomeSteps.until(() -> "该二维码错误，请联系后台管理人员".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(BillQueryActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }
}
