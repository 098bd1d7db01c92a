package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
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
}
