/*
 * Drives the notice module end to end against the store. The first test walks the publish form's
 * checks in order: title, cover, then range. It publishes an internal notice, whose row then
 * counts 0 read and 2 unread. Opening the notice records the signed-in user's read, the reader
 * list shows 张三 but not 李四, and the notice is then deleted. The second test points the server
 * property at an unreachable address before editing, so the edit form shows the network error and
 * closes. The third picks rooms for an external range, removes one, and checks that the notice's
 * roomScope is the room kept.
 */
package com.cydanix.pust.view.activity.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.fangchanManager.Fc;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.Org;
import standin.Property;
import standin.Store;

/** Publish a notice to the staff, see who read it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoticeTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void noticeIsPublishedReadAndDeleted() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        String companyId = store.userByPhone("13800000001").defaultCompanyId;
        Store.User colleague = store.addUser("13800000002", "abc123");
        // 李四 joins the company's root department, so the internal range reaches two members; the
        // 未读(2) count below depends on this.
        Org.addMember(store, colleague, companyId, Store.text(Org.rootDep(store, companyId), "id"), "", "李四");

        // The list is held as a controller so it can be resumed after publishing and load the new
        // row.
        ActivityController<NoticeActivity> list = Steps.start(Journey.openModule(home, "work_notice"), NoticeActivity.class);
        Steps.titleRight(list.get());
        SendNoticeActivity send = Steps.next(SendNoticeActivity.class);
        Screens.tap(send, R.id.btn_fabu_next);
        assertEquals("请输入标题", Screens.toast());
        ((EditText) send.findViewById(R.id.et_title)).setText("停水通知");
        ((EditText) send.findViewById(R.id.et_content)).setText("明天上午九点到十二点停水");
        // With rb_1 chosen the submit stops at 请选择封面; switching to rb_0 lets it past that check to
        // the range check.
        Screens.tap(send, R.id.rb_1);
        Screens.tap(send, R.id.btn_fabu_next);
        assertEquals("请选择封面", Screens.toast());
        Screens.tap(send, R.id.rb_0);
        Screens.tap(send, R.id.btn_fabu_next);
        assertEquals("请选择发送范围", Screens.toast());
        ((CheckBox) send.findViewById(R.id.neibuRb)).setChecked(true);
        Screens.tap(send, R.id.btn_fabu_next);
        // The toast count is taken before confirming, so toastAfter reads only toasts shown
        // afterwards and not the earlier validation ones.
        int shown = Steps.toasts();
        Steps.confirm(send);
        assertEquals("发布成功", Steps.toastAfter(shown));
        assertTrue(send.isFinishing());

        List<JsonObject> stored = store.rows("notice");
        assertEquals(1, stored.size());
        // Exactly one notice row exists, and it keeps the content as typed.
        assertEquals("明天上午九点到十二点停水", Store.text(stored.get(0), "noticeContent"));
        Steps.resume(list);
        RecyclerView rows = list.get().findViewById(R.id.listRecyclerView);
        // Waits until the list holds the one row, since the reload after resuming is not
        // immediate.
        Steps.until(() -> Screens.count(rows) == 1);
        assertEquals(1, Screens.count(rows));
        String row = Screens.texts(Screens.row(rows, 0));
        // Unread is 2 because both company members fall in the internal range and neither has
        // opened the notice yet.
        assertTrue(row, row.contains("停水通知") && row.contains("已读(0)") && row.contains("未读(2)"));

        Steps.tapRow(rows, 0);
        NoticeDetailActivity detail = Steps.next(NoticeDetailActivity.class);
        // Waits both for the content and for a noticeRead row, so it is opening the detail that
        // records the read.
        Steps.until(() -> !Screens.text(detail, R.id.tv_notice_content).isEmpty() && !store.rows("noticeRead").isEmpty());
        assertEquals("明天上午九点到十二点停水", Screens.text(detail, R.id.tv_notice_content));
        Steps.titleRight(detail);
        Steps.tapInWindow(detail, R.id.seeTv);
        NoticeBrowseActivity readers = Steps.next(NoticeBrowseActivity.class);
        // Waits for the internal label to load before asserting its count of 2.
        Steps.until(() -> Screens.text(readers, R.id.ll_interior).startsWith("内部公告("));
        assertEquals("内部公告(2)", Screens.text(readers, R.id.ll_interior));
        Screens.tap(readers, R.id.ll_interior);
        NoticeLiuLanPageActivity who = Steps.next(NoticeLiuLanPageActivity.class);
        Steps.until(() -> Screens.texts(who.findViewById(R.id.liuLanRecyclerView)).contains("张三"));
        String read = Screens.texts(who.findViewById(R.id.liuLanRecyclerView));
        // Only the signed-in user has opened the notice, so 李四 must not be among the readers.
        assertTrue(read, read.contains("张三") && !read.contains("李四"));

        // Back on the detail screen, the same title-bar menu offers delete.
        Steps.titleRight(detail);
        Steps.tapInWindow(detail, R.id.deleteTv);
        shown = Steps.toasts();
        Steps.confirm(detail);
        assertEquals("删除成功", Steps.toastAfter(shown));
        // Deleting removes the row from the store, not only from the list.
        assertTrue(store.rows("notice").isEmpty());
    }

    /** 编辑: a notice whose details do not load is not opened with empty fields to save over it. */
    @Test
    public void editOfANoticeThatDoesNotLoadCloses() {
        HomeActivity home = Journey.signedIn(server);
        JsonObject n = new JsonObject();
        n.addProperty("companyId", Journey.me(server).defaultCompanyId);
        n.addProperty("noticeTitle", "停水通知");
        n.addProperty("noticeContent", "明天上午九点到十二点停水");
        n.addProperty("noticeType", "1");
        n.addProperty("isAllInternal", "1");
        n.addProperty("noticeState", "1");
        n.addProperty("noticePicCoverParam", "0");
        n.addProperty("publicTime", "2099-01-01 08:00:00");
        n.addProperty("releaseId", Journey.me(server).id);
        server.store().insert("notice", n);

        ActivityController<NoticeActivity> list = Steps.start(Journey.openModule(home, "work_notice"), NoticeActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.listRecyclerView);
        Steps.until(() -> Screens.count(rows) == 1);
        Steps.tapRow(rows, 0);
        NoticeDetailActivity detail = Steps.next(NoticeDetailActivity.class);
        Steps.titleRight(detail);
        // the network goes down before the edit form loads the notice
        System.setProperty("pust.server", "http://127.0.0.1:1");
        // With the property set, the edit's load request fails, so the form must close with the
        // network-error toast rather than stay open with empty fields.
        Steps.tapInWindow(detail, R.id.editTv);
        // Counted before the form starts, so only its error toast is compared.
        int shown = Steps.toasts();
        SendNoticeActivity send = Steps.next(SendNoticeActivity.class);
        assertEquals("请求错误，请确保网络连接正常", Steps.toastAfter(shown));
        assertTrue(send.isFinishing());
    }

    /** 外部: the rooms picked for the range, reviewed in the room list (one removed), are the notice's range. */
    @Test
    public void noticeGoesToTheRoomsLeftInTheRange() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        // Building 3号楼 with unit 1单元 holds rooms 501 and 502; 502 is kept so its id can be
        // compared with the stored range.
        JsonObject unit = Property.addUnit(store, Property.addBuilding(store, Journey.me(server).defaultItemId, "1", "3号楼"), "1单元");
        Property.addRoom(store, unit, "501", "90");
        JsonObject kept = Property.addRoom(store, unit, "502", "90");

        ActivityController<NoticeActivity> list = Steps.start(Journey.openModule(home, "work_notice"), NoticeActivity.class);
        Steps.titleRight(list.get());
        SendNoticeActivity send = Steps.next(SendNoticeActivity.class);
        Screens.type(send, R.id.et_title, "电梯检修");
        Screens.type(send, R.id.et_content, "三号楼电梯周六停运检修");
        Screens.tap(send, R.id.rb_0);
        Screens.tap(send, R.id.waibuRb);
        Screens.tap(send, R.id.tv_waibu);
        Fc.Started<WaiBuFanWeiPageActivity> range = Fc.next(WaiBuFanWeiPageActivity.class);
        // Ticks row 0 of the range list and confirms it; the chosen list then opens with room 501
        // as its first row.
        Fc.tapIn(Fc.list(range.screen.getWindow().getDecorView(), R.id.rv), 0, R.id.radioIv);
        Screens.tap(range.screen, R.id.tv_wbfw1);
        Fc.Started<WaiBuFaSongFanWeiActivity> rooms = Fc.next(WaiBuFaSongFanWeiActivity.class);
        RecyclerView chosen = rooms.screen.findViewById(R.id.fa_song_fw_recycler);
        // A row's texts are joined with '|', room name first, then the delete label.
        assertEquals("3号楼1单元501室|删除|", Screens.texts(Screens.row(chosen, 0)));
        // Removing 501 leaves 502 as the whole list.
        Fc.tapIn(chosen, 0, R.id.tv_fsfw_del);
        assertEquals("3号楼1单元502室|删除|", Screens.texts(chosen));
        Steps.titleRight(rooms.screen);
        // Results go back in order: the room list answers the range screen, and the range screen
        // answers the send form.
        rooms.answer(range.screen);
        range.answer(send);
        Screens.tap(send, R.id.btn_fabu_next);
        Steps.confirm(send);
        Steps.until(() -> !store.rows("notice").isEmpty());
        // The notice's roomScope is room 502's id alone, so the removed room is not part of the
        // range.
        assertEquals(Store.text(kept, "id"), Store.text(store.rows("notice").get(0), "roomScope"));
    }
}
