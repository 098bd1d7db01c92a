/*
 * Covers visitor invitations from form to history. The form checks its fields, and each invitation
 * becomes an accessInvite row on the server. Each invitation also yields a share link ending in
 * that row's id. The 历史 screen lists the invitations, opens their details and filters them by
 * record type. The private invite helper walks one whole invitation, from the filled form to the
 * copied link, and both tests reuse it; each later screen is picked up from the activity just
 * started through Screens.nextStarted.
 */
package com.cydanix.pust.view.activity.menuhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.AccessManager.AccessInfoActivity;
import com.cydanix.pust.view.activity.module.AccessManager.AccessSteps;
import com.cydanix.pust.view.activity.module.inviteVisitor.InviteVisitorRecordActivity;
import com.cydanix.pust.view.activity.module.inviteVisitor.SendShareLinkActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Store;

/** Visitors invited from the form, the link to send them, and the invitations in 历史. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InviteVisitorActivityTest {

    /**
     * A new server per test instance, so invitations made in one test never show in the other's
     * history.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void invitedVisitorsGetALinkAndShowInTheHistory() {
        HomeActivity home = Journey.signedIn(server);
        InviteVisitorActivity form = Journey.open(Journey.openModule(home, "work_invite"), InviteVisitorActivity.class);

        Screens.tap(form, R.id.okShareBtn);
        // With every field empty, the name is the first field checked.
        assertEquals("姓名不能为空", Screens.toast());
        invite(form, "王五", "13900000005", "2小时", "客人");
        invite(form, "赵六", "13900000006", "4小时", "工人");
        // Rows come back in the order invited, so index 0 is 王五.
        List<JsonObject> invites = server.store().rows("accessInvite");
        assertEquals(2, invites.size());
        // The choice 2小时 is stored as lengthOfStay "2", and the identity 客人 as visitorIdentity
        // "2".
        assertEquals("2", Store.text(invites.get(0), "lengthOfStay"));
        assertEquals("2", Store.text(invites.get(0), "visitorIdentity"));

        Screens.click(form, "历史");
        InviteVisitorRecordActivity history = Journey.open(Screens.nextStarted(5), InviteVisitorRecordActivity.class);
        // 赵六 was invited last, so waiting for that name means the list has loaded.
        AccessSteps.until(() -> Screens.shows(history, "赵六"));
        AccessSteps.tap(history, "王五");
        AccessInfoActivity info = Journey.open(Screens.nextStarted(5), AccessInfoActivity.class);
        AccessSteps.until(() -> Screens.shows(info, "2小时"));
        assertTrue(Screens.shows(info, "王五"));
        assertTrue(Screens.shows(info, "客人"));
        // An invitation never used shows as 未到访.
        assertTrue(Screens.shows(info, "未到访"));
    }

    @Test
    public void historyFiltersByVisitorType() {
        HomeActivity home = Journey.signedIn(server);
        InviteVisitorActivity form = Journey.open(Journey.openModule(home, "work_invite"), InviteVisitorActivity.class);
        invite(form, "王五", "13900000005", "2小时", "客人");
        Screens.click(form, "历史");
        InviteVisitorRecordActivity history = Journey.open(Screens.nextStarted(5), InviteVisitorRecordActivity.class);
        AccessSteps.until(() -> Screens.shows(history, "王五"));

        // The type label opens the filter choices; picking one reloads the list.
        Screens.tap(history, R.id.typeTV);
        AccessSteps.tap(history, "拜访记录");
        // Filtering to 拜访记录 hides the invitation, the label then names the filter in parentheses,
        // and switching back to 邀请记录 brings 王五 back.
        AccessSteps.until(() -> !Screens.shows(history, "王五"));
        assertEquals("访客类型（拜访记录）", Screens.text(history, R.id.typeTV));
        Screens.tap(history, R.id.typeTV);
        AccessSteps.tap(history, "邀请记录");
        AccessSteps.until(() -> Screens.shows(history, "王五"));
    }

    /** Fills the form, taps 确定 and copies the link the share screen offers. */
    private void invite(InviteVisitorActivity form, String name, String phone, String hours, String identity) {
        ((EditText) form.findViewById(R.id.nameEt)).setText(name);
        ((EditText) form.findViewById(R.id.phoneEt)).setText(phone);
        // Time and identity are chosen from lists opened by these fields, by tapping the text
        // shown, such as 2小时 or 客人.
        Screens.tap(form, R.id.selectTimeTv);
        AccessSteps.tap(form, hours);
        Screens.tap(form, R.id.selectIdentityTv);
        AccessSteps.tap(form, identity);
        Screens.tap(form, R.id.okShareBtn);
        // Confirming the form starts the share screen, whose link button copies the link to the
        // clipboard.
        SendShareLinkActivity share = Journey.open(Screens.nextStarted(5), SendShareLinkActivity.class);
        Screens.tap(share, R.id.linkBtn);
        assertEquals("复制链接成功", Screens.toast());
        // The last accessInvite row is the one this call just created, whatever came before, so
        // the copied link must end with ?id= and that row's id.
        List<JsonObject> invites = server.store().rows("accessInvite");
        String link = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.endsWith("?id=" + Store.text(invites.get(invites.size() - 1), "id")));
    }
}
