/*
 * Covers editing a profile: nickname, avatar from the gallery, sex and birthday, each checked both
 * on screen and in the store's User row. personalPage is the shared way in, also used by
 * ChangePhoneTest: it signs in, grants the camera and storage permissions, opens the 我的 tab and
 * taps its header. Results that the personal page waits for are fed back by hand through
 * Robolectric's ShadowActivity. HomeTabs.until waits for asynchronous updates before each assert.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.my.HomeTabs;
import com.cydanix.pust.view.activity.homePage.my.MeFragment;
import com.lvfq.pickerview.lib.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final StandIn server = new StandIn();

    /** From the 我的 tab to the personal page. */
    static PersonalInformationPageActivity personalPage(StandIn server) {
        HomeActivity home = Journey.signedIn(server);
        // Granted here, before any screen asks, so the photo-picking steps in tests that use this
        // page find the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.ll_top_my).performClick();
        return Journey.open(Screens.nextStarted(5), PersonalInformationPageActivity.class);
    }

    /**
     * Walks the view tree depth first and collects every WheelView in child order; the birthday
     * step takes the first one and treats it as the year wheel.
     */
    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void changeNicknameAvatarAndSex() throws IOException {
        PersonalInformationPageActivity personal = personalPage(server);
        Store.User user = server.store().userByPhone("13800000001");

        personal.findViewById(R.id.rlName).performClick();
        UpdateNameActivity name = Journey.open(Screens.nextStarted(5), UpdateNameActivity.class);
        ((EditText) name.findViewById(R.id.etName)).setText("");
        name.getTitleBar().getRightView().performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.etName)).setText("小区管家老张");
        name.getTitleBar().getRightView().performClick();
        // Saving is asynchronous, and the screen finishes only once the server has answered.
        HomeTabs.until(name::isFinishing);
        assertTrue(name.isFinishing());
        assertEquals("小区管家老张", user.nickname);
        // The request the personal page made for UpdateNameActivity is answered by hand with
        // RESULT_OK, after which the page is expected to show the new name.
        ShadowActivity.IntentForResult asked = shadowOf(personal).getNextStartedActivityForResult();
        shadowOf(personal).receiveResult(asked.intent, Activity.RESULT_OK, null);
        TextView shown = personal.findViewById(R.id.tv_name_personal);
        HomeTabs.until(() -> "小区管家老张".equals(shown.getText().toString()));
        assertEquals("小区管家老张", shown.getText().toString());

        personal.findViewById(R.id.iv_name_head_personal).performClick();
        HomeTabs.tap(personal.getWindow().getDecorView(), "从相册选择");
        Screens.nextStarted(1);
        ShadowActivity.IntentForResult gallery = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A real 40x40 JPEG in the cache dir, so the upload has a file it can decode and send.
        File photo = new File(personal.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(personal).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        HomeTabs.until(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file row means one upload, and the avatar URL must end with /files/ followed
        // by that row's id.
        assertEquals(1, server.store().rows("file").size());
        assertTrue(user.avatar.endsWith("/files/" + Store.text(server.store().rows("file").get(0), "id")));

        personal.findViewById(R.id.rlMore).performClick();
        MoreActivity more = Journey.open(Screens.nextStarted(5), MoreActivity.class);
        more.findViewById(R.id.rl_sex).performClick();
        HomeTabs.tap(more.getWindow().getDecorView(), "女");
        TextView sex = more.findViewById(R.id.tv_sex);
        // Choosing 女 is stored as "2" in user.sex; the wait lasts until the store and the label
        // both agree.
        HomeTabs.until(() -> "2".equals(user.sex) && "女".equals(sex.getText().toString()));
        assertEquals("女", ((TextView) more.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("2", user.sex);

        more.findViewById(R.id.rl_birth).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView years = wheels(picker).get(0);
        // Turns the first wheel back 30 items; the expected value is the current year minus 30,
        // joined to today's -MM-dd, so the other wheels must still rest on today's month and day.
        years.setCurrentItem(years.getCurrentItem() - 30);
        HomeTabs.tap(picker, "确定");
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 30)
                + new SimpleDateFormat("-MM-dd").format(new Date());
        TextView birth = more.findViewById(R.id.tv_birth);
        HomeTabs.until(() -> birthday.equals(user.birthday) && birthday.equals(birth.getText().toString()));
        assertEquals(birthday, user.birthday);
        assertEquals(birthday, ((TextView) more.findViewById(R.id.tv_birth)).getText().toString());
    }
}
