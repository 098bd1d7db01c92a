/*
 * Covers the forms ApplyActivity shows for the tiles on the approval module's home tab: matter,
 * imprest, goods taken and goods purchase, plus an attachment and the purchase total. Each test
 * opens a form from its tile and fills TipEditView fields through the Approval helpers. Approvers
 * and catalogue goods are picked in child screens, whose results go back to the form through
 * Screens.answer. After submitting, each test reads the sent application from the store's
 * workflowRecord rows. Catalogue goods are inserted as dic rows before the form opens, so
 * SelectThings can list them.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.widget.TipEditView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** Submitting an application from the approval module's home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class ApplyActivityTest {

    /**
     * JUnit makes a new instance of the class per test, so every test starts with an empty StandIn
     * store.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void matterApplicationGoesToTheApproverPicked() {
        HomeActivity home = Journey.signedIn(server);
        // me is the signed-in account found by its phone; colleague adds 李四 to the root department
        // of me's default company, so the people picker can list him.
        Store.User me = Approval.user(server, "13800000001");
        Store.User li = Approval.colleague(server, me, "13800000002", "李四");
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.matterTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "事项申请"));

        // nothing typed: the content field asks for it and nothing is sent
        Approval.submit(form);
        // The prompt shows as the tip under the content field, not as a toast.
        assertEquals("请输入申请内容", Approval.tipOf(form, R.id.matterContentEt));
        // typed, but no approver yet
        Approval.type(form, R.id.matterContentEt, "采购两台打印机");
        Approval.type(form, R.id.matterDetailEt, "三楼财务室用");
        Approval.submit(form);
        // With content typed but no approver picked, the form shows its tip view, and the empty
        // application list proves nothing was sent.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tip).getVisibility());
        assertTrue(Approval.applications(server).isEmpty());

        // The picker opens from the add tile, which is the last child of approverRv.
        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        // The form finishes only after the server has taken the application, so the store can be
        // read right after.
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        // A matter application is stored with kind "10"; flows[0].writerId carries the id of the
        // approver picked, 李四.
        assertEquals("10", Store.text(sent, "kind"));
        assertEquals("采购两台打印机", Store.text(sent.getAsJsonObject("detail"), "matterContent"));
        assertEquals("三楼财务室用", Store.text(sent.getAsJsonObject("detail"), "detail"));
        assertEquals(li.id, Store.text(sent.getAsJsonArray("flows").get(0).getAsJsonObject(), "writerId"));
    }

    @Test
    public void aPhotoFromTheAlbumJoinsTheAttachments() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        Screens.tap(Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class), R.id.matterTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        // The permissions are granted before the tap so that the attachment flow below runs with
        // them already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(form, R.id.addFileIv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        OrderSteps.answerPicker(form, OrderSteps.photo("receipt.png", Color.RED));
        // The counter reads one attached file out of the 30 it shows as the maximum.
        assertEquals("1/30", Screens.text(form, R.id.fileSizeTv));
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
        // Description and approver are set but the amount is empty, so submitting only raises the
        // amount tip.
        assertEquals("请输入申请金额", Approval.tipOf(form, R.id.imprestMoneyEt));
        // Worked example: 1500.5 typed here is sent as 150050, the amount times 100, which the
        // test name calls cents.
        Approval.type(form, R.id.imprestMoneyEt, "1500.5");
        String day = java.time.LocalDate.now().toString();
        Screens.tap(form, R.id.imprestReturnDateTv);
        // tv_qj_queding confirms the date picker on the day it opened with, without changing it.
        Screens.tap(form, R.id.tv_qj_queding);
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        // kind "3" is how the imprest form's application is stored.
        assertEquals("3", Store.text(sent, "kind"));
        assertEquals("150050", Store.text(sent.getAsJsonObject("detail"), "applicationAmount"));
        // the picker offers the day it opens on: the day read before the tap, or the next if midnight has passed since
        String returnDate = Store.text(sent.getAsJsonObject("detail"), "returnDate");
        assertTrue(returnDate, returnDate.equals(day) || returnDate.equals(java.time.LocalDate.now().toString()));
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void goodsTakenOnAPhoneAreSentWithEveryLinePickedFromTheCatalogue() {
        HomeActivity home = Journey.signedIn(server);
        Approval.colleague(server, Approval.user(server, "13800000001"), "13800000002", "李四");
        // The ids come back in GOODS order, to be matched against each sent line's articleTypeId.
        String[] ids = catalogue();
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.articleApplyTv);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "物品领用"));

        // each line's name field opens the catalogue: 办公用品 unfolds, the good is picked
        RecyclerView rows = form.findViewById(R.id.wupinRecyclerView);
        // The form starts with a single line; addItem adds each further line before it is filled.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                Screens.tap(form, R.id.addItem);
            }
            // Line i gets GOODS[i] and the quantity i + 5, so the three lines get 5, 6 and 7.
            pickGood(form, Screens.shownRow(form, rows, i).findViewById(R.id.wupinMingchengEv), GOODS[i]);
            ((TipEditView) Screens.shownRow(form, rows, i).findViewById(R.id.numberEt)).getmEditView().setText("" + (i + 5));
        }
        Approval.type(form, R.id.wupinDescriptionEt, "打印会议材料");
        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        // Goods taken are stored with kind "6" and their lines under articleDetailAddList.
        assertEquals("6", Store.text(sent, "kind"));
        JsonArray goods = sent.getAsJsonObject("detail").getAsJsonArray("articleDetailAddList");
        assertEquals(3, goods.size());
        for (int i = 0; i < 3; i++) {
            JsonObject good = goods.get(i).getAsJsonObject();
            assertEquals(GOODS[i], Store.text(good, "articleName"));
            assertEquals(ids[i], Store.text(good, "articleTypeId"));
            // Worked example: the quantity typed as "5" is sent as "5.00", with two decimals.
            assertEquals((i + 5) + ".00", Store.text(good, "articleNumber"));
        }
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void goodsPurchaseOfThreeLinesIsFilledAndSentOnAPhone() {
        HomeActivity home = Journey.signedIn(server);
        Approval.colleague(server, Approval.user(server, "13800000001"), "13800000002", "李四");
        catalogue();
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.goodsTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        assertTrue(Screens.shows(form, "物品申购"));

        // The goods type comes from UserHaveQingJiaPageActivity: the row 办公用品 in its recycler is
        // ticked and the picker is closed from its title bar.
        Approval.pick(form, R.id.goodsTypeTv, UserHaveQingJiaPageActivity.class, R.id.recycler, "办公用品");
        Screens.tap(form, R.id.goodsDateTv);
        // The purchase date is confirmed as the picker's preset day.
        Screens.tap(form, R.id.tv_qj_queding);
        RecyclerView rows = form.findViewById(R.id.goodsRecyclerView);
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                // Further purchase lines come from addgoodsItem, not from the addItem used by the
                // goods-taken form.
                Screens.tap(form, R.id.addgoodsItem);
            }
            pickGood(form, Screens.shownRow(form, rows, i).findViewById(R.id.goodsNameEt), GOODS[i]);
            View line = Screens.shownRow(form, rows, i);
            ((TipEditView) line.findViewById(R.id.typeEt)).getmEditView().setText("规格" + i);
            ((TipEditView) line.findViewById(R.id.numEt)).getmEditView().setText("2");
            ((TipEditView) line.findViewById(R.id.moneyEt)).getmEditView().setText("1" + i);
        }
        Approval.pickPeople(form, R.id.approverRv, "李四");
        Approval.submit(form);
        Approval.until(form::isFinishing, 10);

        JsonObject sent = Approval.applications(server).get(0);
        // A goods purchase is stored with kind "9" and its lines under applyDetailAddList, with
        // specs taken from the typeEt fields.
        assertEquals("9", Store.text(sent, "kind"));
        JsonArray lines = sent.getAsJsonObject("detail").getAsJsonArray("applyDetailAddList");
        assertEquals(3, lines.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(GOODS[i], Store.text(lines.get(i).getAsJsonObject(), "name"));
            assertEquals("规格" + i, Store.text(lines.get(i).getAsJsonObject(), "specs"));
        }
    }

    @Test
    public void aClearedGoodsAmountLeavesTheTotal() {
        HomeActivity home = Journey.signedIn(server);
        ApprpvalHomePageActivity module = Journey.open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        Screens.tap(module, R.id.goodsTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        RecyclerView rows = form.findViewById(R.id.goodsRecyclerView);
        TipEditView amount = Screens.shownRow(form, rows, 0).findViewById(R.id.moneyEt);
        amount.getmEditView().setText("12.5");
        // Worked example: 12.5 typed into the only line's amount gives a total of 12.50, with two
        // decimals.
        assertEquals("12.50", Screens.text(form, R.id.sumGoodsTv));
        // An empty amount counts as zero, so the total drops back to 0.00 instead of keeping 12.50
        // or failing.
        amount.getmEditView().setText("");
        assertEquals("0.00", Screens.text(form, R.id.sumGoodsTv));
    }

    /**
     * Both the line order on the forms and the order in which goods are added to the catalogue.
     */
    private static final String[] GOODS = {"A4纸", "签字笔", "文件夹"};

    /** The goods catalogue: GOODS in the group 办公用品; their ids. */
    private String[] catalogue() {
        // The parent id "0" makes the 办公用品 row a group, and its stored id becomes the parent of
        // each good.
        String group = Store.text(article("0", "办公用品"), "id");
        String[] ids = new String[GOODS.length];
        for (int i = 0; i < GOODS.length; i++) {
            ids[i] = Store.text(article(group, GOODS[i]), "id");
        }
        return ids;
    }

    /** Taps a line's name field and picks the good in the catalogue it opens: 办公用品 unfolds, the good is tapped. */
    private static void pickGood(ApplyActivity form, View nameField, String good) {
        ((TipEditView) nameField).getmEditView().performClick();
        // The starting intent is kept so the catalogue's result can be handed back to the form
        // once it finishes.
        Intent started = Screens.nextStarted(5);
        SelectThings catalogue = Journey.open(started, SelectThings.class);
        ExpandableListView list = catalogue.findViewById(R.id.expandableListView);
        // The catalogue sets its adapter after loading, so nothing can be tapped until the adapter
        // is there.
        Approval.until(() -> list.getExpandableListAdapter() != null, 10);
        // The group must be expanded first, because its goods have no rows on screen until then.
        tapItem(catalogue, list, "办公用品");
        tapItem(catalogue, list, good);
        // Picking a good closes the catalogue by itself, so no confirm tap is needed.
        assertTrue(catalogue.isFinishing());
        Screens.answer(form, started, catalogue);
    }

    /** A catalogue entry (dictionary row of type ARTICLE) under the given parent ("0": a group). */
    private JsonObject article(String parentId, String name) {
        // The row is built with type ARTICLE, a parent and a name, and insert returns it stored
        // with its id.
        JsonObject d = new JsonObject();
        d.addProperty("type", "ARTICLE");
        d.addProperty("parentId", parentId);
        d.addProperty("name", name);
        return server.store().insert("dic", d);
    }

    /** Taps the row of the expandable list that shows this text, the list laid out on the screen. */
    private static void tapItem(SelectThings screen, ExpandableListView list, String text) {
        // A layout pass is needed so the list has child views to search for the text.
        Screens.layout(screen);
        // find returns the view holding the text, and its parent is the row that is clicked as a
        // whole.
        View row = (View) Screens.find(list, text).getParent();
        int position = list.getPositionForView(row);
        // Passing the row's flat position and id makes the list handle it as a real tap, expanding
        // a group or picking a child.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Idling lets the click's effects run before the next lookup.
        Screens.idle();
    }
}
