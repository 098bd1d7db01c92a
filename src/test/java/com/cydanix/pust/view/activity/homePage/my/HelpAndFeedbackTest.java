/*
 * Drives the help and feedback screens reached from the 我的 tab, end to end, against the store of
 * the StandIn rule. The first test seeds two help topics and reads them in the list and on one
 * topic's page. It then submits the feedback form through its validation toasts and checks the
 * saved row, adds a reply to that row, and finds the reply in the record list and the detail
 * screen. The second test fills the form's picture grid to its limit through the album picker and
 * checks the grid after a delete. Each Journey.open takes the screen started by the click just
 * before it, so the order of taps matters.
 */
package com.cydanix.pust.view.activity.homePage.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.setting.FeedBackDetailActivity;
import com.cydanix.pust.view.activity.module.setting.FeedbackListActivity;
import com.cydanix.pust.view.activity.module.setting.YiJianFanKuiPageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Profile;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {

    /**
     * Each test gets its own server state, and Profile and Store calls write into it before any
     * screen reads it.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void readHelpSendFeedbackAndSeeItsReply() {
        Store store = server.store();
        // Topics are added with 2 first and 1 second, yet the assertions below expect the topic
        // added with 1 at row 0, so the list must not follow insertion order.
        Profile.addHelp(store, 2, "如何派单", "<p>在工单里点派单</p>");
        Profile.addHelp(store, 1, "如何打卡", "<p>在考勤里点打卡</p>");
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);

        me.getView().findViewById(R.id.helper_ll).performClick();
        HelperActivity help = Journey.open(Screens.nextStarted(5), HelperActivity.class);
        RecyclerView topics = help.findViewById(R.id.helperRecyclerView);
        // The rows arrive from a network answer, so the test waits for both rows before reading
        // titles.
        HomeTabs.until(() -> HomeTabs.rows(topics) == 2);
        assertEquals("如何打卡", HomeTabs.rowText(topics, 0, R.id.item_title_tv));
        assertEquals("如何派单", HomeTabs.rowText(topics, 1, R.id.item_title_tv));
        // Row 1 is 如何派单, so its page must show that title and the HTML seeded with it.
        HomeTabs.tapRow(topics, 1);
        HelperInfoActivity topic = Journey.open(Screens.nextStarted(5), HelperInfoActivity.class);
        HomeTabs.until(() -> "如何派单".equals(textOf(topic, R.id.titleTv)));
        assertEquals("如何派单", ((TextView) topic.findViewById(R.id.titleTv)).getText().toString());
        // The body reaches the WebView as data, not as a URL, so the last loadDataWithBaseURL call
        // must carry the seeded HTML string exactly.
        assertEquals("<p>在工单里点派单</p>", shadowOf((WebView) topic.findViewById(R.id.contextWeb)).getLastLoadDataWithBaseURL().data);

        me.getView().findViewById(R.id.optionLl).performClick();
        YiJianFanKuiPageActivity form = Journey.open(Screens.nextStarted(5), YiJianFanKuiPageActivity.class);
        assertEquals("意见反馈", form.getTitleBar().getTitle().toString());
        // With no problem point chosen, submitting stops at the first check and shows its toast.
        form.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("请选择您要反馈的问题点", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.item_1).performClick();
        form.findViewById(R.id.item_3).performClick();
        form.findViewById(R.id.btn_tijiao).performClick();
        // Categories are now chosen but the text is still empty, so the next check fires and asks
        // for 1 to 300 characters.
        assertEquals("请输入意见反馈（1-300字）", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_yifangkui)).setText("巡检页面打开很慢");
        form.findViewById(R.id.btn_tijiao).performClick();
        // The tip view exists only once the server has answered, so the null check keeps the wait
        // from throwing before then.
        HomeTabs.until(() -> form.findViewById(R.id.tipText) != null && "操作成功".equals(textOf(form, R.id.tipText)));
        assertEquals("操作成功", textOf(form, R.id.tipText));
        form.findViewById(R.id.okTv).performClick();
        // Confirming the success tip closes the form.
        assertTrue(form.isFinishing());
        // Row 0 is the one just sent because this test adds no other feedback; the chosen item_1
        // and item_3 are stored as "1,3".
        JsonObject sent = store.rows("feedback").get(0);
        assertEquals("1,3", Store.text(sent, "categories"));

        // The reply is written straight into the store by the row's id, so the record list opened
        // next must read it back as replied.
        Profile.replyFeedback(store, Store.text(sent, "id"), "已优化，请更新");
        me.getView().findViewById(R.id.optionLl).performClick();
        // The form is only a way through here: its title bar's right view opens the user's own
        // records.
        Journey.open(Screens.nextStarted(5), YiJianFanKuiPageActivity.class).getTitleBar().getRightView().performClick();
        FeedbackListActivity mine = Journey.open(Screens.nextStarted(5), FeedbackListActivity.class);
        assertEquals("记录", mine.getTitleBar().getTitle().toString());
        RecyclerView list = mine.findViewById(R.id.listRecyclerView);
        HomeTabs.until(() -> HomeTabs.rows(list) == 1);
        assertEquals(1, HomeTabs.rows(list));
        // The stored "1,3" comes back as two category names joined by a comma, one for each picked
        // item.
        assertEquals("功能问题,安全问题", HomeTabs.rowText(list, 0, R.id.tvCategories));
        assertEquals("已回复", HomeTabs.rowText(list, 0, R.id.tvType));
        HomeTabs.tapRow(list, 0);
        FeedBackDetailActivity detail = Journey.open(Screens.nextStarted(5), FeedBackDetailActivity.class);
        HomeTabs.until(() -> "已优化，请更新".equals(textOf(detail, R.id.tvReplayContent)));
        assertEquals("详情", detail.getTitleBar().getTitle().toString());
        assertEquals("巡检页面打开很慢", textOf(detail, R.id.tvContent));
        assertEquals("已优化，请更新", textOf(detail, R.id.tvReplayContent));
    }

    /**
     * Casts without a check, so a missing id throws NullPointerException and a non-text view
     * throws ClassCastException.
     */
    private static String textOf(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Deleting a picture from a full grid (3 of 3) brings the add cell back after the pictures left. */
    @Test
    public void aPictureDeletedFromAFullFeedbackGridBringsBackTheAddCell() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        // The picture steps below are taken with camera and storage permissions already held by
        // the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.getView().findViewById(R.id.optionLl).performClick();
        YiJianFanKuiPageActivity form = Journey.open(Screens.nextStarted(5), YiJianFanKuiPageActivity.class);
        RecyclerView grid = form.findViewById(R.id.recyclerView_imgs);
        // With i pictures in the grid, the add cell sits at position i: 0, then 1, then 2 across
        // the three passes.
        for (int i = 0; i < 3; i++) {
            // A layout pass binds the holders first, because findViewHolderForAdapterPosition
            // returns null for a position that has no bound view.
            Screens.layout(form);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fiv).performClick();
            Screens.settle();
            HomeTabs.tap(form.getWindow().getDecorView(), "从相册选择");
            Screens.settle();
            OrderSteps.answerPicker(form, OrderSteps.photo("feedback" + i + ".png", Color.GRAY));
            Screens.settle();
        }
        // The counter reads pictures over limit, here 3 of 3.
        assertEquals("3/3", textOf(form, R.id.imgNumTv));
        Screens.layout(form);
        // The told values are taken before the delete, and their first value must equal the item
        // count right after the click, before the looper settles.
        int[] told = Screens.told(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        assertEquals(grid.getAdapter().getItemCount(), told[0]);
        Screens.settle();
        Screens.layout(form);
        assertEquals("2/3", textOf(form, R.id.imgNumTv));
        // After one of three is deleted, the two pictures left fill positions 0 and 1, so position
        // 2 must be the add cell again: it has no delete button showing, while position 1 does.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(2);
        assertNotNull(add);
        assertEquals(View.GONE, add.itemView.findViewById(R.id.ll_del).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_del).getVisibility());
    }
}
