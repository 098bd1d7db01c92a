package com.cydanix.pust.view.activity.homePage.discover;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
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

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void readTheNewsByTypeOpenOneAndLikeIt() {
        Store store = server.store();
        JsonObject policy = Profile.addNewsType(store, "政策");
        JsonObject market = Profile.addNewsType(store, "市场");
        Profile.addNews(store, policy, "物业费新规出台", "<p>新规全文</p>", "");
        JsonObject reprint = Profile.addNews(store, market, "楼市周报", "<p>本周成交</p>", "住建日报");
        HomeActivity home = Journey.signedIn(server);

        DiscoverFragment discover = HomeTabs.open(home, "物头条", DiscoverFragment.class);
        TabLayout tabs = discover.getView().findViewById(R.id.tablayout_news);
        assertEquals(3, tabs.getTabCount());
        assertEquals("市场", tabs.getTabAt(2).getText());
        RecyclerView all = list(discover, "");
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("楼市周报", HomeTabs.rowText(all, 0, R.id.tv_news_titles1));
        RecyclerView onlyPolicy = list(discover, Store.text(policy, "id"));
        assertEquals(1, onlyPolicy.getAdapter().getItemCount());
        assertEquals("物业费新规出台", HomeTabs.rowText(onlyPolicy, 0, R.id.tv_news_titles1));

        HomeTabs.tapRow(all, 0);
        NewsDetailActivity detail = Journey.open(Screens.nextStarted(5), NewsDetailActivity.class);
        assertEquals("楼市周报", ((MixtureTextView) detail.findViewById(R.id.tv_news_detail_titles)).getText());
        assertEquals("住建日报", text(detail, R.id.tv_news_detail_zzly));
        assertEquals("0", text(detail, R.id.tv_news_detail_zan));
        detail.findViewById(R.id.ll_tv_zan).performClick();
        Screens.nextStarted(1);
        assertEquals("1", text(detail, R.id.tv_news_detail_zan));
        assertEquals(1, store.row("news", Store.text(reprint, "id")).getAsJsonArray("likes").size());
        assertEquals(1, store.row("news", Store.text(reprint, "id")).get("numReds").getAsInt());
    }

    @Test
    public void aSecondTapTakesTheLikeBack() throws InterruptedException {
        Store store = server.store();
        JsonObject news = Profile.addNews(store, Profile.addNewsType(store, "政策"), "物业费新规出台", "<p>新规</p>", "");
        HomeActivity home = Journey.signedIn(server);
        RecyclerView all = list(HomeTabs.open(home, "物头条", DiscoverFragment.class), "");
        HomeTabs.tapRow(all, 0);
        NewsDetailActivity detail = Journey.open(Screens.nextStarted(5), NewsDetailActivity.class);
        detail.findViewById(R.id.ll_tv_zan).performClick();
        HomeTabs.settle();
        detail.findViewById(R.id.ll_tv_zan).performClick();
        assertEquals("1", text(detail, R.id.tv_news_detail_zan));
        Thread.sleep(1100);
        detail.findViewById(R.id.ll_tv_zan).performClick();
        HomeTabs.settle();
        assertEquals("0", text(detail, R.id.tv_news_detail_zan));
        assertEquals(0, store.row("news", Store.text(news, "id")).getAsJsonArray("likes").size());
        assertEquals("0", HomeTabs.rowText(all, 0, R.id.tv_news_zan));
    }

    private static RecyclerView list(DiscoverFragment discover, String typeId) {
        for (Fragment page : discover.getChildFragmentManager().getFragments()) {
            if (typeId.equals(page.getArguments().getString("id"))) {
                Screens.nextStarted(1);
                return page.getView().findViewById(R.id.rv_list_news);
            }
        }
        throw new AssertionError("no list of type " + typeId);
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
