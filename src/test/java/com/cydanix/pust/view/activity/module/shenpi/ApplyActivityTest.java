package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.cydanix.pust.view.widget.TipEditView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** Job 56: submitting an application from the approval module's home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class ApplyActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void matterApplicationGoesToTheApproverPicked() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Approval.user(server, "13800000001");
        Store.User li = Approval.colleague(server, me, "13800000002", "李四");
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.matterTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "事项申请"));

        // nothing typed: the content field asks for it and nothing is sent
        Approval.submit(form);
        assertEquals("请输入申请内容", Approval.tipOf(form, R.id.matterContentEt));
        // typed, but no approver yet
        Approval.type(form, R.id.matterContentEt, "采购两台打印机");
        Approval.type(form, R.id.matterDetailEt, "三楼财务室用");
        Approval.submit(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tip).getVisibility());
        assertTrue(Approval.applications(server).isEmpty());

        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        assertEquals("10", Store.text(sent, "kind"));
        assertEquals("采购两台打印机", Store.text(sent.getAsJsonObject("detail"), "matterContent"));
        assertEquals("三楼财务室用", Store.text(sent.getAsJsonObject("detail"), "detail"));
        assertEquals(li.id, Store.text(sent.getAsJsonArray("flows").get(0).getAsJsonObject(), "writerId"));
    }

    @Test
    public void imprestAmountIsSentInCentsWithItsReturnDate() {
        HomeActivity home = Journey.signedIn(server);
        Approval.colleague(server, Approval.user(server, "13800000001"), "13800000002", "李四");
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.byjApplyTv);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "备用金申请"));

        Approval.type(form, R.id.imprestDescriptionEt, "项目部周转");
        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        assertEquals("请输入申请金额", Approval.tipOf(form, R.id.imprestMoneyEt));
        Approval.type(form, R.id.imprestMoneyEt, "1500.5");
        Screens.tap(form, R.id.imprestReturnDateTv);
        Screens.tap(form, R.id.tv_qj_queding);
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        assertEquals("3", Store.text(sent, "kind"));
        assertEquals("150050", Store.text(sent.getAsJsonObject("detail"), "applicationAmount"));
        assertEquals(java.time.LocalDate.now().toString(), Store.text(sent.getAsJsonObject("detail"), "returnDate"));
    }

    @Test
    public void goodsTakenAreSentWithTheGoodPickedFromTheCatalogue() {
        HomeActivity home = Journey.signedIn(server);
        Approval.colleague(server, Approval.user(server, "13800000001"), "13800000002", "李四");
        JsonObject paper = article(Store.text(article("0", "办公用品"), "id"), "A4纸");
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.articleApplyTv);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "物品领用"));

        // the name field opens the catalogue: 办公用品 unfolds, A4纸 is picked
        RecyclerView rows = form.findViewById(R.id.wupinRecyclerView);
        ((TipEditView) Screens.row(rows, 0).findViewById(R.id.wupinMingchengEv)).getmEditView().performClick();
        Intent started = Screens.nextStarted(5);
        SelectThings catalogue = Journey.open(started, SelectThings.class);
        ExpandableListView list = catalogue.findViewById(R.id.expandableListView);
        Approval.until(() -> list.getExpandableListAdapter() != null, 10);
        tapItem(catalogue, list, "办公用品");
        tapItem(catalogue, list, "A4纸");
        assertTrue(catalogue.isFinishing());
        Screens.answer(form, started, catalogue);

        ((TipEditView) Screens.row(rows, 0).findViewById(R.id.numberEt)).getmEditView().setText("5");
        Approval.type(form, R.id.wupinDescriptionEt, "打印会议材料");
        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        assertEquals("6", Store.text(sent, "kind"));
        JsonObject good = sent.getAsJsonObject("detail").getAsJsonArray("articleDetailAddList").get(0).getAsJsonObject();
        assertEquals("A4纸", Store.text(good, "articleName"));
        assertEquals(Store.text(paper, "id"), Store.text(good, "articleTypeId"));
        assertEquals("5.00", Store.text(good, "articleNumber"));
    }

    /** A catalogue entry (dictionary row of type ARTICLE) under the given parent ("0": a group). */
    private JsonObject article(String parentId, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("type", "ARTICLE");
        d.addProperty("parentId", parentId);
        d.addProperty("name", name);
        return server.store().insert("dic", d);
    }

    /** Taps the row of the expandable list that shows this text, the list laid out on the screen. */
    private static void tapItem(SelectThings screen, ExpandableListView list, String text) {
        Screens.layout(screen);
        View row = (View) Screens.find(list, text).getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Screens.idle();
    }
}
