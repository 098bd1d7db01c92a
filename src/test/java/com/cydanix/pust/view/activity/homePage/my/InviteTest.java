/*
 * Checks the share and invitation-code screens reached from the 我的 tab. Another user owns a
 * company with two items that carry different referral codes. Sharing through the WeChat entry
 * must close the share panel. The code page must load a URL carrying 3800000001, and the list of
 * joined items must then show only the item with that code, 翠园, with its company.
 */
package com.cydanix.pust.view.activity.homePage.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.YaoqingListActivity;
import com.cydanix.pust.view.activity.module.BookModel.YaoqingmaActivity;
import com.cydanix.pust.view.activity.module.MyModel.InvitationSharePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Org;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void shareTheAppShowMyCodeAndSeeWhoJoinedWithIt() {
        Store store = server.store();
        // The items belong to this other user, not to the one who signs in below.
        Store.User other = store.addUser("13900000002", "abc123");
        JsonObject theirs = Org.addCompany(store, other, "绿城物业");
        Org.addItem(store, other, theirs, "翠园").addProperty("referralCode", "3800000001");
        // 桂园 carries a different code and must stay out of the list, which gives the one-row check
        // its meaning.
        Org.addItem(store, other, theirs, "桂园").addProperty("referralCode", "3811111111");
        HomeActivity home = Journey.signedIn(server);
        MeFragment me = HomeTabs.open(home, "我的", MeFragment.class);

        me.getView().findViewById(R.id.ll_my_share).performClick();
        InvitationSharePageActivity share = Journey.open(Screens.nextStarted(5), InvitationSharePageActivity.class);
        share.findViewById(R.id.bt_share_news).performClick();
        share.findViewById(R.id.tv_wechat).performClick();
        Screens.settle();
        // Once a channel is picked the panel is gone, so its WeChat view can no longer be found.
        assertNull(share.findViewById(R.id.tv_wechat));

        me.getView().findViewById(R.id.yaoqingmaLL).performClick();
        YaoqingmaActivity code = Journey.open(Screens.nextStarted(5), YaoqingmaActivity.class);
        // The WebView is found by walking the decor view rather than by an id.
        assertEquals("https://app.example/invitation?code=3800000001",
                shadowOf(webView(code.getWindow().getDecorView())).getLastLoadedUrl());
        code.getTitleBar().getRightView().performClick();
        YaoqingListActivity joined = Journey.open(Screens.nextStarted(5), YaoqingListActivity.class);
        RecyclerView list = joined.findViewById(R.id.recyclerView);
        // The wait needs only one row; the next line then insists on exactly one once the app has
        // idled.
        HomeTabs.until(() -> HomeTabs.rows(list) > 0);
        assertEquals(1, HomeTabs.rows(list));
        assertEquals("翠园", HomeTabs.rowText(list, 0, R.id.nuitNameTv));
        assertEquals("所属企业: 绿城物业", HomeTabs.rowText(list, 0, R.id.belongsCompanyTv));
    }

    /**
     * Searches depth first in child order and returns the first WebView; null if there is none,
     * which makes shadowOf fail in the caller.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
