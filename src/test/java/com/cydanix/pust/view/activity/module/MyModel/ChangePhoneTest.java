/*
 * Drives the change-phone flow in Robolectric against the StandIn rule's store. From the personal
 * page, the first screen confirms the signed-in number with an SMS code. The second screen binds a
 * new number with its own code. The tests read the codes the server recorded in the store and
 * check both the screens' error texts and the store's user rows. click idles the main looper
 * before each tap and settles after it, and shows and code wait, so replies that come back
 * asynchronously have arrived before anything is read.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.my.HomeTabs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own StandIn rule and
     * its own store.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void confirmTheOldNumberThenBindANewOne() {
        PersonalInformationPageActivity personal = ProfileTest.personalPage(server);
        Store store = server.store();
        // The same User object is kept from before the change: its phone must become the new
        // number, while a lookup by the old number must come back null.
        Store.User user = store.userByPhone("13800000001");
        personal.findViewById(R.id.lr_phone_personal).performClick();
        ChangePhonePageActivity first = Journey.open(Screens.nextStarted(5), ChangePhonePageActivity.class);
        click(first, R.id.bt_yzm_changpage);
        // code waits until the server has recorded a code for the old number, so the typed code is
        // the one the send request produced.
        type(first, R.id.et_yzm_changephone, code(store, "13800000001"));
        click(first, R.id.bt_next_changephone);
        ChangePhonePage2Activity second = Journey.open(HomeTabs.started(), ChangePhonePage2Activity.class);

        type(second, R.id.et_phone_changephone, "13911112222");
        click(second, R.id.bt_yzm_changephone);
        type(second, R.id.et_yzm_changephone, code(store, "13911112222"));
        click(second, R.id.bt_bangding_changephone);
        // Reaching this screen shows the binding was accepted before the store is checked.
        Journey.open(HomeTabs.started(), ChangephoneOrRealNamePageActivity.class);
        assertEquals("13911112222", user.phone);
        // The old number maps to no user any more, so the change replaced the number rather than
        // adding a second one.
        assertNull(store.userByPhone("13800000001"));
    }

    @Test
    public void aBadNumberATakenNumberAndAWrongCodeAreRefused() {
        PersonalInformationPageActivity personal = ProfileTest.personalPage(server);
        Store store = server.store();
        // A second user already holds 13922223333, which the taken-number case below must run
        // into.
        store.addUser("13922223333", "abc123");
        personal.findViewById(R.id.lr_phone_personal).performClick();
        ChangePhonePageActivity first = Journey.open(Screens.nextStarted(5), ChangePhonePageActivity.class);
        click(first, R.id.bt_yzm_changpage);
        // Picks a code sure to differ from the real one: if the sent code is 0000 it types 1111,
        // otherwise it types 0000.
        type(first, R.id.et_yzm_changephone, "0000".equals(code(store, "13800000001")) ? "1111" : "0000");
        click(first, R.id.bt_next_changephone);
        assertEquals("您输入的验证码有误", shows(first, R.id.tv_error_changephone, "您输入的验证码有误"));
        // code() above has already waited for this code, so lastCode can be read directly here.
        type(first, R.id.et_yzm_changephone, store.lastCode("13800000001"));
        click(first, R.id.bt_next_changephone);
        ChangePhonePage2Activity second = Journey.open(HomeTabs.started(), ChangePhonePage2Activity.class);

        // Seven digits is too short a number, and no code is requested, so the refusal comes from
        // the format check.
        type(second, R.id.et_phone_changephone, "1391111");
        type(second, R.id.et_yzm_changephone, "1234");
        click(second, R.id.bt_bangding_changephone);
        // Read at once, with no waiting: this check answers on the tap itself.
        assertEquals("请输入正确的手机号格式", text(second, R.id.tv_error1_changephone));

        type(second, R.id.et_phone_changephone, "13922223333");
        click(second, R.id.bt_yzm_changephone);
        type(second, R.id.et_yzm_changephone, code(store, "13922223333"));
        click(second, R.id.bt_bangding_changephone);
        // The number is well formed and its code is real, so this refusal is the server reporting
        // the number already in use.
        assertEquals("手机号已经存在", shows(second, R.id.tv_error1_changephone, "手机号已经存在"));

        type(second, R.id.et_phone_changephone, "13933334444");
        // No code was ever sent to 13933334444, so 9999 is refused as a wrong code, shown under
        // the second error view.
        type(second, R.id.et_yzm_changephone, "9999");
        click(second, R.id.bt_bangding_changephone);
        assertEquals("验证码不正确", shows(second, R.id.tv_error2_changephone, "验证码不正确"));
        // After all three refusals the first user still holds the old number.
        assertEquals("13800000001", store.user(store.userByPhone("13800000001").id).phone);
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idling first runs any main-looper work still pending, such as from a text just typed, before
     * the tap; Screens.settle() then runs before the caller reads any result.
     */
    private static void click(android.app.Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        Screens.settle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text the view shows once the app's answer has come (or after 10 s, whatever it shows then). */
    private static String shows(android.app.Activity screen, int id, String expected) {
        // Returns the text even if the wait ran out, so the caller's assertEquals reports what was
        // actually shown.
        HomeTabs.until(() -> expected.equals(text(screen, id)));
        return text(screen, id);
    }

    /** The SMS code the server sent to the phone, once the request has reached it. */
    private static String code(Store store, String phone) {
        HomeTabs.until(() -> store.lastCode(phone) != null);
        return store.lastCode(phone);
    }
}
