/*
 * Checks the sent-notice list's title search. After Journey.signedIn, three all-staff notices are
 * inserted with the signed-in user as releaser. The work_notice module is opened and must list all
 * three. Searching with an empty box only raises a prompt toast, and searching for 停 narrows the
 * list to the two titles containing it.
 */
package com.cydanix.pust.view.activity.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

/** The sent-notice list's title search, as far as the program reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SearchNoticeTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void titleSearchNarrowsTheListAndNeedsAKeyword() {
        // Signs in first, because the notices take their company and releaser from the user this
        // creates.
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        for (String title : new String[]{"停水通知", "停电通知", "消防演练"}) {
            JsonObject n = new JsonObject();
            n.addProperty("companyId", me.defaultCompanyId);
            n.addProperty("noticeTitle", title);
            n.addProperty("noticeContent", title);
            n.addProperty("noticeType", "1");
            n.addProperty("isAllInternal", "1");
            n.addProperty("noticeState", "2");
            n.addProperty("noticePicCoverParam", "0");
            n.addProperty("publicTime", Store.now());
            n.addProperty("releaseId", me.id);
            store.insert("notice", n);
        }
        NoticeActivity list = Steps.start(Journey.openModule(home, "work_notice"), NoticeActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.listRecyclerView);
        Steps.until(() -> Screens.count(rows) == 3);
        assertEquals(3, Screens.count(rows));

        Screens.tap(list, R.id.searchTv);
        // With nothing typed, the search tap only shows this prompt.
        assertEquals("请输入搜索关键字", Screens.toast());
        ((EditText) list.findViewById(R.id.searchEt)).setText("停");
        Screens.tap(list, R.id.searchTv);
        // The filtered list arrives from the network, so the test waits for the new count.
        Steps.until(() -> Screens.count(rows) == 2);
        assertEquals(2, Screens.count(rows));
        // Both rows are checked together, because all three notices share one publish time and the
        // matches may come in either order.
        String texts = Screens.texts(Screens.row(rows, 0)) + Screens.texts(Screens.row(rows, 1));
        assertTrue(texts, texts.contains("停水通知") && texts.contains("停电通知"));
    }
}
