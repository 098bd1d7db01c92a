/*
 * Walks the settings screens reached from the 我的 tab: quiet hours, cache clearing, the version
 * check, version history and the agreement pages. Each screen is fed by records put into the store
 * first. Quiet-hour changes are checked on the user's profile details object, held as kept and
 * polled with HomeTabs.until while replies arrive. A second test turns quiet hours off and on to
 * check that the picked start time is sent again and that a reopened screen shows the switch off.
 * A third test sets a newer appVersion so the check offers an update.
 */
package com.cydanix.pust.view.activity.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.my.HomeTabs;
import com.cydanix.pust.view.activity.homePage.my.MeFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.VersionRecordActivity;
import com.cydanix.pust.view.widget.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Accounts;
import standin.Profile;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void quietHoursCacheVersionsAndAgreements() throws IOException {
        Store store = server.store();
        // Two versions and two agreements are added before sign-in, so the history list and the
        // agreement page have content to show.
        Profile.addVersion(store, "1", "1.0 首次发布", "<p>工单与巡检</p>");
        Profile.addVersion(store, "2", "1.1 离线巡检", "<p>巡检可离线</p>");
        Profile.addAgreement(store, 1, "<p>用户协议正文</p>");
        Profile.addAgreement(store, 2, "<p>隐私政策正文</p>");
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.ll_my_shezhi).performClick();
        SettingsActivity settings = Journey.open(Screens.nextStarted(5), SettingsActivity.class);
        Store.User user = store.userByPhone("13800000001");

        settings.findViewById(R.id.ll_xx).performClick();
        NoInformationPageActivity quiet = Journey.open(Screens.nextStarted(5), NoInformationPageActivity.class);
        quiet.findViewById(R.id.switch_wurao).performClick();
        JsonObject kept = Profile.details(store, user);
        // Turning the switch on stores the default window of 20:00:00 to 08:00:00.
        HomeTabs.until(() -> "20:00:00".equals(Store.text(kept, "startTime")));
        assertEquals("20:00:00", Store.text(kept, "startTime"));
        assertEquals("08:00:00", Store.text(kept, "endTime"));
        quiet.findViewById(R.id.ll_startime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 22:30 is picked; the label shows it with the 晚上 prefix, and the store gets it with
        // seconds, as 22:30:00.
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTabs.until(() -> "22:30:00".equals(Store.text(kept, "startTime")));
        assertEquals("晚上 22:30", ((TextView) quiet.findViewById(R.id.tv_startime)).getText().toString());
        assertEquals("22:30:00", Store.text(kept, "startTime"));
        assertEquals("08:00:00", Store.text(kept, "endTime"));
        // configureState is "1" while quiet hours are on and "0" when they are off, as the second
        // test shows.
        assertEquals("1", Store.text(kept, "configureState"));

        // 64 * 1024 = 65,536 bytes written into the cache directory make the other-cache size
        // nonzero.
        File junk = new File(settings.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[64 * 1024]);
        }
        settings.findViewById(R.id.ll_sz_clear).performClick();
        ClearCacheActivity cache = Journey.open(Screens.nextStarted(5), ClearCacheActivity.class);
        assertNotEquals("0K", ((TextView) cache.findViewById(R.id.tvOrtherNum)).getText().toString());
        // The message cache is empty here, so its button only shows a toast.
        cache.findViewById(R.id.tvSelectMessage).performClick();
        assertEquals("暂无缓存可清除", ShadowToast.getTextOfLatestToast());
        cache.findViewById(R.id.tvSelectOrther).performClick();
        // Confirming the dialog deletes the other cache, junk.bin included, and the size label
        // drops to 0K.
        HomeTabs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("0K", ((TextView) cache.findViewById(R.id.tvOrtherNum)).getText().toString());
        assertTrue(!junk.exists());

        settings.findViewById(R.id.ll_sz_banben).performClick();
        AboutVersionActivity about = Journey.open(Screens.nextStarted(5), AboutVersionActivity.class);
        // No newer version is in the store, so the check reports that the current one is the
        // latest.
        about.findViewById(R.id.checkNewVersion).performClick();
        HomeTabs.until(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.versionRecord).performClick();
        VersionRecordActivity records = Journey.open(Screens.nextStarted(5), VersionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.listRecyclerView);
        HomeTabs.until(() -> HomeTabs.rows(list) == 2);
        assertEquals(2, HomeTabs.rows(list));
        // Row 0 is the later version, 1.1, so history lists the newest first; tapping row 1 opens
        // 1.0.
        assertEquals("1.1 离线巡检", HomeTabs.rowText(list, 0, R.id.tvContent));
        HomeTabs.tapRow(list, 1);
        VersionDetailActivity version = Journey.open(Screens.nextStarted(5), VersionDetailActivity.class);
        // The HTML reaches the WebView after the screen opens, so the test waits for a load before
        // reading it.
        HomeTabs.until(() -> shadowOf((WebView) version.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertEquals("1.0 首次发布", ((TextView) version.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(loaded(version, R.id.webView).contains("<p>工单与巡检</p>"));

        settings.findViewById(R.id.ll_sz_yyxy).performClick();
        WebActivity privacy = Journey.open(Screens.nextStarted(5), WebActivity.class);
        HomeTabs.until(() -> shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        // The agreement entry opens the page titled 隐私政策, showing agreement 2's text.
        assertEquals("隐私政策", privacy.getTitleBar().getTitle().toString());
        assertTrue(loaded(privacy, R.id.webView).contains("<p>隐私政策正文</p>"));
    }

    @Test
    public void quietHoursTurnedOffStayOffWhenTheScreenReopens() {
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);
        me.getView().findViewById(R.id.ll_my_shezhi).performClick();
        SettingsActivity settings = Journey.open(Screens.nextStarted(5), SettingsActivity.class);
        JsonObject kept = Profile.details(server.store(), Journey.me(server));
        settings.findViewById(R.id.ll_xx).performClick();
        NoInformationPageActivity quiet = Journey.open(Screens.nextStarted(5), NoInformationPageActivity.class);
        quiet.findViewById(R.id.switch_wurao).performClick();
        HomeTabs.until(() -> "1".equals(Store.text(kept, "configureState")));
        quiet.findViewById(R.id.ll_startime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTabs.until(() -> "22:30:00".equals(Store.text(kept, "startTime")));
        // switched off and on again, the picked start is sent again
        quiet.findViewById(R.id.switch_wurao).performClick();
        HomeTabs.until(() -> "0".equals(Store.text(kept, "configureState")));
        quiet.findViewById(R.id.switch_wurao).performClick();
        HomeTabs.until(() -> "1".equals(Store.text(kept, "configureState")));
        assertEquals("22:30:00", Store.text(kept, "startTime"));
        // Left off at the end, so the reopened screen has to take the off state from the store.
        quiet.findViewById(R.id.switch_wurao).performClick();
        HomeTabs.until(() -> "0".equals(Store.text(kept, "configureState")));

        settings.findViewById(R.id.ll_xx).performClick();
        NoInformationPageActivity again = Journey.open(Screens.nextStarted(5), NoInformationPageActivity.class);
        // A new instance of the screen must show the switch unchecked.
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_wurao)).isChecked());
    }

    @Test
    public void aNewerPublishedVersionIsOffered() {
        HomeActivity home = Journey.signedIn(server);
        // The store's published app version is set to "99", which is newer than the installed one,
        // so the check must offer an update.
        server.store().appVersion = Accounts.version("99", "9.9", "", "巡检可离线");
        HomeTabs.open(home, "我的", MeFragment.class).getView().findViewById(R.id.ll_about).performClick();
        AboutVersionActivity about = Journey.open(Screens.nextStarted(5), AboutVersionActivity.class);
        about.findViewById(R.id.checkNewVersion).performClick();
        // The dialog can exist before its message view does, so both are waited for.
        HomeTabs.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message) != null);
        assertEquals("发现新版本,是否更新",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call; this throws NullPointerException if
     * nothing was loaded, which is why callers wait first.
     */
    private static String loaded(android.app.Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }
}
