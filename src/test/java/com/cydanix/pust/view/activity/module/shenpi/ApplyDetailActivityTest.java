/*
 * Follows matter applications after they are sent. Each test files two of them to 张三 with
 * Approval.applyForMatter, then works through the pending list (tv_wspd) and the submitted list
 * (tv_wtjd), opening detail screens to agree, refuse, download the form or withdraw. The same
 * signed-in account both applies and approves. Each outcome is read from the workflowRecord rows
 * of the StandIn store, found by their matter content: status 1 while awaiting a decision, 3
 * agreed, 2 refused and 4 withdrawn.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.bean.ExportDetailBean;
import com.cydanix.pust.view.activity.PdfFileActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Store;

/** Following applications: the lists, approving, refusing, withdrawing, the PDF form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class ApplyDetailActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    /**
     * Signs in and opens the approval module; each test calls it once and keeps the module for
     * every list it opens.
     */
    private ApprpvalHomePageActivity module() {
        return Journey.open(Journey.openModule(Journey.signedIn(server), "work_approval"), ApprpvalHomePageActivity.class);
    }

    /**
     * Both applications have the same kind, so they are told apart by detail.matterContent; an
     * AssertionError reports a content not found.
     */
    private JsonObject application(String content) {
        for (JsonObject r : Approval.applications(server)) {
            if (content.equals(Store.text(r.getAsJsonObject("detail"), "matterContent"))) {
                return r;
            }
        }
        throw new AssertionError("no application " + content);
    }

    @Test
    public void approverAgreesFromThePendingList() {
        ApprpvalHomePageActivity module = module();
        Approval.applyForMatter(module, "团建经费申请", "张三");
        Approval.applyForMatter(module, "购买投影仪", "张三");

        // The list is newest first: row 0 is 购买投影仪, the later of the two applications.
        ApplyRecordActivity pending = Approval.records(module, R.id.tv_wspd, 2);
        assertTrue(Screens.shows(pending, "张三提交的事项申请"));
        ApplyDetailActivity detail = Approval.openRecord(pending, 0);
        assertTrue(Screens.shows(detail, "购买投影仪"));
        Screens.click(detail, "同意");
        // The intent is kept so that the opinion's result can be handed back to the detail screen,
        // which then finishes.
        Intent started = Screens.nextStarted(5);
        ShengPiYuanYinPageActivity opinion = Journey.open(started, ShengPiYuanYinPageActivity.class);
        ((EditText) opinion.findViewById(R.id.yuanYinEt)).setText("同意，尽快采购");
        Screens.tap(opinion, R.id.yuanYinSubmitBt);
        Approval.until(opinion::isFinishing, 10);
        Approval.returnResult(detail, started, opinion);
        assertTrue(detail.isFinishing());

        JsonObject approved = application("购买投影仪");
        assertEquals("3", Store.text(approved, "status"));
        assertEquals("同意，尽快采购", Store.text(approved.getAsJsonArray("flows").get(0).getAsJsonObject(), "note"));
        // The application that nobody decided on stays at status 1.
        assertEquals("1", Store.text(application("团建经费申请"), "status"));
        ApplyRecordActivity mine = Approval.records(module, R.id.tv_wtjd, 2);
        assertTrue(Screens.shows(mine, "已同意"));
        assertTrue(Screens.shows(mine, "审批中"));
    }

    @Test
    public void refusedApplicationExportsItsFormAndPendingOneIsWithdrawn() throws Exception {
        ApprpvalHomePageActivity module = module();
        Approval.applyForMatter(module, "外出培训", "张三");
        Approval.applyForMatter(module, "调休一天", "张三");

        // Row 1 of the pending list is 外出培训, the older application.
        ApplyDetailActivity toDecide = Approval.openRecord(Approval.records(module, R.id.tv_wspd, 2), 1);
        Screens.click(toDecide, "拒绝");
        Intent started = Screens.nextStarted(5);
        ShengPiYuanYinPageActivity reason = Journey.open(started, ShengPiYuanYinPageActivity.class);
        // The reason form is submitted empty, and the refusal is still recorded.
        Screens.tap(reason, R.id.yuanYinSubmitBt);
        Approval.until(reason::isFinishing, 10);
        assertEquals("2", Store.text(application("外出培训"), "status"));

        // the refused one offers its form as a PDF
        ApplyDetailActivity refused = Approval.openRecord(Approval.records(module, R.id.tv_wtjd, 2), 1);
        Screens.click(refused, "下载");
        // The download opens PdfFileActivity, carrying an ExportDetailBean.DataBean under the key
        // "pdf_bean".
        Intent pdf = Screens.nextStarted(10);
        assertEquals(PdfFileActivity.class.getName(), pdf.getComponent().getClassName());
        ExportDetailBean.DataBean form = (ExportDetailBean.DataBean) pdf.getSerializableExtra("pdf_bean");
        try (InputStream in = new URL(form.getPdfUrl()).openStream()) {
            // The file is fetched from its URL; ISO_8859_1 turns each byte into one character, so
            // the "%PDF" header can be checked on binary data.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }

        // the pending one is withdrawn by its applicant
        ApplyDetailActivity own = Approval.openRecord(Approval.records(module, R.id.tv_wtjd, 2), 0);
        Screens.click(own, "撤销申请");
        ApplyQuashActivity quash = Journey.open(Screens.nextStarted(5), ApplyQuashActivity.class);
        Screens.tap(quash, R.id.quashSubmitBt);
        Approval.until(quash::isFinishing, 10);
        assertEquals("4", Store.text(application("调休一天"), "status"));
        // With rows set to 0, records first lets the app settle and then requires an empty pending
        // list, so the withdrawn application no longer waits for a decision.
        Approval.records(module, R.id.tv_wspd, 0);
    }
}
