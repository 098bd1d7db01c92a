/*
 * Drives a refused company's certification resubmission through the app's screens. openForm seeds
 * the store with a passed admin, a company at checkStatus 3 and a registration message. It then
 * logs in and walks the message tab, the message list, the create screen and its confirm dialog
 * into CompanyAuthenticationActivity. Each test waits for the refusal dialog, dismisses it and
 * fills the form. licence grants camera and storage permissions, taps the licence image and
 * answers the picker with a generated photo. Assertions read the company row back from the store,
 * so they check what the form sent and not only what it showed.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.message.MessageListPageActivity;
import com.cydanix.pust.view.activity.module.BookModel.CompanyAuthenticationActivity;
import com.cydanix.pust.view.activity.module.BookModel.CreateXmOrQyActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.Home;
import standin.Store;

/**
 * A verified admin whose company's certification was refused opens 新建项目 from the
 * registration message, is sent to company certification, and submits the licence again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ContactsSteps.SCREEN)
public class CompanyAuthenticationTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own StandIn, whose store
     * ContactsSteps fills before any screen starts.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void submitTheLicenceForReview() throws Exception {
        ContactsSteps steps = new ContactsSteps(server);
        CompanyAuthenticationActivity form = openForm(steps);
        // Matches the dialog by its exact refusal message, so some other dialog on top does not
        // satisfy the wait.
        ContactsSteps.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抱歉，您的企业认证失败，请重新填写认证信息认证!") != null);
        // The dialog is dismissed before the form is touched, since confirm taps the 确定 of
        // whatever dialog is on top.
        ContactsSteps.confirm(form);

        // The first submit has no licence chosen, and the toast names the missing image.
        Screens.tap(form, R.id.bt_sumbit_rz);
        ContactsSteps.toastIs("请选择营业执照");
        licence(form, OrderSteps.photo("licence.png", android.graphics.Color.GRAY));
        Screens.tap(form, R.id.bt_sumbit_rz);
        // With the image chosen, the credit code is checked next, and its error shows inline in
        // tv_error_code_rz rather than as a toast.
        assertEquals("请填写统一社会信用代码", ((TextView) form.findViewById(R.id.tv_error_code_rz)).getText().toString());
        // steps.company is the row the store serves, so 3 here shows that the refused submits left
        // it unchanged.
        assertEquals("3", Store.text(steps.company, "checkStatus"));

        Screens.type(form, R.id.et_code_rz, "91110108MA01ABCDEN");
        Screens.type(form, R.id.et_fr_rz, "张三");
        Screens.type(form, R.id.et_idcard_rz, "110101199003071233");
        Screens.tap(form, R.id.bt_sumbit_rz);
        ContactsSteps.toastIs("提交企业认证成功");
        // The stored row is read back only after a successful submit has closed the form.
        ContactsSteps.finished(form);
        JsonObject company = steps.store.row("company", Store.text(steps.company, "id"));
        // The status reads 1 after the resubmission, against 3 before it.
        assertEquals("1", Store.text(company, "checkStatus"));
        // Joining the three fields into one comparison shows all of them together in a single
        // failure message.
        assertEquals("91110108MA01ABCDEN|张三|110101199003071233", String.join("|", Store.text(company, "companyLicenseCode"),
                Store.text(company, "companyLegalPerson"), Store.text(company, "companyLegalPersonCode")));
        // Checks only that an image value was stored, not what it is.
        assertFalse(Store.text(company, "companyLicenseImage").isEmpty());
    }

    @Test
    public void aCodeWhoseCheckCharacterIsZeroIsAccepted() throws Exception {
        ContactsSteps steps = new ContactsSteps(server);
        CompanyAuthenticationActivity form = openForm(steps);
        // The path is the same as the first test up to the dismissed dialog, which here is matched
        // just by being shown.
        ContactsSteps.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ContactsSteps.confirm(form);

        licence(form, OrderSteps.photo("licence.png", android.graphics.Color.GRAY));
        // The code ends in 0, which the test's name treats as the check character, and the submit
        // must still succeed.
        Screens.type(form, R.id.et_code_rz, "91110108MA01ABCDH0");
        Screens.type(form, R.id.et_fr_rz, "张三");
        Screens.type(form, R.id.et_idcard_rz, "110101199003071233");
        Screens.tap(form, R.id.bt_sumbit_rz);
        ContactsSteps.toastIs("提交企业认证成功");
        // The code is stored exactly as typed.
        assertEquals("91110108MA01ABCDH0", Store.text(steps.store.row("company", Store.text(steps.company, "id")), "companyLicenseCode"));
    }

    /** Launcher, login, the message tab's registration message, 新建项目, and the certification prompt. */
    private static CompanyAuthenticationActivity openForm(ContactsSteps steps) {
        // the platform's reviewers (outside the app) passed the admin's ID card and refused the company
        steps.admin.checkStatus = "1";
        // checkStatus 3 on the company makes the form open with the refusal dialog that the tests
        // wait for.
        steps.company.addProperty("checkStatus", "3");
        // The message carries operation 创建/加入企业, which is the text tapped later in the message
        // list.
        Home.sendMessage(steps.store, steps.admin, "系统消息", "注册成功", "欢迎使用，新建或加入企业", "REGISTER_SUCCESS",
                "id", steps.admin.id).addProperty("operation", "创建/加入企业");
        HomeActivity home = Journey.logIn(ContactsSteps.ADMIN, ContactsSteps.PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(0);
        ContactsSteps.tap(home, "系统消息");
        // Each screen opens from the intent the previous one started: Screens.nextStarted takes
        // that intent and ContactsSteps.start launches it, checking the class.
        MessageListPageActivity messages = ContactsSteps.start(Screens.nextStarted(5), MessageListPageActivity.class).get();
        ContactsSteps.tap(messages, "创建/加入企业");
        CreateXmOrQyActivity create = ContactsSteps.start(Screens.nextStarted(5), CreateXmOrQyActivity.class).get();
        // 新建项目 (createXm) raises a prompt, and confirming it leads to company certification.
        create.findViewById(R.id.createXm).performClick();
        ContactsSteps.confirm(create);
        return ContactsSteps.start(Screens.nextStarted(5), CompanyAuthenticationActivity.class).get();
    }

    /** Taps the licence box, chooses the album in the popup, and answers the picker with the photo. */
    private static void licence(Activity form, File file) {
        // Grants camera and storage up front, so the tap goes straight on to the popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.iv_sel_cream_rz).performClick();
        // Idles the main looper so the popup is laid out before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View album = Screens.findId(form.getWindow().getDecorView(), R.id.pictureTv);
        // A missing popup fails here with a clear message rather than a NullPointerException on
        // the click.
        if (album == null) {
            throw new AssertionError("the picture popup did not open");
        }
        album.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // answerPicker hands the file back to the form as the picker's result.
        OrderSteps.answerPicker(form, file);
    }

}
