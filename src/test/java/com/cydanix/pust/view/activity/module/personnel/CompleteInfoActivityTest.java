/*
 * Follows a new hire's staff file that starts from the onboarding form. Opening the file is
 * refused until a phone number is typed. The file is then filled in, validated, saved, handed back
 * to the form, reopened and edited. The form and CompleteInfoActivity share data only through the
 * store and the result passed back by Approval.returnResult, so reopening checks that the second
 * open loads the saved record. The final checks read the "staffDetail" table: one row for 王五's
 * user id, holding the corrected job number, the email and a single family member.
 */
package com.cydanix.pust.view.activity.module.personnel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.PersonnelActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

/** The staff file of a new hire, filled in from the onboarding form and then corrected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Approval.TALL)
public class CompleteInfoActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    /**
     * Writes text directly into a view on any screen; the cast throws ClassCastException if the id
     * is not an EditText.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void staffFileIsKeptAndCorrected() {
        HomeActivity home = Journey.signedIn(server);
        // The user has to exist with this phone so that the saved file is tied to his id, which is
        // checked at the end.
        Store.User wang = server.store().addUser("13800000003", "abc123");
        PersonnelActivity module = Journey.open(Journey.openModule(home, "work_personnel"), PersonnelActivity.class);
        Screens.tap(module, R.id.userJoin);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);

        // no phone yet: the file can't be opened
        Screens.tap(form, R.id.tvCompleteDetail);
        assertEquals("请输入手机号", Screens.toast());
        Approval.type(form, R.id.userPhoneEt, "13800000003");
        // Lets pending work on the form finish before the file is opened a second time.
        Approval.settled();

        Screens.tap(form, R.id.tvCompleteDetail);
        // The starting intent is kept because returnResult needs it to hand the file's result back
        // to the form.
        Intent started = Screens.nextStarted(5);
        CompleteInfoActivity file = Journey.open(started, CompleteInfoActivity.class);
        type(file, R.id.etCardName, "王五");
        type(file, R.id.etJobNumber, "GH-007");
        // "wang@" has no domain, so saving from the title bar's right button is refused with the
        // email toast and the screen stays open.
        type(file, R.id.etEmail, "wang@");
        Screens.titleRight(file);
        assertEquals("请输入正确的邮箱", Screens.toast());
        type(file, R.id.etEmail, "wang@example.com");
        RecyclerView family = file.findViewById(R.id.familyRecycler);
        ((EditText) Screens.row(family, 0).findViewById(R.id.etName)).setText("王父");
        Screens.titleRight(file);
        Approval.until(file::isFinishing, 10);
        // Delivers the finished screen's result to the form as the system does on return, so the
        // form can reopen the stored file.
        Approval.returnResult(form, started, file);

        // opened again it edits the stored file
        Screens.tap(form, R.id.tvCompleteDetail);
        CompleteInfoActivity again = Journey.open(Screens.nextStarted(5), CompleteInfoActivity.class);
        // Waiting for the job number shows that the stored file was loaded into the fields before
        // any edit.
        Approval.until(() -> "GH-007".equals(Screens.text(again, R.id.etJobNumber)), 10);
        assertEquals("王五", Screens.text(again, R.id.etCardName));
        type(again, R.id.etJobNumber, "GH-008");
        Screens.titleRight(again);
        Approval.until(again::isFinishing, 10);

        List<JsonObject> files = server.store().rows("staffDetail");
        // A single row after two saves shows that the second save updated the record instead of
        // adding a new one.
        assertEquals(1, files.size());
        assertEquals(wang.id, Store.text(files.get(0), "userId"));
        assertEquals("GH-008", Store.text(files.get(0), "jobNumber"));
        assertEquals("wang@example.com", Store.text(files.get(0), "email"));
        // saved again, the family member is still there once
        JsonArray members = files.get(0).getAsJsonArray("familyList");
        assertEquals(1, members.size());
        assertEquals("王父", Store.text(members.get(0).getAsJsonObject(), "name"));
    }
}
