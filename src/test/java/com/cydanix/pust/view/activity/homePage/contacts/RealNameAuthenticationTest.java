/*
 * Drives the identity check that stands between an unverified admin and adding a company. Starting
 * from the add-company list, the test goes through the real-name form, which first rejects a bad
 * ID number and then a missing front photo before it accepts a submission. Afterwards it checks
 * the confirmation screen, the single userCheck row the server stored and the admin's checkStatus.
 * Photos are supplied by answering the form's picker with generated image files through
 * OrderSteps.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.MyModel.ChangephoneOrRealNamePageActivity;
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** An admin who has not verified their identity is sent to the real-name form before adding a company. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class RealNameAuthenticationTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void submitTheIdCardForReview() throws Exception {
        ContactsSteps steps = new ContactsSteps(server);
        HomeActivity home = steps.contactsTab();
        home.findViewById(R.id.ll_addqiye_book).performClick();
        QyApplyListActivity companies = ContactsSteps.start(Screens.nextStarted(5), QyApplyListActivity.class).get();
        Screens.titleRight(companies);
        // The add-company list asks for verification first; its "去认证" confirm leads to the form.
        ContactsSteps.confirm(companies, "去认证");
        RealNameAuthenticationPageActivity form = ContactsSteps.start(Screens.nextStarted(5), RealNameAuthenticationPageActivity.class).get();

        form.findViewById(R.id.tv_address_realname).performClick();
        ContactsSteps.pickRegion("北京市", "北京市", "东城区");
        // The two ID numbers differ only in the last digit, and only 3 is the standard check
        // digit: the first seventeen digits weighted 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to
        // 174, 174 mod 11 is 9, and 9 maps to 3, so the 4 must be refused.
        Screens.type(form, R.id.et_idcard, "110101199003071234");
        Screens.type(form, R.id.et_name_realname, "张三丰");
        form.findViewById(R.id.submit).performClick();
        assertEquals("身份证格式验证错误", text(form, R.id.tv_error_realname));
        Screens.type(form, R.id.et_idcard, "110101199003071233");
        form.findViewById(R.id.submit).performClick();
        // With a valid number entered, the next missing piece the form reports is the front photo.
        assertEquals("请拍摄身份证正面", text(form, R.id.tv_error_realname));
        // Two different files, white and grey, are used so that both sides upload as separate
        // pictures.
        photo(form, R.id.iv_idcard1, OrderSteps.photo("front.png", android.graphics.Color.WHITE));
        photo(form, R.id.iv_idcard2, OrderSteps.photo("back.png", android.graphics.Color.GRAY));
        form.findViewById(R.id.submit).performClick();

        ChangephoneOrRealNamePageActivity done = ContactsSteps.start(Screens.nextStarted(5), ChangephoneOrRealNamePageActivity.class).get();
        ContactsSteps.shows(done, "您的信息已提交成功");
        List<JsonObject> checks = steps.store.rows("userCheck");
        assertEquals(1, checks.size());
        assertEquals("110101199003071233", checks.get(0).get("userCertNo").getAsString());
        assertEquals("张三丰", checks.get(0).get("userName").getAsString());
        // The stored region code matches the first six digits of the accepted ID number.
        assertEquals("110101", checks.get(0).get("regionCode").getAsString());
        // Both photos are stored in one field, joined with ";", so splitting it gives two parts.
        assertEquals(2, checks.get(0).get("userCertPic").getAsString().split(";").length);
        // Once the submission is stored, the admin's checkStatus reads "2".
        assertEquals("2", steps.admin.checkStatus);
    }

    /** Taps an ID-card side and answers the picker it starts with the photo. */
    private static void photo(Activity form, int side, File file) {
        // The click starts the form's image picker, and answerPicker answers that picker with the
        // file.
        form.findViewById(side).performClick();
        OrderSteps.answerPicker(form, file);
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
