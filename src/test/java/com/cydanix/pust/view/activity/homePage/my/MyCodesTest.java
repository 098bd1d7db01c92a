/*
 * Reads the QR codes shown to the signed-in user and decodes them from the image pixels with
 * ZXing, so the checks see what a scanner would read. The member code on the personal-information
 * page carries the phone number. The pass code carries the user's store id, a type and a time in
 * milliseconds that must fall inside the test's own clock window. A user whose check status is "0"
 * instead gets a dialog that leads to the real-name screen. signedIn builds that user with a
 * company and a paid item, then logs in.
 */
package com.cydanix.pust.view.activity.homePage.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.MyModel.PersonalInformationPageActivity;
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity;
import com.cydanix.pust.view.activity.module.MyModel.UserQrCodeActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;

import standin.Org;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyCodesTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void memberCodeCarriesThePhoneAndPassCodeTheUserAndTime() throws Exception {
        HomeActivity home = signedIn("1");
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.ll_top_my).performClick();
        PersonalInformationPageActivity personal = Journey.open(Screens.nextStarted(5), PersonalInformationPageActivity.class);
        personal.findViewById(R.id.lr_qrcode).performClick();
        UserQrCodeActivity member = Journey.open(Screens.nextStarted(5), UserQrCodeActivity.class);
        assertEquals("phone:13800000001", decode(member.findViewById(R.id.ivQrcode)));
        assertEquals("张三", ((TextView) member.findViewById(R.id.tv_name_my)).getText().toString());

        // Read before the click, so the time stamped into the code must lie between this value and
        // the clock read after decoding.
        long before = System.currentTimeMillis();
        me.getView().findViewById(R.id.codeLl).performClick();
        CodeThroughActivity pass = Journey.open(Screens.nextStarted(5), CodeThroughActivity.class);
        String code = decode(pass.findViewById(R.id.codeImgIv));
        // The id the store gave the user at addUser is the id the code must carry.
        String id = server.store().userByPhone("13800000001").id;
        assertTrue(code, code.contains("/share?id=" + id + "&type=6&time="));
        // The time is everything after "time=" (5 characters), so the code must end with the
        // number or parsing fails.
        long time = Long.parseLong(code.substring(code.indexOf("time=") + 5));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        // The phone is shown masked: the middle four digits of 13800000001 become ****.
        assertEquals("手机号 : 138****0001", ((TextView) pass.findViewById(R.id.phoneTv)).getText().toString());
    }

    @Test
    public void passCodeWantsTheRealNameCheckFirst() {
        HomeActivity home = signedIn("0");
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.codeLl).performClick();
        // With status "0" no pass screen opens; a dialog appears instead, and its 实名认证 entry is
        // tapped.
        HomeTabs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证");
        // Reaching the real-name screen is this test's check.
        Journey.open(Screens.nextStarted(5), RealNameAuthenticationPageActivity.class);
    }

    /** A staff user (as Journey.signedIn) whose real-name check is passed ("1") or not ("0"). */
    private HomeActivity signedIn(String checkStatus) {
        Store store = server.store();
        Store.User user = store.addUser("13800000001", "abc123");
        user.name = "张三";
        user.checkStatus = checkStatus;
        JsonObject company = Org.addCompany(store, user, "示例物业公司");
        // The item's id, read from the row Org.addItem returns, keys a paid-until date set a year
        // from today.
        store.setPaidUntil(Store.text(Org.addItem(store, user, company, "示例小区"), "id"), LocalDate.now().plusYears(1));
        return Journey.logIn("13800000001", "abc123");
    }

    /**
     * The drawable must be a BitmapDrawable; its pixels are copied row by row, with the width as
     * stride, into one array of width times height ARGB values.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The image is the code alone (no photo of it): say so, or some codes are not found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
