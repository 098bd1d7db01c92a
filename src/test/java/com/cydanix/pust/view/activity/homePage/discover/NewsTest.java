/*
 * Covers the news feed under the discover tab and the news detail screen: lists by news type,
 * liking and taking a like back, sharing, pull-to-reload, tapping a row while the list reloads,
 * and swiping between type tabs. News types and items are seeded in the store through Profile
 * before Journey.signedIn, so the first load already sees them. The last two tests add a
 * NewsFragment straight to the home activity instead of opening the discover tab. On-screen counts
 * are checked against the news row's likes array, numReds and numShare.
 */
package com.cydanix.pust.view.activity.homePage.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.fragment.NewsFragment;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.my.HomeTabs;
import com.cydanix.pust.view.widget.MixtureTextView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Profile;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * A JUnit rule, so it is set up before and torn down after each test method; its store is what
     * the screens read.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void readTheNewsByTypeOpenOneLikeAndShareIt() {
        Store store = server.store();
        JsonObject policy = Profile.addNewsType(store, "政策");
        JsonObject market = Profile.addNewsType(store, "市场");
        // The last argument is the source: empty for an original, and "住建日报" for the reprint,
        // which the detail screen shows in tv_news_detail_zzly.
        Profile.addNews(store, policy, "物业费新规出台", "<p>新规全文</p>", "");
        JsonObject reprint = Profile.addNews(store, market, "楼市周报", "<p>本周成交</p>", "住建日报");
        HomeActivity home = Journey.signedIn(server);

        DiscoverFragment discover = HomeTabs.open(home, "物头条", DiscoverFragment.class);
        TabLayout tabs = discover.getView().findViewById(R.id.tablayout_news);
        // Three tabs means an all tab plus the two types; the last one is the type created last.
        HomeTabs.until(() -> tabs.getTabCount() == 3);
        assertEquals(3, tabs.getTabCount());
        assertEquals("市场", tabs.getTabAt(2).getText());
        // The empty type id selects the all list; the reprint, added second, comes first in it.
        RecyclerView all = list(discover, "");
        assertEquals(2, HomeTabs.rows(all));
        assertEquals("楼市周报", HomeTabs.rowText(all, 0, R.id.tv_news_titles1));
        // A type's own page shows only its news, here one item.
        RecyclerView onlyPolicy = list(discover, Store.text(policy, "id"));
        assertEquals(1, HomeTabs.rows(onlyPolicy));
        assertEquals("物业费新规出台", HomeTabs.rowText(onlyPolicy, 0, R.id.tv_news_titles1));

        HomeTabs.tapRow(all, 0);
        NewsDetailActivity detail = Journey.open(Screens.nextStarted(5), NewsDetailActivity.class);
        assertEquals("楼市周报", ((MixtureTextView) detail.findViewById(R.id.tv_news_detail_titles)).getText());
        assertEquals("住建日报", text(detail, R.id.tv_news_detail_zzly));
        assertEquals("0", text(detail, R.id.tv_news_detail_zan));
        // Liking adds one entry to the row's likes array, and numReds also reads 1.
        detail.findViewById(R.id.ll_tv_zan).performClick();
        HomeTabs.until(() -> likes(store, reprint) == 1);
        assertEquals("1", text(detail, R.id.tv_news_detail_zan));
        assertEquals(1, store.row("news", Store.text(reprint, "id")).getAsJsonArray("likes").size());
        assertEquals(1, store.row("news", Store.text(reprint, "id")).get("numReds").getAsInt());

        // Sharing opens a choice of targets; picking tv_wechat raises the share count both on
        // screen and in numShare.
        detail.findViewById(R.id.ll_tv_fenxiang).performClick();
        detail.findViewById(R.id.tv_wechat).performClick();
        HomeTabs.until(() -> "1".equals(text(detail, R.id.tv_news_detail_zf)));
        assertEquals("1", text(detail, R.id.tv_news_detail_zf));
        assertEquals(1, store.row("news", Store.text(reprint, "id")).get("numShare").getAsInt());
    }

    @Test
    public void aSecondTapTakesTheLikeBack() throws InterruptedException {
        Store store = server.store();
        JsonObject news = Profile.addNews(store, Profile.addNewsType(store, "政策"), "物业费新规出台", "<p>新规</p>", "");
        HomeActivity home = Journey.signedIn(server);
        RecyclerView all = list(HomeTabs.open(home, "物头条", DiscoverFragment.class), "");
        HomeTabs.tapRow(all, 0);
        NewsDetailActivity detail = Journey.open(Screens.nextStarted(5), NewsDetailActivity.class);
        // Two taps in a row leave one like, not zero; only the third tap, after a 1100 ms pause,
        // takes the like back.
        detail.findViewById(R.id.ll_tv_zan).performClick();
        detail.findViewById(R.id.ll_tv_zan).performClick();
        assertEquals("1", text(detail, R.id.tv_news_detail_zan));
        HomeTabs.until(() -> likes(store, news) == 1);
        Thread.sleep(1100);
        detail.findViewById(R.id.ll_tv_zan).performClick();
        // The waits cover both the store and the discover list's row, so taking the like back must
        // reach the list as well as the detail screen.
        HomeTabs.until(() -> likes(store, news) == 0 && "0".equals(HomeTabs.rowText(all, 0, R.id.tv_news_zan)));
        assertEquals("0", text(detail, R.id.tv_news_detail_zan));
        assertEquals(0, likes(store, news));
        assertEquals("0", HomeTabs.rowText(all, 0, R.id.tv_news_zan));
    }

    @Test
    public void afterAPullToReloadAnOriginalShowsNoSource() {
        Store store = server.store();
        JsonObject market = Profile.addNewsType(store, "市场");
        Profile.addNews(store, market, "楼市周报", "<p>本周成交</p>", "住建日报");
        HomeActivity home = Journey.signedIn(server);
        RecyclerView all = list(HomeTabs.open(home, "物头条", DiscoverFragment.class), "");
        // The reprint's row shows its source "住建日报".
        assertTrue(Screens.shownTexts(Screens.row(all, 0)).contains("住建日报"));

        Profile.addNews(store, market, "物业费新规出台", "<p>新规全文</p>", "");
        // The pull is made on the list's parent, the view that holds the pull-to-reload gesture.
        Screens.pullDown((View) all.getParent());
        HomeTabs.until(() -> HomeTabs.rows(all) == 2);
        assertEquals("物业费新规出台", HomeTabs.rowText(all, 0, R.id.tv_news_titles1));
        // Row 0 now shows the original where it had shown the reprint, so a source label left over
        // from the reprint's row would fail here.
        assertFalse(Screens.shownTexts(Screens.row(all, 0)).contains("住建日报"));
    }

    @Test
    public void aRowTappedWhileTheListReloadsStillOpensItsNews() throws InterruptedException {
        Store store = server.store();
        JsonObject rule = Profile.addNews(store, Profile.addNewsType(store, "政策"), "物业费新规出台", "<p>新规</p>", "");
        Profile.addNewsType(store, "市场");
        HomeActivity home = Journey.signedIn(server);
        NewsFragment news = NewsFragment.newInstance("");
        // commitNow makes the fragment's view exist at once, so the list can be looked up on the
        // next line.
        home.getFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        RecyclerView list = news.getView().findViewById(R.id.rv_list_news);
        // This first load is given a limit of 60 instead of the default wait that HomeTabs.until
        // uses elsewhere.
        Screens.until(() -> HomeTabs.rows(list) == 1, 60);
        // The row view is kept from before the reload; tapping it after tab 1 is selected and the
        // list is reloading must still open the rule's news by its id.
        View row = Screens.row(list, 0);
        Thread.sleep(1100);
        ((TabLayout) news.getView().findViewById(R.id.tablayout_news)).getTabAt(1).select();
        Thread.sleep(1500);
        row.performClick();
        assertEquals(Store.text(rule, "id"), shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aSwipeOverTheListTurnsToTheNextType() {
        Store store = server.store();
        Profile.addNews(store, Profile.addNewsType(store, "政策"), "物业费新规出台", "<p>新规</p>", "");
        Profile.addNewsType(store, "市场");
        HomeActivity home = Journey.signedIn(server);
        NewsFragment news = NewsFragment.newInstance("");
        home.getFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        TabLayout tabs = news.getView().findViewById(R.id.tablayout_news);
        HomeTabs.until(() -> tabs.getTabCount() == 2);
        RecyclerView list = news.getView().findViewById(R.id.rv_list_news);
        // The events move from x 800 to 200 while y shifts only 10 px within 40 ms, a leftward
        // swipe of 600 px, so the selection must move from tab 0 to tab 1.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 800, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 505, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 510, 0));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    private static RecyclerView list(DiscoverFragment discover, String typeId) {
        // Each child page carries its type id under the "id" argument, with "" for the all list;
        // every page must have arguments or this lookup throws.
        for (Fragment page : discover.getChildFragmentManager().getFragments()) {
            if (typeId.equals(page.getArguments().getString("id"))) {
                RecyclerView list = page.getView().findViewById(R.id.rv_list_news);
                // Returns the list only once it has rows; if no page has the id, the test fails
                // with an AssertionError.
                HomeTabs.until(() -> HomeTabs.rows(list) > 0);
                return list;
            }
        }
        throw new AssertionError("no list of type " + typeId);
    }

    private static int likes(Store store, JsonObject news) {
        // Reads the row from the store on each call, so a wait on it sees the server's latest
        // likes.
        return store.row("news", Store.text(news, "id")).getAsJsonArray("likes").size();
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
